/* Stand-in for the AppLovin SDK (not the real SDK): the user's gender for targeting. */
package com.applovin.sdk;

public enum AppLovinGender {
    MALE,
    FEMALE
}
