/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the asset views that a native ad is
 * bound into; a view that is null is left out. */
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdViewBinder {
    final NativeAdView nativeAdView;
    final List<View> assetViews;

    private NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        assetViews = builder.assetViews;
    }

    public static class Builder {
        private final NativeAdView nativeAdView;
        private final List<View> assetViews = new ArrayList<>();

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        /**
         * Every view goes into one list, whatever its role, so binding here cannot tell a title
         * from a body; the real binder keeps each view for its own asset.
         */
        private Builder add(View view) {
            if (view != null) {
                assetViews.add(view);
            }
            return this;
        }

        public Builder setIconView(ImageView view) {
            return add(view);
        }

        public Builder setTitleView(TextView view) {
            return add(view);
        }

        public Builder setDomainView(TextView view) {
            return add(view);
        }

        public Builder setCallToActionView(TextView view) {
            return add(view);
        }

        public Builder setPriceView(TextView view) {
            return add(view);
        }

        public Builder setSponsoredView(TextView view) {
            return add(view);
        }

        public Builder setAgeView(TextView view) {
            return add(view);
        }

        public Builder setMediaView(MediaView view) {
            return add(view);
        }

        public Builder setFeedbackView(ImageView view) {
            return add(view);
        }

        public Builder setWarningView(TextView view) {
            return add(view);
        }

        public Builder setBodyView(TextView view) {
            return add(view);
        }

        public Builder setReviewCountView(TextView view) {
            return add(view);
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
