package com.android.billingclient.api;

/** Stand-in for Google Play Billing: a product that the store offers. */
public class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /** The stand-in's store, which offers every product asked for. */
    public static ProductDetails offered(String productId) {
        return new ProductDetails(productId);
    }
}
