/*
 * Gson fills each name from a key of the same spelling. The menu shows the Arabic name when the
 * app language is Arabic and the English name otherwise.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One menu category, named in both languages like Product.
 */
public class Category {

    @SerializedName("categoryNameAr")
    @Expose
    private String categoryNameAr;
    @SerializedName("categoryNameEn")
    @Expose
    private String categoryNameEn;

    public String getCategoryNameAr() {
        return categoryNameAr;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
    }
}
