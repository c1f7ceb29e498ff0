/* Stand-in for the AppLovin SDK (not the real SDK): targeting data, reached through
 * AppLovinSdk.getTargetingData. Unset values are null. */
package com.applovin.sdk;

public class AppLovinTargetingData {
    private AppLovinGender gender;
    private Integer yearOfBirth;

    AppLovinTargetingData() {
    }

    public AppLovinGender getGender() {
        return gender;
    }

    public void setGender(AppLovinGender gender) {
        this.gender = gender;
    }

    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(Integer yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }
}
