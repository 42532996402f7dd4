/*
 * The data of a token refresh: the new userToken, null if the answer lacks that key.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenData {

    @SerializedName("userToken")
    @Expose
    private String userToken;

    public String getUserToken() {
        return userToken;
    }
}
