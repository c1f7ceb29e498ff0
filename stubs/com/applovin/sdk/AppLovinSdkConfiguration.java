/* Stand-in for the AppLovin SDK (not the real SDK): the configuration handed to
 * SdkInitializationListener.onSdkInitialized. It carries no data. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
