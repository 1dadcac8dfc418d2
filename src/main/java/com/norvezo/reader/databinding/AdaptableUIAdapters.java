package com.norvezo.reader.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.reader.mobiledisplay.ui.AdaptableUI;

import java.util.List;

/**
 * Forwards the bound list of display items to the AdaptableUI, which builds its display from them.
 */
public class AdaptableUIAdapters {
    /**
     * 'msgs' is a list of MobileDisplayItem; a null list leaves the current display unchanged.
     */
    @BindingAdapter("bind:msgs")
    public static void bindAdaptableUI(@NonNull AdaptableUI pergola, List<MobileDisplayItem> messages) {
        if (messages == null) {
            return;
        }

        pergola.setDisplay(messages);
    }
}
