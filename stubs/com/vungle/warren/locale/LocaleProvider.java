/* Stand-in for the Vungle SDK (not the real SDK): the device's language and time zone. */
package com.vungle.warren.locale;

import java.util.Locale;
import java.util.TimeZone;

public class LocaleProvider {
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
