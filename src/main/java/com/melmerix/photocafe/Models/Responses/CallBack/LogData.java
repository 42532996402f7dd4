/*
 * Wraps the userData object of a login answer; Gson leaves it null when the key is missing.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogData {

    @SerializedName("userData")
    @Expose
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }
}
