/*
 * A zero-argument callback that sends one fixed singleton action to a MeterReadingState, chosen by
 * variant, and then runs a callback from the caller. Variants 0 to 6 pick, in order: bookmark
 * toggle, LaunchRfct, LaunchNFCTool, meter menu, reading menu, screen menu and resequence toggle.
 * Any other value sends AsyncFormMenuAction. The state and callback are captured at construction,
 * so each instance is tied to one screen state and one follow-up.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.AsyncFormMenuAction;
import com.norvezo.syvivik.viewmodel.syvivik.LaunchNFCTool;
import com.norvezo.syvivik.viewmodel.syvivik.LaunchRfctAction;
import com.norvezo.syvivik.viewmodel.syvivik.MeterMenuAction;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.ReadingMenuAction;
import com.norvezo.syvivik.viewmodel.syvivik.ScreenMenuAction;
import com.norvezo.syvivik.viewmodel.syvivik.ToggleBookmarkStatusAction;
import com.norvezo.syvivik.viewmodel.syvivik.ToggleResequenceFlagAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAndInvokeAction implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 6, such as 7 or -1, fall to the default.
     */
    public final int variant;
    public final MeterReadingState state;
    /**
     * Called once per invoke, always after the action has been handed to the state.
     */
    public final Function0 onAction;

    public DispatchAndInvokeAction(MeterReadingState meterReadingState, Function0 action, int variant) {
        this.variant = variant;
        this.state = meterReadingState;
        this.onAction = action;
    }

    @Override
    public final Object invoke() {
        // Every branch takes the same two steps, dispatch then callback, and returns Unit so the
        // class satisfies the Object return of Function0.
        switch (this.variant) {
            case 0:
                ToggleBookmarkStatusAction toggleBookmarkStatusAction = ToggleBookmarkStatusAction.INSTANCE;
                MeterReadingState it = this.state;
                Function0 onAction = this.onAction;
                // The action is sent before onAction runs, so a callback that throws still leaves
                // the bookmark toggle dispatched.
                it.dispatchSyviVikAction(toggleBookmarkStatusAction);
                onAction.invoke();
                return Unit.INSTANCE;
            case 1:
                LaunchRfctAction launchRfctAction = LaunchRfctAction.INSTANCE;
                MeterReadingState it2 = this.state;
                Function0 onAction2 = this.onAction;
                it2.dispatchSyviVikAction(launchRfctAction);
                onAction2.invoke();
                return Unit.INSTANCE;
            case 2:
                LaunchNFCTool launchNFCTool = LaunchNFCTool.INSTANCE;
                MeterReadingState it3 = this.state;
                Function0 onAction3 = this.onAction;
                // LaunchNFCTool lacks the Action suffix of its neighbours but goes through the
                // same dispatchSyviVikAction path.
                it3.dispatchSyviVikAction(launchNFCTool);
                onAction3.invoke();
                return Unit.INSTANCE;
            case 3:
                MeterMenuAction meterMenuAction = MeterMenuAction.INSTANCE;
                MeterReadingState it4 = this.state;
                Function0 onAction4 = this.onAction;
                it4.dispatchSyviVikAction(meterMenuAction);
                onAction4.invoke();
                return Unit.INSTANCE;
            case 4:
                ReadingMenuAction readingMenuAction = ReadingMenuAction.INSTANCE;
                MeterReadingState it5 = this.state;
                Function0 onAction5 = this.onAction;
                it5.dispatchSyviVikAction(readingMenuAction);
                onAction5.invoke();
                return Unit.INSTANCE;
            case 5:
                ScreenMenuAction screenMenuAction = ScreenMenuAction.INSTANCE;
                MeterReadingState it6 = this.state;
                Function0 onAction6 = this.onAction;
                it6.dispatchSyviVikAction(screenMenuAction);
                onAction6.invoke();
                return Unit.INSTANCE;
            case 6:
                ToggleResequenceFlagAction toggleResequenceFlagAction = ToggleResequenceFlagAction.INSTANCE;
                MeterReadingState it7 = this.state;
                Function0 onAction7 = this.onAction;
                // Each invoke dispatches the same singleton again; the instance keeps no count, so
                // repeated calls repeat the dispatch.
                it7.dispatchSyviVikAction(toggleResequenceFlagAction);
                onAction7.invoke();
                return Unit.INSTANCE;
            default:
                MeterReadingState it8 = this.state;
                Function0 onAction8 = this.onAction;
                // Only the default branch goes through the form action dispatcher's
                // asynchronouslyDispatch instead of dispatchSyviVikAction.
                it8.getFormActionDispatcher().asynchronouslyDispatch(AsyncFormMenuAction.INSTANCE);
                // As in the other branches, the callback follows the dispatch call within the same
                // invoke.
                onAction8.invoke();
                return Unit.INSTANCE;
        }
    }
}
