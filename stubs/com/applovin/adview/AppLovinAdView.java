/* Stand-in for the AppLovin SDK (not the real SDK): the banner view. It is an empty android View;
 * renderAd keeps the ad it is given, a click on the view is a click on that ad, and destroy drops
 * it. */
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {
    private AppLovinAdClickListener adClickListener;
    private AppLovinAd ad;

    /**
     * The sdk and adSize are ignored and the view draws nothing, while the SDK's banner view
     * renders the ad's creative.
     */
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize adSize, Context context) {
        super(context);
        setOnClickListener(view -> {
            if (ad != null && adClickListener != null) {
                adClickListener.adClicked(ad);
            }
        });
    }

    public void setAdClickListener(AppLovinAdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    public void renderAd(AppLovinAd ad) {
        this.ad = ad;
    }

    /** The stand-in does not refresh banners, so there is nothing to pause. */
    public void pause() {
    }

    /** The stand-in does not refresh banners, so there is nothing to resume. */
    public void resume() {
    }

    public void destroy() {
        ad = null;
        adClickListener = null;
    }
}
