/*
 * Body of a new order: a products list of Product objects, each with only productId and
 * orderQuantity set.
 */
package com.melmerix.photocafe.Models.Responses.Sent;

import com.melmerix.photocafe.Models.Responses.CallBack.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderSent {

    @SerializedName("products")
    @Expose
    private List<Product> products;

    public OrderSent(List<Product> products) {
        this.products = products;
    }
}
