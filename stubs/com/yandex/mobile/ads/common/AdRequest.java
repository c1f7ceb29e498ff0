/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): an ad request with the user's
 * targeting. */
package com.yandex.mobile.ads.common;

import android.location.Location;

public class AdRequest {
    private final String age;
    private final String gender;
    private final Location location;

    private AdRequest(Builder builder) {
        age = builder.age;
        gender = builder.gender;
        location = builder.location;
    }

    public static class Builder {
        private String age;
        private String gender;
        private Location location;

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
