/*
 * Body of FbLoginService: the token of a Facebook login under the key "token".
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FbLoginSent {

    @SerializedName("token")
    @Expose
    private String token;

    public FbLoginSent(String token) {
        this.token = token;
    }
}
