package com.norvezo.reader.screens.garsarel;

import com.google.gson.Gson;
import com.norvezo.common.Result;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.ThirdPartyData;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.ui.UIThreadUtilsKt;
import com.norvezo.common.ui.async.BackgroundTask;

/**
 * Background task that takes a wireless read of the given meter and hands the read to the
 * unsaved-reading display on the UI thread.
 */
public final class MeterReadTask implements BackgroundTask.CallableTask {
    public final SelnoTecManager selnoTecManager;
    public final Meter meter;
    public final GarsaRelFragment fragment;

    public MeterReadTask(GarsaRelFragment garsaRelFragment, SelnoTecManager selnoTecManager, Meter meter) {
        this.fragment = garsaRelFragment;
        this.selnoTecManager = selnoTecManager;
        this.meter = meter;
    }

    @Override
    public final Object call(ProgressReporter progressReporter) throws Exception {
        GarsaRelFragment garsaRelFragment = this.fragment;
        // Unlike the alarm reset, the caller's progressReporter is forwarded to the read.
        Result<Read, ReaderException> read = this.selnoTecManager.getRead(this.meter, null, null, progressReporter);
        if (read.isResult()) {
            Read value = read.getValue();
            // The rfctResponse, when present, travels with the read as serialized JSON third-party
            // data.
            if (garsaRelFragment.rfctResponse != null && value != null) {
                String json = new Gson().toJson(garsaRelFragment.rfctResponse);
                value.getThirdPartyData().add(new ThirdPartyData(json.getBytes(), "application/vnd.itron.rfct.result.json"));
            }
            // Variant 0 passes the bare read, which may be null, together with the fragment's
            // rfctResponse.
            UIThreadUtilsKt.runOnUIThread(new UnsavedReadRunnable(garsaRelFragment, value, 0));
        }
        // Failures are returned without being shown here.
        return read;
    }
}
