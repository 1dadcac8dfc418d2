/*
 * Draws one entry of a lazy list of map styles. It takes the style at the given index and shows it
 * as a thumbnail between two spacers, marked by the style's active state. Tapping the thumbnail
 * passes that style alone to the captured callback, through a StyleSelectAction kept in the
 * composition.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.norvezo.domain.MapStyleOption;

import java.util.List;

public final class StyleOptionItemContent implements kotlin.jvm.functions.Function4 {
    public final List $styleOptions;
    public final kotlin.jvm.functions.Function1 $onStyleClick;

    public final void invoke(LazyItemScope item, int index, Composer composer, int i) {
        int dirty;
        // If bits 1 and 2 (mask 6) hold no answer from the caller for the item scope,
        // composer.changed supplies one: 4 when changed, 2 when unchanged.
        if ((6 & i) == 0) {
            dirty = i | (composer.changed(item) ? 4 : 2);
        } else {
            dirty = i;
        }
        // The index follows the same pattern in bits 4 and 5 (mask 48), with 32 for changed and 16
        // for unchanged.
        if ((i & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs dirty & 147 to equal 146, which means an unchanged scope and index, bit
        // 128 from the caller, and no force bit. For example, a changed scope gives 4 in place of
        // 2, the masked value becomes 144, and the item is drawn.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // An index outside $styleOptions makes List.get throw before any group is opened.
            MapStyleOption mapStyleOption = (MapStyleOption) $styleOptions.get(index);
            composer.startReplaceGroup(-1490510404);
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.requiredWidth_3ABfNKs(modifier, l1.j_2.constructor_impl(12)),
                    composer, 6);
            Modifier requiredWidth = SizeKt.requiredWidth_3ABfNKs(modifier,
                    l1.j_2.constructor_impl(100));
            String title = mapStyleOption.getTitle();
            String imageUrl = mapStyleOption.getImageUrl();
            Integer accentColour = mapStyleOption.getAccentColour();
            boolean isActive = mapStyleOption.isActive();
            kotlin.jvm.functions.Function1 onStyleClick = $onStyleClick;
            // Both changed calls must run every time because each stores its value for the next
            // comparison, which is why | is used rather than ||.
            boolean invalid = composer.changed($onStyleClick) | composer.changed(mapStyleOption);
            Object remembered = composer.rememberedValue();
            // The cached action is replaced only when the callback or the style changed or nothing
            // is stored yet, so the same instance survives recompositions.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new StyleSelectAction(onStyleClick, mapStyleOption);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            BravaRixMapSettingsSheetKt.mapStyleThumbnailItem(requiredWidth, null, title, imageUrl, accentColour,
                    null, isActive, onClick, composer, 6, 34);
            SpacerKt.Spacer(SizeKt.requiredWidth_3ABfNKs(modifier, l1.j_2.constructor_impl(12)),
                    composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public StyleOptionItemContent(List list, kotlin.jvm.functions.Function1 function1) {
        this.$styleOptions = list;
        this.$onStyleClick = function1;
    }
}
