/*
 * Gson model of the category list: SelectCategoryActivity reads data through ModelSave, and meta
 * is never read.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Categories {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
