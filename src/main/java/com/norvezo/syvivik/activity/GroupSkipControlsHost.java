/*
 * Composes the group-skip controls for a GroupSkipActivity. It turns the view model's selected
 * skip option into Compose state, then remembers a derived state over the supplied state and two
 * callbacks bound to the activity. All four go to GroupSkipControlsContent. The two-argument
 * invoke unboxes the changed flags and delegates to the typed invoke.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

import functions.ClickAction;
import functions.ComposeContentFunction;
import functions.ValueCallback;

import kotlin.Unit;

public final class GroupSkipControlsHost implements ComposeContentFunction 
{
    public final GroupSkipActivity activity;
    public final State state;

    public GroupSkipControlsHost(GroupSkipActivity activity, State state) {
        this.activity = activity;
        this.state = state;
    }

    public final void invoke(Composer composer, int flag) {
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // earlier output is kept and nothing below runs.
        if ((flag & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1460709723, flag, -1, "com.norvezo.syvivik.activity.GroupSkipActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (GroupSkipActivity.kt:193)");
        }

        GroupSkipActivity activity = this.activity;
        // This is collected on every pass that is not skipped, so a new option emitted by the view
        // model recomposes this body.
        State stateLiveData = SnapshotStateKt.collectAsState(activity.getViewModel().getSelectedSkipOption(), null, composer, 0, 1);

        composer.startReplaceGroup(1849434622);
        Object value = composer.rememberedValue();
        // This is remembered without a key, so the derived state is built once over the state held
        // at first composition and reused afterwards.
        if (value == Composer.Companion.getEmpty()) {
            RenviTia derived = new RenviTia(this.state, 3);
            value = SnapshotStateKt.derivedStateOf(derived);
            composer.updateRememberedValue(value);
        }
        State actionState = (State) value;
        composer.endReplaceGroup();

        composer.startReplaceGroup(5004770);
        boolean changed = composer.changedInstance(activity);
        Object callback = composer.rememberedValue();
        // The callback is rebuilt whenever the activity instance differs from the one recorded in
        // this slot, so it does not keep a replaced activity.
        if (changed || callback == Composer.Companion.getEmpty()) {
            callback = new MeterActionCallback(activity, 4);
            composer.updateRememberedValue(callback);
        }
        ValueCallback valueCallback = (ValueCallback) callback;
        composer.endReplaceGroup();

        composer.startReplaceGroup(5004770);
        boolean changed2 = composer.changedInstance(activity);
        Object clickAction = composer.rememberedValue();
        if (changed2 || clickAction == Composer.Companion.getEmpty()) {
            // This follows the same pattern with GroupSkipResultAction mode 0, while the
            // navigation icon's close action uses mode 1.
            clickAction = new GroupSkipResultAction(activity, 0);
            composer.updateRememberedValue(clickAction);
        }
        ClickAction hfRefreshAction = (ClickAction) clickAction;
        composer.endReplaceGroup();

        GroupSkipControlsKt.GroupSkipControlsContent(stateLiveData, valueCallback, hfRefreshAction, actionState, composer, 3072);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object flags) {
        invoke((Composer) receiver, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
