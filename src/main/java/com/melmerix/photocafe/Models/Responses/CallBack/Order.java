/*
 * Gson model of one past order with its total and products. The fields are boxed, so each getter
 * returns null, not zero, when its key is missing.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * orderDate is in seconds since 1970.
 */
public class Order {

    @SerializedName("orderDate")
    @Expose
    private Long orderDate;
    @SerializedName("orderTotal")
    @Expose
    private Double orderTotal;
    @SerializedName("products")
    @Expose
    private List<Product> products;

    public Long getOrderDate() {
        return orderDate;
    }

    public Double getOrderTotal() {
        return orderTotal;
    }

    public List<Product> getProducts() {
        return products;
    }
}
