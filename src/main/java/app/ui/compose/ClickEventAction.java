/*
 * Turns a parameterless click into a call on a one-argument listener. The version fixed at
 * construction picks the value sent: a MeterListMenuEvent, a tooltip type, a configuration type,
 * an empty string, null or Boolean.TRUE. Versions 2 to 4 instead hand the listener to static
 * RdcActivity handlers and return whatever those return; every other path returns Unit. Only
 * version 0 tolerates a null listener.
 */
package app.ui.compose;

import com.norvezo.reader.rdc.activity.RdcActivity;
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent;
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity;
import com.norvezo.syvivik.viewmodel.injected.ConfigurationType;

/**
 * Click handler that forwards a fixed value to {@code listener}; {@code version} selects the value.
 */
public final class ClickEventAction implements t9.a_2 {
    /**
     * Versions 0 to 21 have their own branches. Any other value reaches the default branch, which
     * sends Boolean.TRUE.
     */
    public final int version;
    /**
     * All branches share this listener, but the argument type it receives depends on the version.
     * A listener written for one value type must therefore be paired with the matching version.
     */
    public final t9.l_2 listener;

    public ClickEventAction(t9.l_2 listener, int version) {
        this.version = version;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (version) {
            case 0:
                {
                    // The listener is copied to a local and null-checked, so a missing listener
                    // turns the click into a no-op. The other branches call it without a check and
                    // throw NullPointerException when it is null.
                    t9.l_2 listener = this.listener;
                    if (listener != null) {
                        listener.invoke("");
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Sends null itself as the value, so the listener must accept a null argument.
                    this.listener.invoke(null);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                // Versions 2 to 4 return the RdcActivity helper's result directly instead of Unit,
                // so the caller receives whatever those helpers produce.
                return RdcActivity.onWarningContinueButton(this.listener);
            case 3:
                return RdcActivity.onDiscardClick(this.listener);
            case 4:
                return RdcActivity.onWarningContinue(this.listener);
            case 5:
                {
                    // Versions 5 and 6 send the METER_COMMENT and NONE tooltip types to the same
                    // listener.
                    ProgressTrackingActivity.TooltipType type = ProgressTrackingActivity.TooltipType.METER_COMMENT;
                    this.listener.invoke(type);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    ProgressTrackingActivity.TooltipType type = ProgressTrackingActivity.TooltipType.NONE;
                    this.listener.invoke(type);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    // Versions 7 to 19 each send one MeterListMenuEvent constant. Versions 7 and
                    // 16 both send OnBookMarkMeter.
                    MeterListMenuEvent event = MeterListMenuEvent.OnBookMarkMeter;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedSetSafeguardNotice;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedCancelMiuReplacement;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedCancelMeterReplacementMenu;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedLaunchRFCT;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    MeterListMenuEvent onClickLaunchedNFC = MeterListMenuEvent.onClickLaunchedNFC;
                    this.listener.invoke(onClickLaunchedNFC);
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedLaunchSurvey;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedConfigure;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnCheckForLeaks;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 16:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnBookMarkMeter;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 17:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedReplaceMeterMenu;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 18:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedAddMiu;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 19:
                {
                    MeterListMenuEvent event = MeterListMenuEvent.OnClickedSetSpecialInstruction;
                    this.listener.invoke(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 20:
                {
                    // Versions 20 and 21 send the two ConfigurationType constants named in these
                    // branches, so one listener can handle both choices.
                    ConfigurationType type = ConfigurationType.Norrivia;
                    this.listener.invoke(type);
                    return kotlin.Unit.INSTANCE;
                }
            case 21:
                {
                    ConfigurationType type = ConfigurationType.Itron;
                    this.listener.invoke(type);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Example: constructing with version 22 or -1 lands here, and the listener is
                    // invoked with TRUE.
                    Boolean value = Boolean.TRUE;
                    this.listener.invoke(value);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
