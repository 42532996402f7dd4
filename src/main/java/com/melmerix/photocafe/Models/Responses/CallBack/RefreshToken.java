/*
 * Wraps a token-refresh reply as "meta" and "data" objects for Gson, and can also be built
 * directly with both values.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshToken {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private RefreshTokenData data;

    /**
     * The empty constructor lets Gson create the object before it sets the fields from JSON.
     */
    public RefreshToken() {
    }

    /**
     * Stores both references as given, without checks.
     */
    public RefreshToken(Meta meta, RefreshTokenData data) {
        this.meta = meta;
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public RefreshTokenData getData() {
        return data;
    }

    public void setData(RefreshTokenData data) {
        this.data = data;
    }

}
