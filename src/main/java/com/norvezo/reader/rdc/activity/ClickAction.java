/*
 * Turns a numeric action id into one click handler that sends a fixed value to a callback. The
 * same class covers cancellation decisions, tooltip types, meter-list menu events, configuration
 * types, an empty string, null and true. The id is fixed at construction, so each instance always
 * sends the same value. The callback's parameter type differs between uses, and this class does
 * not check it, so an id must be paired with a callback that accepts the value that id sends.
 */
package com.norvezo.reader.rdc.activity;

import com.norvezo.reader.rdc.viewmodel.UserIntention;
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent;
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity;
import com.norvezo.syvivik.viewmodel.injected.ConfigurationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    /**
     * Selects the switch branch in invoke; it cannot change after construction.
     */
    public final int actionId;
    /**
     * Receives the chosen value; only id 5 tolerates a null callback, and every other id calls it
     * directly.
     */
    public final Function1 callback;

    public ClickAction(Function1 callback, int actionId) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final Function1 callback = this.callback;
        // Any id outside 0 to 21, including a negative one, falls through to default and sends
        // true.
        switch (this.actionId) {
            case 0:
                RdcActivity.Companion companion = RdcActivity.Companion;
                // Ids 0 and 1 both send the continue-with-task decision.
                callback.invoke(UserIntention.CancellationDecision.Companion.continueWithTask());
                return Unit.INSTANCE;
            case 1:
                callback.invoke(UserIntention.CancellationDecision.Companion.continueWithTask());
                return Unit.INSTANCE;
            case 2:
                // Id 2 is the only branch that sends the exit-and-discard-changes decision.
                callback.invoke(UserIntention.CancellationDecision.Companion.exitTaskAndObliterateChanges());
                return Unit.INSTANCE;
            case 3:
                // Ids 3 and 4 send tooltip types: NONE clears the tooltip and METER_COMMENT
                // selects the comment tooltip.
                callback.invoke(ProgressTrackingActivity.TooltipType.NONE);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(ProgressTrackingActivity.TooltipType.METER_COMMENT);
                return Unit.INSTANCE;
            case 5:
                // Only this branch checks for a null callback; when it is null the click does
                // nothing and still returns Unit.
                if (callback != null) {

                    callback.invoke("");
                }

                return Unit.INSTANCE;
            case 6:
                // Id 6 passes null itself as the value, so the receiver must accept null.
                callback.invoke(null);
                return Unit.INSTANCE;
            case 7:
                // Ids 7 and 16 send the same bookmark event.
                callback.invoke(MeterListMenuEvent.OnBookMarkMeter);
                return Unit.INSTANCE;
            case 8:
                callback.invoke(MeterListMenuEvent.OnClickedSetSafeguardNotice);
                return Unit.INSTANCE;
            case 9:
                callback.invoke(MeterListMenuEvent.OnClickedCancelMiuReplacement);
                return Unit.INSTANCE;
            case 10:
                callback.invoke(MeterListMenuEvent.OnClickedCancelMeterReplacementMenu);
                return Unit.INSTANCE;
            case 11:
                callback.invoke(MeterListMenuEvent.OnClickedLaunchRFCT);
                return Unit.INSTANCE;
            case 12:
                callback.invoke(MeterListMenuEvent.onClickLaunchedNFC);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(MeterListMenuEvent.OnClickedLaunchSurvey);
                return Unit.INSTANCE;
            case 14:
                callback.invoke(MeterListMenuEvent.OnClickedConfigure);
                return Unit.INSTANCE;
            case 15:
                callback.invoke(MeterListMenuEvent.OnCheckForLeaks);
                return Unit.INSTANCE;
            case 16:
                callback.invoke(MeterListMenuEvent.OnBookMarkMeter);
                return Unit.INSTANCE;
            case 17:
                callback.invoke(MeterListMenuEvent.OnClickedReplaceMeterMenu);
                return Unit.INSTANCE;
            case 18:
                callback.invoke(MeterListMenuEvent.OnClickedAddMiu);
                return Unit.INSTANCE;
            case 19:
                callback.invoke(MeterListMenuEvent.OnClickedSetSpecialInstruction);
                return Unit.INSTANCE;
            case 20:
                // Cases 20 and 21 choose between the Norrivia and Itron configuration types.
                callback.invoke(ConfigurationType.Norrivia);
                return Unit.INSTANCE;
            case 21:
                callback.invoke(ConfigurationType.Itron);
                return Unit.INSTANCE;
            default:
                // Every unlisted id reaches this branch, so a new id added without its own case
                // silently sends true.
                callback.invoke(true);
                return Unit.INSTANCE;
        }
    }
}
