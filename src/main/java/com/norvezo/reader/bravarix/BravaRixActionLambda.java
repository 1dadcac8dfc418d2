/*
 * A no-argument callback bound to one BravaRixActivity, whose caseId chooses what it does. Cases 0
 * to 3 return the result of the activity's static supply helpers, cases 4 to 7 call onBackPressed,
 * and any other id asks the view model to dismiss the current network message.
 */
package com.norvezo.reader.bravarix;

import com.norvezo.reader.bravarix.viewmodel.BackgroundEventDispatch;
import com.norvezo.reader.bravarix.viewmodel.BackgroundEventDispatcher;
import com.norvezo.reader.bravarix.viewmodel.DismissNetworkMessageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BravaRixActionLambda implements Function0 {
    // Selects which action this instance performs
    public final int caseId;
    /**
     * The activity every case acts on; it is a strong reference, so the activity stays reachable
     * while this callback is held.
     */
    public final BravaRixActivity $this_run;

    public BravaRixActionLambda(BravaRixActivity bravaRixActivity, int caseId) {
        this.caseId = caseId;
        this.$this_run = bravaRixActivity;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return BravaRixActivity.supplyFirstValue($this_run);
            case 1:
                return BravaRixActivity.supplySecondValue($this_run);
            case 2:
                return BravaRixActivity.supplyThirdValue($this_run);
            case 3:
                return BravaRixActivity.supplyFourthValue($this_run);
            case 4:
                // Cases 4 through 7 each call onBackPressed and return Unit, so they behave the
                // same.
                $this_run.onBackPressed();
                return Unit.INSTANCE;
            case 5:
                $this_run.onBackPressed();
                return Unit.INSTANCE;
            case 6:
                $this_run.onBackPressed();
                return Unit.INSTANCE;
            case 7:
                $this_run.onBackPressed();
                return Unit.INSTANCE;
            // Reached for ids above 7 and for negative ids. The dispatch object is cast to
            // BackgroundEventDispatcher, so any other implementation throws ClassCastException.
            default:
                {
                    BackgroundEventDispatch backgroundEventDispatch = $this_run.getViewModel().getBackgroundEventDispatch();
                    DismissNetworkMessageRequest request = DismissNetworkMessageRequest.INSTANCE;
                    ((BackgroundEventDispatcher) backgroundEventDispatch).dispatch(request);
                    return Unit.INSTANCE;
                }
        }
    }
}
