package com.norvezo.reader.screens.garsarel;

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

/**
 * Background task that resets the meter's alarms through the reader for its collection method. It
 * also routes survey selection and snackbar actions back to the fragment.
 */
public final class ResetAlarmsTask implements SurveyListCallbacks, ISnackBarActionListener, BackgroundTask.CallableTask {
    public final int action;
    public final GarsaRelFragment fragment;

    public ResetAlarmsTask(GarsaRelFragment garsaRelFragment, int i) {
        this.action = i;
        this.fragment = garsaRelFragment;
    }

    @Override
    public Object call(ProgressReporter progressReporter) {
        GarsaRelFragment garsaRelFragment = this.fragment;
        // Reader progress goes to a new MeterProgressReporter(0), not to the progressReporter
        // passed into call().
        Result<Read, ReaderException> resetAlarms = SelnoTecManager.getInstance().readerFor(garsaRelFragment.getMeter().getCollectionMethod()).resetAlarms(garsaRelFragment.viewModel.getMeter(), new MeterProgressReporter(0));
        if (resetAlarms.isResult()) {
            Read value = resetAlarms.getValue();
            // When the fragment holds an rfctResponse, it is serialized with Gson and attached to
            // the read as third-party data, so the read carries it onward.
            if (value != null && garsaRelFragment.rfctResponse != null) {
                String json = new Gson().toJson(garsaRelFragment.rfctResponse);
                value.getThirdPartyData().add(new ThirdPartyData(json.getBytes(), "application/vnd.itron.rfct.result.json"));
            }
            // Variant 1 unwraps the Result itself and shows the read without an rfctResponse. It
            // runs only on success.
            UIThreadUtilsKt.runOnUIThread(new UnsavedReadRunnable(garsaRelFragment, resetAlarms, 1));
        }
        // The Result is returned whether it succeeded or failed.
        return resetAlarms;
    }

    @Override
    public void onSurveySelected(RDCSurvey survey) {
        this.fragment.openSurvey(survey);
    }

    @Override
    public void performAction() {
        // Every action value clears triggerMeterReplacement.
        switch (action) {
            case 1:
                this.fragment.viewModel.triggerMeterReplacement.setValue(Boolean.FALSE);
                return;
            default:
                this.fragment.viewModel.triggerMeterReplacement.setValue(Boolean.FALSE);
                return;
        }
    }
}
