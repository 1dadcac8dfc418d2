/*
 * Draws one entry of a lazy list of map layer options. It reads the option at the given index,
 * then lays out a spacer, a thumbnail showing the option's title, image, accent colour and
 * visibility, and a second spacer. A click calls the captured callback with the captured style and
 * that layer, through a LayerSelectAction kept in the composition.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.norvezo.domain.MapLayerOption;
import com.norvezo.domain.MapStyleOption;

import java.util.List;

public final class LayerOptionItemContent implements kotlin.jvm.functions.Function4 {
    public final MapStyleOption $style;
    public final List $layerOptions;
    public final kotlin.jvm.functions.Function2 $onLayerClick;

    public final void invoke(LazyItemScope item, int index, Composer composer, int i) {
        int dirty;
        // Unless the caller already recorded the item scope's state in bits 1 and 2 (mask 6), the
        // composer is asked: 4 means changed, 2 means same.
        if ((6 & i) == 0) {
            dirty = i | (composer.changed(item) ? 4 : 2);
        } else {
            dirty = i;
        }
        // The index is treated the same way in bits 4 and 5 (mask 48), where 32 means changed and
        // 16 means same.
        if ((i & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 0, 1, 4 and 7, and the item is skipped only when they equal 146, as
        // with 2 | 16 | 128. If the index changed, 32 replaces 16, the masked value becomes 130,
        // and the item is drawn.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            MapLayerOption mapLayerOption = (MapLayerOption) $layerOptions.get(index);
            composer.startReplaceGroup(-70789230);
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.requiredWidth_3ABfNKs(modifier, l1.j_2.constructor_impl(12)),
                    composer, 6);
            Modifier requiredWidth = SizeKt.requiredWidth_3ABfNKs(modifier,
                    l1.j_2.constructor_impl(100));
            String title = mapLayerOption.getTitle();
            String imageUrl = mapLayerOption.getImageUrl();
            Integer accentColour = mapLayerOption.getAccentColour();
            boolean visible = mapLayerOption.getVisible();
            kotlin.jvm.functions.Function2 onLayerClick = $onLayerClick;
            MapStyleOption style = $style;
            // The non-short-circuit | makes all three changed calls run, since each one also
            // records its value for the next recomposition.
            boolean invalid = composer.changed($onLayerClick) | composer.changed(style) | composer.changed(mapLayerOption);
            Object remembered = composer.rememberedValue();
            // Rebuilding only on change or an empty slot hands the thumbnail the same click
            // instance across recompositions.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new LayerSelectAction(onLayerClick, style, mapLayerOption);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            BravaRixMapSettingsSheetKt.mapStyleThumbnailItem(requiredWidth, null, title, imageUrl, accentColour,
                    null, visible, onClick, composer, 6, 34);
            SpacerKt.Spacer(SizeKt.requiredWidth_3ABfNKs(modifier, l1.j_2.constructor_impl(12)),
                    composer, 6);
            // This call closes the group opened by startReplaceGroup above, and both returns come
            // after it so the two stay paired.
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

    public LayerOptionItemContent(List list, kotlin.jvm.functions.Function2 function2, MapStyleOption mapStyleOption) {
        this.$layerOptions = list;
        this.$onLayerClick = function2;
        this.$style = mapStyleOption;
    }
}
