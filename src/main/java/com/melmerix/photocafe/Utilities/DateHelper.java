package com.melmerix.photocafe.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /**
     * Formats a time given in seconds since 1970 as a day, in the default time zone.
     */
    public static String getDate(int seconds) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
