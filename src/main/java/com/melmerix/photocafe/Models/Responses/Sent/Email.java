/*
 * Body of ForgotPasswordService: one "email" key holding the address given to the constructor.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Email {

    @SerializedName("email")
    @Expose
    private String email;

    public Email(String email) {
        this.email = email;
    }
}
