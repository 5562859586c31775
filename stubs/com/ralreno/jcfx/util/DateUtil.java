package com.ralreno.jcfx.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the service framework's date helper: formats a date with a pattern; a null date
 * gives null.
 */
public class DateUtil {

    public static String format(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }
}
