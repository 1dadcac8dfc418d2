/*
 * Stores the arguments of one of two composable calls and runs that call again when invoked with a
 * composer: classId 0 calls BottomPanel, and any other id calls FractionalRow on a stored Rows
 * receiver. The untyped fields instance, thisRow and content are shared by both paths and cast
 * back according to classId. Each constructor therefore fills them with the types its own path
 * reads.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.P0_2;

import com.norvezo.ui.containers.Rows;

import kotlin.Function;
import kotlin.Unit;

/* Shared recomposition callback: classId 0 redraws the bottom panel, any other value a fractional row. */
public final class DeferredRowCall implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final int changedFlags;
    public final int flags;
    /**
     * Panel text for classId 0; the Rows receiver whose FractionalRow is called for classId 1.
     */
    public final Object instance;
    /**
     * First Function0 action for the panel; the row scope argument for the fractional row.
     */
    public final Object thisRow;
    /**
     * The first argument to BottomPanel, or the weight argument of FractionalRow.
     */
    public final float topWeight;
    /**
     * Second Function0 action for the panel, or the Function3 row content; typed as Function so
     * that either fits.
     */
    public final Function content;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                ((Integer) changedObject).intValue();
                Composer panelComposer = (Composer) composerObject;
                int panelFlags = this.changedFlags | 1;
                LeakMonitorComposablesKt.BottomPanel(this.topWeight, (String) this.instance, (kotlin.jvm.functions.Function0) this.thisRow, (kotlin.jvm.functions.Function0) this.content, panelComposer, P0_2.updateChangedFlags(panelFlags), this.flags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedObject).intValue();
                Composer rowComposer = (Composer) composerObject;
                int rowFlags = this.changedFlags | 1;
                ((Rows) this.instance).FractionalRow((androidx.compose.foundation.layout.q_2) this.thisRow, this.topWeight, (kotlin.jvm.functions.Function3) this.content, rowComposer, P0_2.updateChangedFlags(rowFlags), this.flags);
                return Unit.INSTANCE;
        }
    }

    public DeferredRowCall(float topWeight, String text, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int changedFlags, int flags) {
        this.classId = 0;
        this.topWeight = topWeight;
        this.instance = text;
        this.thisRow = firstAction;
        this.content = secondAction;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    public DeferredRowCall(Rows rows, androidx.compose.foundation.layout.q_2 rowScope, float topWeight, kotlin.jvm.functions.Function3 rowContent, int changedFlags, int flags) {
        this.classId = 1;
        this.instance = rows;
        this.thisRow = rowScope;
        this.topWeight = topWeight;
        this.content = rowContent;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }
}
