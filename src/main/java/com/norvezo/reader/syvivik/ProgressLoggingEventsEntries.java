/*
 * Exposes all ProgressLoggingEvents constants as a Kotlin EnumEntries list, built once at class
 * initialisation.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.common.ProgressLoggingEvents;

public abstract class ProgressLoggingEventsEntries {
    public static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(ProgressLoggingEvents.values());
}
