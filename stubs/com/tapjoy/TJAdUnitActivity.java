/* Stand-in for the Tapjoy SDK (not the real SDK): the full-screen content activity. The adapter
 * only refers to the class; the stand-in never starts it. */
package com.tapjoy;

import android.app.Activity;

public class TJAdUnitActivity extends Activity {
}
