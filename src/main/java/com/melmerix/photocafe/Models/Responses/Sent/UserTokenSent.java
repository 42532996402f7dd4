/*
 * Body carrying the user token. It holds null until setUserToken is called, and Gson omits a null
 * field.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTokenSent {

    @SerializedName("userToken")
    @Expose
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
