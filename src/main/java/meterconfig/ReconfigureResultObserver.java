/*
 * Receives the reconfiguration outcome. A successful, non-null Read gets the current survey data
 * copied in, is saved, and is returned to the calling activity as read and meter ids before the
 * activity finishes. Errors are shown in a dialog.
 */
package meterconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.Result;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.ui.async.ContextObserver;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureFragment;

public final class ReconfigureResultObserver extends ContextObserver<Result<Read, ReaderException>> {
    public final ItronConfigureFragment fragment;

    public ReconfigureResultObserver(ItronConfigureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(FragmentActivity activity, Result<Read, ReaderException> value) {
        // A Result that holds no value, or holds a null Read, is ignored here and leaves the
        // activity open.
        if (value.isResult()) {
            Read read = value.getValue();
            if (read != null) {
                // The survey data is copied before saving, so the stored read includes it.
                read.setSurveyDataString(this.fragment.read.getSurveyDataString());
                read.saveReadAndUpdateRouteItem();

                Bundle b = new Bundle();
                b.putSerializable("read_id", Read.getReadId(read));
                b.putSerializable("meter_id", fragment.meter.getMid());
                activity.setResult(Activity.RESULT_OK, new Intent().putExtras(b));
                activity.finish();
            }
        }
    }

    @Override
    public void onError(FragmentActivity activity, Throwable e) {
        try {
            ErrorDialogFragment.newInstance(e.getLocalizedMessage()).show(activity.getSupportFragmentManager(), "error");
        } catch (Exception e2) {
            ItronConfigureFragment.log.error("Showing error", e2);
        }
    }
}
