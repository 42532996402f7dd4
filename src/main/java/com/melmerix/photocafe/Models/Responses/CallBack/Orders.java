package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of the user's orders; an empty data list means there are no more pages.
 */
public class Orders {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private List<Order> data;

    public List<Order> getData() {
        return data;
    }
}
