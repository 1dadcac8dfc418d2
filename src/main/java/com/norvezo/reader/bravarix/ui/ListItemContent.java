/*
 * Captures the arguments of one composable call so that the same call can be repeated later with
 * identical inputs. Each of the three constructors fixes kind and stores its parameters in shared
 * Object-typed fields. invoke casts the fields back for that kind and calls
 * MeterList.MeterListItem, ReaderCodeComposables.ReaderCodesTextFieldInput or
 * Images.PreLoadedImage with the stored changed and defaults masks. Because field meanings differ
 * per kind, each constructor and its branch in invoke must agree on which field holds which
 * argument.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.bravarix.api.MeterListItemData;
import com.norvezo.syvivik.composable.ReaderCodeComposables;
import com.norvezo.syvivik.contracts.ReaderCodeFilter;
import com.norvezo.ui.primitives.images.Images;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes one of three composables; kind selects which.
public final class ListItemContent implements Function2 {
    /**
     * 0 selects MeterListItem, 1 selects the reader-code text field, and any other value selects
     * PreLoadedImage. Only the constructors set it.
     */
    public final int kind;
    public final Object state;
    /**
     * Holds the MeterList or Images instance whose method is called for kinds 0 and 2, but holds
     * the text String argument for kind 1.
     */
    public final Object receiver;
    public final Function0 onClick;
    public final boolean flag;
    public final Object item;
    /**
     * Holds a Function1 for kinds 0 and 1 and an Integer for kind 2.
     */
    public final Object handler;
    /**
     * Holds a B1_2 for kind 0, a Function1 for kind 1 and PaddingValues for kind 2.
     */
    public final Object extra;
    public final int changed;
    public final int defaults;

    public ListItemContent(B1_2 state, String text, Function0 onClick, boolean flag, ReaderCodeFilter filter, Function1 handler, Function1 extra, int changed, int defaults) {
        this.kind = 1;
        this.state = state;
        this.receiver = text;
        this.onClick = onClick;
        this.flag = flag;
        this.item = filter;
        this.handler = handler;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // OR-ing 1 into the stored mask sets bit 0, which Compose reads as a forced
                // recomposition before updateChangedFlags adjusts the mask. For example, a stored
                // 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((MeterList) this.receiver).MeterListItem((MeterListItemData) this.item, (B1_2) this.state, (B1_2) this.extra, this.flag, (Function1) this.handler, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReaderCodeComposables.ReaderCodesTextFieldInput((B1_2) this.state, (String) this.receiver, this.onClick, this.flag, (ReaderCodeFilter) this.item, (Function1) this.handler, (Function1) this.extra, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((Images) this.receiver).PreLoadedImage(this.item, this.state, this.flag, (PaddingValues) this.extra, (Integer) this.handler, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This kind 0 constructor stores the MeterList as receiver and itemData as item. invoke passes
     * item, state, extra, flag, handler and onClick to MeterListItem in that same order.
     */
    public ListItemContent(MeterList meterList, MeterListItemData itemData, B1_2 state, B1_2 extra, boolean flag, Function1 handler, Function0 onClick, int changed, int defaults) {
        this.kind = 0;
        this.receiver = meterList;
        this.item = itemData;
        this.state = state;
        this.extra = extra;
        this.flag = flag;
        this.handler = handler;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This kind 2 constructor keeps the Integer in handler and the padding in extra, matching the
     * casts in invoke's default branch.
     */
    public ListItemContent(Images images, Object item, Object state, boolean flag, PaddingValues padding, Integer handler, Function0 onClick, int changed, int defaults) {
        this.kind = 2;
        this.receiver = images;
        this.item = item;
        this.state = state;
        this.flag = flag;
        this.extra = padding;
        this.handler = handler;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
