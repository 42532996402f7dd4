/*
 * Decodes an auth reply into "meta" and "data", and offers a shortcut to the access token held
 * inside "data".
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseGetAuth {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private ResponseGetAuthData data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public ResponseGetAuthData getData() {
        return data;
    }

    public void setData(ResponseGetAuthData data) {
        this.data = data;
    }

    /**
     * Delegates to the data object, so it throws NullPointerException when the reply had no "data"
     * key.
     */
    public String getAccessToken(){
        return data.getAccessToken();
    }
}
