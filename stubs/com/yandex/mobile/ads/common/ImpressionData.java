/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the data of one impression as JSON.
 * Each impression is priced at 0.5 USD. */
package com.yandex.mobile.ads.common;

public class ImpressionData {
    /**
     * Fixed here; real data varies.
     */
    private final String rawData = "{\"currency\":\"USD\",\"revenueUSD\":0.5}";

    public String getRawData() {
        return rawData;
    }
}
