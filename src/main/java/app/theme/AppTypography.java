/*
 * Builds one shared Material Typography that overrides a single text style with 16 sp,
 * normal-weight text in the default font family.
 */
package app.theme;

import D0.TextUnitKt;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class AppTypography {

    /**
     * Of the 14 style slots, only the tenth receives a value, and 15871 sets every one of the low
     * 14 bits except bit 9, which is that slot.
     */
    public static final Typography typography = new Typography(null, null, null, null, null, null, null, null, null, new TextStyle(0L, TextUnitKt.getSp(16),
            FontWeight.Companion.getNormal(), null, null, FontFamily.Companion.getDefault(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
            16777177, null), null, null, null, null, 15871, null);

    public static final Typography getTypography() {
        return typography;
    }
}
