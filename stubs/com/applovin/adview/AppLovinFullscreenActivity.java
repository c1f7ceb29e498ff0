/* Stand-in for the AppLovin SDK (not the real SDK): the full-screen ad activity. The adapter only
 * refers to the class; the stand-in never starts it. */
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
}
