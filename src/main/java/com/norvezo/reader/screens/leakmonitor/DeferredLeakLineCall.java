/*
 * Captures the arguments of one composable call so a later invoke can run that call again with the
 * composer it receives; classId, set by the constructor that was used, chooses which call. The
 * first constructor stores a LeakMonitorLine for LeakLineEntry, and the second stores a change
 * callback for DropDownCheckbox. Both keep the enabled flag and two integer flag words.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.P0_2;

import com.norvezo.reader.ui.compose.meterlist.MeterListElipsisMenuKt;

import kotlin.Unit;

/* Shared recomposition callback: classId 0 redraws a leak line entry, any other value a drop-down checkbox. */
public final class DeferredLeakLineCall implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final int changed;
    /**
     * Holds a LeakMonitorLine when classId is 0 and a Function1 otherwise; invoke casts it back
     * according to the same classId.
     */
    public final Object content;
    public final boolean enabled;
    /**
     * For classId 0 this carries the line entry's change flags; for classId 1 it is the checkbox's
     * first argument.
     */
    public final int value;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                ((Integer) changedObject).intValue();
                Composer lineComposer = (Composer) composerObject;
                int lineFlags = this.value | 1;
                // On this path value goes in the change-flags position and changed is passed as
                // the final argument.
                LeakMonitorComposablesKt.LeakLineEntry((LeakMonitorLine) this.content, this.enabled, lineComposer, P0_2.updateChangedFlags(lineFlags), this.changed);
                return Unit.INSTANCE;
            default:
                ((Integer) changedObject).intValue();
                Composer checkboxComposer = (Composer) composerObject;
                // The checkbox path takes its flags from changed, because value is the checkbox's
                // own first argument here.
                int checkboxFlags = this.changed | 1;
                MeterListElipsisMenuKt.DropDownCheckbox(this.value, this.enabled, (kotlin.jvm.functions.Function1) this.content, checkboxComposer, P0_2.updateChangedFlags(checkboxFlags));
                return Unit.INSTANCE;
        }
    }

    public DeferredLeakLineCall(LeakMonitorLine leakMonitorLine, boolean enabled, int value, int changed) {
        this.classId = 0;
        this.content = leakMonitorLine;
        this.enabled = enabled;
        this.value = value;
        this.changed = changed;
    }

    public DeferredLeakLineCall(int value, boolean enabled, kotlin.jvm.functions.Function1 onChange, int changed) {
        this.classId = 1;
        this.value = value;
        this.enabled = enabled;
        this.content = onChange;
        this.changed = changed;
    }
}
