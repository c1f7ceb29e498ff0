/* Stand-in for the Mintegral SDK (not the real SDK): hears the answer of a bid. */
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String message);
}
