/*
 * Builds the fixed, ordered list of tutorial entries once, when the class loads, and hands it out
 * through the singleton's getItems. Each entry takes a string resource id, a list of further
 * string resource ids, a TorteTixTutorialVisual and a drawable id that may be null.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import java.util.List;

import drawables.R;
import kotlin.collections.CollectionsKt;

public final class TorteTixTutorialItems {
    public static final TorteTixTutorialItems INSTANCE = new TorteTixTutorialItems();
    public static final List<TorteTixTutorialItem> items;

    static {
        // Read once so both partial entries carry the same drawable id. The other four entries
        // pass null.
        int partialReadIcon = R.drawable.ic_pin_partial_read;
        // There are six entries, with visuals Controls, Animations, AnimationsDetail, Conclusions,
        // Partial and PartialReasons, and listOf keeps this order. The last two share a title
        // resource and icon and differ only in their body ids and visual. Entries with no body ids
        // use emptyList rather than null.
        items = CollectionsKt.listOf(new TorteTixTutorialItem[]{
                new TorteTixTutorialItem(com.norvezo.reader.R.string.background_reading_tutorial_controls_title, CollectionsKt.emptyList(), TorteTixTutorialVisual.Controls, null),
                new TorteTixTutorialItem(com.norvezo.reader.R.string.background_reading_tutorial_bravarix_title, CollectionsKt.listOf(new Integer[]{Integer.valueOf(com.norvezo.reader.R.string.background_reading_tutorial_bravarix_mode), Integer.valueOf(com.norvezo.reader.R.string.background_reading_tutorial_bravarix_timing)}), TorteTixTutorialVisual.Animations, null),
                new TorteTixTutorialItem(com.norvezo.reader.R.string.background_reading_tutorial_bravarix_colors_title, CollectionsKt.listOf(new Integer[]{Integer.valueOf(com.norvezo.reader.R.string.background_reading_tutorial_animation_explanation_types), Integer.valueOf(com.norvezo.reader.R.string.background_reading_tutorial_animation_explanation_no_preview)}), TorteTixTutorialVisual.AnimationsDetail, null),
                new TorteTixTutorialItem(com.norvezo.reader.R.string.background_reading_tutorial_conclusions_title, CollectionsKt.emptyList(), TorteTixTutorialVisual.Conclusions, null),
                new TorteTixTutorialItem(com.norvezo.reader.R.string.background_reading_tutorial_partial_title, CollectionsKt.listOf(new Integer[]{Integer.valueOf(com.norvezo.reader.R.string.background_reading_tutorial_partial_incomplete), Integer.valueOf(com.norvezo.reader.R.string.background_reading_tutorial_partial_validated), Integer.valueOf(com.norvezo.reader.R.string.background_reading_tutorial_partial_carries_data)}), TorteTixTutorialVisual.Partial, Integer.valueOf(partialReadIcon)),
                new TorteTixTutorialItem(com.norvezo.reader.R.string.background_reading_tutorial_partial_title, CollectionsKt.listOf(Integer.valueOf(com.norvezo.reader.R.string.background_reading_tutorial_partial_reasons_title)), TorteTixTutorialVisual.PartialReasons, Integer.valueOf(partialReadIcon))
        });
    }

    public final List<TorteTixTutorialItem> getItems() {
        return items;
    }
}
