package com.norvezo.reader.driveby.ui.turnbyturn

import android.content.Context
import java.util.Locale

/**
 * The device's locale and the unit system ("imperial" or "metric") that goes with it, for
 * turn-by-turn texts when no language or unit type is set.
 */
object DeviceLocaleUtils {
    /** Countries that measure road distances in miles and feet. */
    private val IMPERIAL_COUNTRIES = setOf("US", "LR", "MM")

    fun inferDeviceLocale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    fun inferDeviceLanguage(context: Context): String = inferDeviceLocale(context).language

    fun getUnitTypeForDeviceLocale(context: Context): String =
        if (inferDeviceLocale(context).country.uppercase(Locale.ROOT) in IMPERIAL_COUNTRIES) "imperial" else "metric"
}
