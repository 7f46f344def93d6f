package com.alterel.echat.utils;

/**
 * Number parsing that never throws.
 */
public class MathUtils {

    public static int getInt(String value) {
        return getInt(value, 0);
    }

    /**
     * Returns defaultValue for null, empty or non-numeric text, e.g. "12" gives 12 and "" gives
     * defaultValue.
     */
    public static int getInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Spaces are trimmed, so " 7 " gives 7. "1.5", or a value beyond int range, gives
            // defaultValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
