/*
 * Decodes a forgot-password reply into a "meta" object and a "data" list through Gson, with plain
 * getters and setters.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForgotPassword {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Raw List: Gson fills it with generic values, such as maps for JSON objects and Double for
     * numbers.
     */
    @SerializedName("data")
    @Expose
    private List data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

}
