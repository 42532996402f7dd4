/*
 * The user's profile as the server returns it: contact details, the user and refresh tokens, and
 * the level and order counts. Gson sets every field; the class offers only getters.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("userToken")
    @Expose
    private String userToken;
    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;
    /**
     * These four counts are boxed Integers, so a missing key gives null rather than zero, and
     * unboxing it into an int throws a NullPointerException.
     */
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("orders")
    @Expose
    private Integer orders;
    @SerializedName("orderRemain")
    @Expose
    private Integer orderRemain;
    @SerializedName("levelMax")
    @Expose
    private Integer levelMax;

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getOrders() {
        return orders;
    }

    public Integer getOrderRemain() {
        return orderRemain;
    }

    public Integer getLevelMax() {
        return levelMax;
    }
}
