/*
 * Body that asks for the app access token, carrying the app id and secret that PhotoCafeApp puts
 * in the session on a first start.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAuth {

    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("secret")
    @Expose
    private String secret;

    public GetAuth(String appId, String secret) {
        this.appId = appId;
        this.secret = secret;
    }
}
