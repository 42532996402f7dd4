/*
 * Body of GoogleLoginService: the ID token BoardingActivity takes from a successful Google
 * sign-in.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleIDToken {

    @SerializedName("idToken")
    @Expose
    private String idToken;

    public GoogleIDToken(String idToken) {
        this.idToken = idToken;
    }
}
