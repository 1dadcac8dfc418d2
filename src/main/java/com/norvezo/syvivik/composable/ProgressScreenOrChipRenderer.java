/*
 * Restarts one of two composables with the exact arguments captured at construction, so Compose
 * can re-run it alone. The constructor used fixes classId: the ProgressTrackingScreen form sets 0
 * and re-calls RenderProgressTrackingScreen, and the Chips form sets 1 and re-calls TileIconChip.
 * Both forms share fields typed as Object, so each branch casts them back to the types its
 * constructor stored.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation;
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.ui.primitives.Chips;
import com.norvezo.ui.primitives.Chips$ChipType;

public final class ProgressScreenOrChipRenderer implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * Holds a ProgressTrackingScreen when classId is 0 and a Chips when it is 1; the casts in
     * invoke depend on that pairing, so changing a constructor without its branch would throw
     * ClassCastException.
     */
    public final Object $receiver;
    public final int $position;
    /**
     * Shared slots: for classId 0 these hold the reading, the dispatcher and a State; for classId
     * 1 they hold the chip type, the text and a Function1 callback.
     */
    public final Object $readingOrChipType;
    public final Object $viewModelOrText;
    public final boolean $isSelected;
    public final Object $stateOrCallback;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final int $changed;
    /**
     * Passed on unchanged at restart, unlike the changed mask, which gets bit 0 set first.
     */
    public final int $default;

    public ProgressScreenOrChipRenderer(ProgressTrackingScreen progressTrackingScreen, int position, RequiredProgressLoggingInformation requiredProgressLoggingInformation, SyviVikDispatcher syviVikDispatcher, boolean isSelected, androidx.compose.runtime.State state, kotlin.jvm.functions.Function0 onClick, int changed, int defaultFlags) {
        this.classId = 0;
        this.$receiver = progressTrackingScreen;
        this.$position = position;
        this.$readingOrChipType = requiredProgressLoggingInformation;
        this.$viewModelOrText = syviVikDispatcher;
        this.$isSelected = isSelected;
        this.$stateOrCallback = state;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    public ProgressScreenOrChipRenderer(Chips chips, boolean isSelected, Chips$ChipType chipType, int position, String text, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 onClick, int changed, int defaultFlags) {
        this.classId = 1;
        this.$receiver = chips;
        this.$isSelected = isSelected;
        this.$readingOrChipType = chipType;
        this.$position = position;
        this.$viewModelOrText = text;
        this.$stateOrCallback = callback;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Only the changed mask is adjusted here; the int that Compose passes in is
                // unboxed and then ignored.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ((ProgressTrackingScreen) this.$receiver).RenderProgressTrackingScreen(this.$position, (RequiredProgressLoggingInformation) this.$readingOrChipType, (SyviVikDispatcher) this.$viewModelOrText, this.$isSelected, (androidx.compose.runtime.State) this.$stateOrCallback, this.$onClick, composer, iUpdateChangedFlags, this.$default);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ((Chips) this.$receiver).TileIconChip(this.$isSelected, (Chips$ChipType) this.$readingOrChipType, this.$position, (String) this.$viewModelOrText, (kotlin.jvm.functions.Function1) this.$stateOrCallback, this.$onClick, composer2, iUpdateChangedFlags2, this.$default);
                return kotlin.Unit.INSTANCE;
        }
    }
}
