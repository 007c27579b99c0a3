package com.android.billingclient.api;

/** Stand-in for Google Play Billing: the answer to a billing request. */
public class BillingResult {
    private int responseCode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int code) {
            result.responseCode = code;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
