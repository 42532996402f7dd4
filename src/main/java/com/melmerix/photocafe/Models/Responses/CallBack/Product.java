/*
 * The same class is received and sent. Gson fills all five fields from an order it reads, while an
 * order being sent gets only the two fields that have setters.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product of an order. An OrderSent carries only productId and orderQuantity; Gson leaves
 * the null fields out.
 */
public class Product {

    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("productPrice")
    @Expose
    private Double productPrice;
    @SerializedName("productNameAr")
    @Expose
    private String productNameAr;
    @SerializedName("productNameEn")
    @Expose
    private String productNameEn;
    /**
     * This is boxed like productId and productPrice, so a received product without this key gives
     * null from getOrderQuantity, and unboxing that throws.
     */
    @SerializedName("orderQuantity")
    @Expose
    private Integer orderQuantity;

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public String getProductNameAr() {
        return productNameAr;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public Integer getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(Integer orderQuantity) {
        this.orderQuantity = orderQuantity;
    }
}
