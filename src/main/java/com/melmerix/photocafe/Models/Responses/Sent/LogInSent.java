/*
 * Body of an e-mail login: the address and password go out under the keys email and password,
 * unchanged.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogInSent {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;

    public LogInSent(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
