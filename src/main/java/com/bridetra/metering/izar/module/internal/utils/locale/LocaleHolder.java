package com.bridetra.metering.izar.module.internal.utils.locale;

import java.util.Locale;

/**
 * Holds the user's locale for locale-sensitive text handling (case conversion of entered values).
 */
public final class LocaleHolder {

    public static final LocaleHolder INSTANCE = new LocaleHolder();

    private LocaleHolder() {
    }

    /**
     * @return the locale of the user, the JVM's current default locale
     */
    public Locale getLocale() {
        return Locale.getDefault();
    }
}
