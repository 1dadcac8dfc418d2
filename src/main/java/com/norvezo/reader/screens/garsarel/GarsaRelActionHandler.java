/*
 * Combines three callback roles for the GarsaRel screen in one object that holds the fragment: a
 * background task that resets meter alarms, a snackbar action that clears the meter-replacement
 * trigger, and a survey-list callback that opens the chosen survey. The background call asks the
 * SelnoTecManager singleton for the reader that matches the meter's collection method and resets
 * its alarms. On success it adds the fragment's stored RFCT response to the read, then posts the
 * read to the UI thread.
 */
package com.norvezo.reader.screens.garsarel;

import android.view.View;

import com.google.gson.Gson;
import com.norvezo.common.Result;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.ThirdPartyData;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.ui.UIThreadUtilsKt;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.ui.notifications.ISnackBarActionListener;
import com.norvezo.reader.ui.surveys.SurveyListCallbacks;

import org.slf4j.Logger;

public final class GarsaRelActionHandler implements SurveyListCallbacks, ISnackBarActionListener, BackgroundTask.CallableTask {
    /**
     * Picks the snackbar action in performAction; value 1 and every other value both cancel the
     * meter-replacement trigger.
     */
    public final int mode;
    public final GarsaRelFragment fragment;

    public GarsaRelActionHandler(GarsaRelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Attaches the stored RFCT response to the read and hands the result over to the UI thread
    private void onAlarmsReset(GarsaRelFragment garsaRelFragment, Result<Read, ReaderException> result) {
        Read read = result.getValue();
        // The response is attached only when both the read and the stored response are present,
        // but the runnable below is posted either way.
        if (read != null && garsaRelFragment.rfctResponse != null) {
            String json = new Gson().toJson(garsaRelFragment.rfctResponse);
            // The JSON text is stored as bytes in the platform default charset and tagged with the
            // RFCT result media type.
            read.getThirdPartyData().add(new ThirdPartyData(json.getBytes(), "application/vnd.itron.rfct.result.json"));
        }
        UIThreadUtilsKt.runOnUIThread(new UnsavedReadRunnable(garsaRelFragment, result, 1));
    }

    private final void onCancelTriggerMeterReplacement(View view) {
        // LiveData.setValue must run on the main thread.
        this.fragment.viewModel.triggerMeterReplacement.setValue(Boolean.FALSE);
    }

    @Override // com.norvezo.common.ui.async.BackgroundTask.CallableTask
    public Object call(ProgressReporter progressReporter) {
        Logger logger = GarsaRelFragment.log;
        GarsaRelFragment garsaRelFragment = this.fragment;
        Result<Read, ReaderException> resetAlarms = SelnoTecManager.getInstance().readerFor(garsaRelFragment.getMeter().getCollectionMethod()).resetAlarms(garsaRelFragment.viewModel.getMeter(), new MeterProgressReporter(0));
        // Only a successful result reaches onAlarmsReset and the UI thread; a failed one is only
        // returned to the task's caller.
        if (resetAlarms.isResult()) {
            onAlarmsReset(garsaRelFragment, resetAlarms);
        }
        return resetAlarms;
    }

    @Override // com.norvezo.common.ui.notifications.ISnackBarActionListener
    public void performAction(View view) {
        switch (this.mode) {
            case 1:
                onCancelTriggerMeterReplacement(view);
                return;
            default:
                onCancelTriggerMeterReplacement(view);
                return;
        }
    }

    @Override // com.norvezo.reader.ui.surveys.SurveyListCallbacks
    public void onSurveySelected(RDCSurvey rdcSurvey) {
        Logger logger = GarsaRelFragment.log;
        this.fragment.openSurvey(rdcSurvey);
    }
}
