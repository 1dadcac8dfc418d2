/*
 * Wraps Android resource lookups for strings, plurals, drawables, string arrays and colors behind
 * static methods that share one stored Context, so callers need no Context of their own. String
 * and plural lookups go through StringUtils, which logs a problem and returns a placeholder
 * instead of throwing. initialize must run before any lookup that uses the Context, because those
 * methods read it without a null check.
 */
package com.norvezo.reader.db.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Localization {
    private static final Logger log = LoggerFactory.getLogger(Localization.class);

    /**
     * Set only by initialize. Until then it is null, and every lookup that dereferences it throws
     * NullPointerException.
     */
    private static Context applicationContext;

    public static void initialize(Context applicationContext) {
        Localization.applicationContext = applicationContext;
    }

    public static Locale retrieveFirstLocalePreference() {
        LocaleListCompat localeList = LocaleListCompat.getDefault();
        // Returns null when the default locale list is empty, so callers must handle a missing
        // preference.
        return localeList.size() > 0 ? localeList.get(0) : null;
    }

    public static String getString(final int message) {
        return StringUtils.getString(applicationContext.getResources(), message);
    }

    public static String getCompoundString(final int start, final int end) {
        // The end resource is resolved first and passed as the single format argument of the start
        // resource, so start needs one placeholder to receive it.
        final CharSequence endChar = getString(end);
        return StringUtils.getString(applicationContext.getResources(), start, endChar);
    }

    // todo use StringUtils formatString instead of this one?
    public static String getString(final int messageId, Object... params) {
        return StringUtils.getString(applicationContext.getResources(), messageId, params);
    }

    public static String getQuantityString(final int pluralId, final int quantity, final Object... formatArgs) {
        return StringUtils.getQuantityString(applicationContext.getResources(), pluralId, quantity, formatArgs);
    }

    public static String plural(final int rid, final int quantity) {
        // The quantity serves twice: it selects the plural form and it is the only format
        // argument, so a plural text like "%d items" gets the number filled in.
        return StringUtils.getQuantityString(applicationContext.getResources(), rid, quantity, quantity);
    }

    /** Return a drawable whether it's vector or not */
    public static Drawable getDrawable(final int rid) {
        Drawable result;
        // Id 0 means no resource and yields null without a lookup. A failed lookup is logged and
        // also yields null.
        if (rid == 0) {
            result = null;
        } else {
            try {
                result = applicationContext.getDrawable(rid);
            } catch (Exception e) {
                log.error("Drawable or VectorDrawable  #" + rid + " not found ", rid);
                result = null;
            }
        }
        return result;
    }

    public static String[] getStringArray(int rid) {
        return applicationContext.getResources().getStringArray(rid);
    }

    public static int getColor(int rid) {
        return applicationContext.getColor(rid);
    }

}
