/*
 * Gson target for a review reply with a "meta" object and a "data" array of untyped elements.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewResponse {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Stays null if "data" is missing; elements come back as generic maps, lists, strings or
     * Double values.
     */
    @SerializedName("data")
    @Expose
    private List<Object> data = null;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

}
