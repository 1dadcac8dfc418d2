/*
 * Three severity levels ranked by an int value, with static helpers that map a level to a
 * background colour, a text colour for that background, a text colour for white backgrounds, and
 * the higher of two levels. A null level comes out red from getColor and
 * getWhiteBackgroundTextColor.
 */
package com.norvezo.common.model;

import android.graphics.Color;

public enum ErrorLevel {
    Information(0),
    Warning(1),
    SeriousError(2);

    public final static int ORANGE = Color.rgb(255, 165, 0);
    private final int value;

    ErrorLevel(int newValue) {
        value = newValue;
    }

    public static int getColor(ErrorLevel errorLevel) {
        if (errorLevel == null)
            return Color.RED;

        switch (errorLevel) {
            case Information:
                return Color.WHITE;
            case Warning:
                return ORANGE;
            case SeriousError:
                return Color.RED;
            default:
                return Color.WHITE;
        }

    }

    public static int getTextColor(ErrorLevel errorLevel) {
        // Only SeriousError gets white text, to stand out on its red background from getColor;
        // null and every other level get black.
        if (errorLevel != null && errorLevel == ErrorLevel.SeriousError)
            return Color.WHITE;

        return Color.BLACK;
    }

    public static int getWhiteBackgroundTextColor(ErrorLevel errorLevel) {
        if (errorLevel == null)
            return Color.RED;

        switch (errorLevel) {
            case Information:
                return Color.BLACK;
            case Warning:
                return ORANGE;
            case SeriousError:
                return Color.RED;
            default:
                return Color.BLACK;
        }
    }

    public static ErrorLevel max(ErrorLevel errorLevel1, ErrorLevel errorLevel2) {
        // Starting at Information means two nulls give Information; for example max(Warning, null)
        // gives Warning because 1 > 0.
        ErrorLevel maxErrorLevel = Information;

        if (errorLevel1 != null && errorLevel1.value > maxErrorLevel.value)
            maxErrorLevel = errorLevel1;

        if (errorLevel2 != null && errorLevel2.value > maxErrorLevel.value)
            maxErrorLevel = errorLevel2;

        return maxErrorLevel;
    }
}
