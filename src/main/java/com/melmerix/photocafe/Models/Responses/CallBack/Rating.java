/*
 * Carries five Integer scores and a text message under matching JSON keys. Gson reads and writes
 * the fields directly, so declaring them below the accessors makes no difference.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {
    /**
     * Boxed Integer so an absent score stays null instead of defaulting to zero.
     */
    @SerializedName("food")
    @Expose
    private Integer food;

    public Integer getFood() {
        return food;
    }

    public void setFood(Integer food) {
        this.food = food;
    }

    /**
     * Returns null if "decor" was absent; unboxing that into an int throws NullPointerException.
     */
    public Integer getDecor() {
        return decor;
    }

    public void setDecor(Integer decor) {
        this.decor = decor;
    }

    public Integer getService() {
        return service;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public Integer getStaff() {
        return staff;
    }

    public void setStaff(Integer staff) {
        this.staff = staff;
    }

    public Integer getClean() {
        return clean;
    }

    public void setClean(Integer clean) {
        this.clean = clean;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("decor")
    @Expose
    private Integer decor;
    @SerializedName("service")
    @Expose
    private Integer service;
    @SerializedName("staff")
    @Expose
    private Integer staff;
    @SerializedName("clean")
    @Expose
    private Integer clean;
    /**
     * Free text kept with the scores; Gson's default output leaves it out while it is null.
     */
    @SerializedName("message")
    @Expose
    private String message;

}
