/*
 * Body that ChangePasswordService sends; Gson writes the two fields under the keys old_password
 * and new_password, not under their Java names.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordSent {

    @SerializedName("old_password")
    @Expose
    private String oldPassword;
    @SerializedName("new_password")
    @Expose
    private String newPassword;

    public ChangePasswordSent(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
