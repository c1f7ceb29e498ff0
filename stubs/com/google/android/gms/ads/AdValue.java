/* Stand-in for the Google Mobile Ads SDK (not the real SDK): the value of one paid impression in
 * micros of its currency, with the precision of that value. */
package com.google.android.gms.ads;

public final class AdValue {
    /** The precision types of a value. */
    public interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        /**
         * The real SDK numbers PUBLISHER_PROVIDED as 2 and PRECISE as 3, while PRECISE is 2 here.
         */
        int PRECISE = 2;
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
