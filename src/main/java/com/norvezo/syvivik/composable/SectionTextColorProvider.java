/*
 * Picks the colour for a section's text from its date-time and notes states and two error flags.
 * The Function0 form boxes the raw long as a Color.
 */
package com.norvezo.syvivik.composable;

import kotlin.text.StringsKt;

public final class SectionTextColorProvider implements kotlin.jvm.functions.Function0 {
    public final long $blankColor;
    public final androidx.compose.runtime.MutableState $dateInTheFutureError;
    public final androidx.compose.runtime.State $dateTime;
    public final long $filledColor;
    public final androidx.compose.runtime.MutableState $readingTimeOutsideBounds;
    public final androidx.compose.runtime.State $sectionNotes;
    public final long $warnColor;

    public SectionTextColorProvider(androidx.compose.runtime.State dateTime, androidx.compose.runtime.State sectionNotes, long filledColor, long warnColor, long blankColor, androidx.compose.runtime.MutableState readingTimeOutsideBounds, androidx.compose.runtime.MutableState dateInTheFutureError) {
        this.$dateTime = dateTime;
        this.$sectionNotes = sectionNotes;
        this.$filledColor = filledColor;
        this.$warnColor = warnColor;
        this.$blankColor = blankColor;
        this.$readingTimeOutsideBounds = readingTimeOutsideBounds;
        this.$dateInTheFutureError = dateInTheFutureError;
    }

    @Override
    public Object invoke() {
        return androidx.compose.ui.graphics.Color.box_impl(invoke_0d7_KjU());
    }

    // With both fields blank, the warning flags choose between the warn and blank colours.
    public final long invoke_0d7_KjU() {
        // A non-blank value in either field yields the filled colour, whatever the flags say.
        // Example: an empty date-time and whitespace-only notes both count as blank, so with the
        // out-of-bounds flag set the warn colour is returned, and with both flags clear the blank
        // colour is returned.
        return (StringsKt.isBlank((CharSequence) this.$dateTime.getValue()) && StringsKt.isBlank((CharSequence) this.$sectionNotes.getValue())) ? ((RegisterSectionKt._access$RegisterSection$lambda$1$1(this.$readingTimeOutsideBounds) || RegisterSectionKt._access$RegisterSection$lambda$1$4(this.$dateInTheFutureError)) ? this.$warnColor : this.$blankColor) : this.$filledColor;
    }
}
