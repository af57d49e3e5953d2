package com.android.billingclient.api;

/** Stand-in for Play Billing's pending-purchases setting (the stand-in makes no purchases). */
public final class PendingPurchasesParams {
    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The setting is not kept; build() makes the same empty params either way.
         */
        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
