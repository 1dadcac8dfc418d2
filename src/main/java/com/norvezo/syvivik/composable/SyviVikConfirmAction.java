/*
 * Sends a LogProgressEvent for the captured reading to the dispatcher, in one of two ways chosen
 * by the constructor. The (dialogOpen, viewModel, reading) form sets classId 0: it closes the
 * dialog and dispatches. The (reading, dialogOpen, viewModel) form sets classId 1: it opens the
 * dialog instead when an onsite event falls outside its date window, and dispatches directly
 * otherwise.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import org.joda.time.base.AbstractInstant;

import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation;
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;

public final class SyviVikConfirmAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final androidx.compose.runtime.MutableState $dialogOpen;
    public final RequiredProgressLoggingInformation $reading;
    public final SyviVikDispatcher $viewModel;

    public SyviVikConfirmAction(androidx.compose.runtime.MutableState dialogOpen, SyviVikDispatcher viewModel, RequiredProgressLoggingInformation reading) {
        this.classId = 0;
        this.$dialogOpen = dialogOpen;
        this.$viewModel = viewModel;
        this.$reading = reading;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The dialog flag is cleared before the dispatch, and the dispatch is
                // asynchronous, so the dialog closes without waiting for the logging.
                this.$dialogOpen.setValue(Boolean.FALSE);
                this.$viewModel.asynchronouslyDispatch(new SyviVikAction.LogProgressEvent(this.$reading));
                return kotlin.Unit.INSTANCE;
            default:
                RequiredProgressLoggingInformation requiredProgressLoggingInformation = this.$reading;
                AbstractInstant fromDate = requiredProgressLoggingInformation.getFromDate();
                AbstractInstant toDate = requiredProgressLoggingInformation.getToDate();
                // Both dates must be present for the check. For example, an onsite event running
                // from tomorrow to next week opens the dialog, as does one that ended yesterday,
                // while a null toDate or a non-onsite event dispatches at once.
                if (requiredProgressLoggingInformation.isOnsiteEvent() && fromDate != null && toDate != null && (fromDate.isAfterNow() || toDate.isBeforeNow())) {
                    this.$dialogOpen.setValue(Boolean.TRUE);
                } else {
                    this.$viewModel.asynchronouslyDispatch(new SyviVikAction.LogProgressEvent(requiredProgressLoggingInformation));
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public SyviVikConfirmAction(RequiredProgressLoggingInformation reading, androidx.compose.runtime.MutableState dialogOpen, SyviVikDispatcher viewModel) {
        this.classId = 1;
        this.$reading = reading;
        this.$dialogOpen = dialogOpen;
        this.$viewModel = viewModel;
    }
}
