/*
 * Gson request model for a review: five Integer scores (food, decor, staff, service, clean) and a
 * free-text message, sent under the keys in the @SerializedName annotations. The only constructor
 * takes all six values at once, and the setters can change any of them afterwards.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewSent {

    @SerializedName("food")
    @Expose
    private Integer food;

    @SerializedName("decor")
    @Expose
    private Integer decor;


    @SerializedName("staff")
    @Expose
    private Integer staff;


    @SerializedName("service")
    @Expose
    private Integer service;

    @SerializedName("clean")
    @Expose
    private Integer clean;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No range or null check is done here, so any Integer, including null, is passed through as
     * given; the scale of the scores is set by whoever builds the object.
     */
    public ReviewSent(Integer food, Integer decor, Integer staff, Integer service, Integer clean, String message) {
        this.food = food;
        this.decor = decor;
        this.staff = staff;
        this.service = service;
        this.clean = clean;
        this.message = message;
    }

    public Integer getFood() {
        return food;
    }

    public void setFood(Integer food) {
        this.food = food;
    }

    public Integer getDecor() {
        return decor;
    }

    public void setDecor(Integer decor) {
        this.decor = decor;
    }

    public Integer getStaff() {
        return staff;
    }

    public void setStaff(Integer staff) {
        this.staff = staff;
    }

    public Integer getService() {
        return service;
    }

    public void setService(Integer service) {
        this.service = service;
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
}
