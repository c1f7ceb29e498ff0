/* Stand-in for the Inneractive SDK (not the real SDK): the data of an impression. Each filled ad
 * gets a new creative id and is priced at 2.5 USD. */
package com.fyber.inneractive.sdk.external;

import java.util.UUID;

public class ImpressionData {
    /** The revenue of the impression. */
    public static class Pricing {
        private final double value;
        private final String currency;

        Pricing(double value, String currency) {
            this.value = value;
            this.currency = currency;
        }

        public double getValue() {
            return value;
        }

        public String getCurrency() {
            return currency;
        }
    }

    private final String creativeId = UUID.randomUUID().toString();
    /**
     * Every ad has this fixed price; the real SDK reports each ad's own.
     */
    private final Pricing pricing = new Pricing(2.5, "USD");

    ImpressionData() {
    }

    public String getCreativeId() {
        return creativeId;
    }

    public Pricing getPricing() {
        return pricing;
    }
}
