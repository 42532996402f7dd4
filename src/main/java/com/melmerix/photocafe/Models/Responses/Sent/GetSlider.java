/*
 * Gson model of the slider answer: data holds its items as SliderItems, and meta is never read.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetSlider {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private List<SliderItem> data;

    public List<SliderItem> getData() {
        return data;
    }
}
