package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Google Play Billing: a purchase as the store signs it (its JSON and the signature of that JSON). */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    /** 1 purchased (the JSON's state 0), 2 pending (its state 4), 0 otherwise. */
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", -1)) {
        case 0:
            return 1;
        case 4:
            return 2;
        default:
            return 0;
        }
    }
}
