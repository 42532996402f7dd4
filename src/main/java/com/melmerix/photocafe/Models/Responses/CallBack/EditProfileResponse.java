/*
 * Holds a decoded reply whose "meta" and "data" JSON keys Gson fills into the two fields; the
 * accessors pass them through unchanged.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileResponse {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Stays null if the reply lacks a "data" key, so check it before use.
     */
    @SerializedName("data")
    @Expose
    private UserData data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }
}
