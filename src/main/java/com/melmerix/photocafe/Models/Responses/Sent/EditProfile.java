/*
 * Gson request model for profile edits, with each field sent under the JSON key in its
 * @SerializedName. The two constructors fill different subsets, name with birth date and bio or
 * name with mobile, and leave the other fields null.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfile {

    @SerializedName("full_name")
    @Expose
    private String fullname;

    @SerializedName("dateofbirth")
    @Expose
    private Long dateofbirth;

    @SerializedName("bio")
    @Expose
    private String bio;

    @SerializedName("mobile")
    @Expose
    private String mobile;


    public EditProfile() {
    }

    /**
     * Leaves mobile null, so an object built here carries name, birth date and bio only.
     */
    public EditProfile(String fullname, Long dateofbirth, String bio) {
        this.fullname = fullname;
        this.dateofbirth = dateofbirth;
        this.bio = bio;
    }

    /**
     * Leaves date of birth and bio null; mobile has no setter, so this constructor is the only way
     * to fill it.
     */
    public EditProfile(String fullname, String mobile) {
        this.fullname = fullname;
        this.mobile = mobile;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Long getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(Long dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }
}
