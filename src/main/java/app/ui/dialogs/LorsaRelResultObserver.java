/*
 * Reacts to the outcome of the tamper reset, which arrives wrapped in a Result. On error it logs
 * the exception and shows an error dialog whose text is a localized prefix followed by the
 * exception message. On a value, it adds the current location, the route purpose id and the ad hoc
 * serial to the returned read, saves it, and finishes the activity with RESULT_OK and the meter
 * id. A Result without a value leaves everything as it was.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.Result;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.ui.async.ContextObserver;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.lorsarel.LorsaRelFragment;

/**
 * Reaction to the result of the tamper reset operation
 */
public final class LorsaRelResultObserver extends ContextObserver<Result<Read, ReaderException>> {
    public final LorsaRelFragment fragment;

    /**
     * Keeps the fragment so the callbacks can reach its meter, the read taken before the reset,
     * and its resources.
     */
    public LorsaRelResultObserver(LorsaRelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(FragmentActivity activity, Throwable exception) {
        final LorsaRelFragment f = this.fragment;
        LorsaRelFragment.log.error("Resetting tamper", exception);
        ErrorDialogFragment.newInstance(StringUtils2.getString(f.getResources(), R.string.reset_tamper_failed) + exception.getLocalizedMessage()).show(activity.getSupportFragmentManager(), "reseterror");
    }

    @Override
    public void onNext(FragmentActivity activity, Result<Read, ReaderException> result) {
        // When the Result holds no value, nothing is saved and the activity stays open.
        if (result.isResult()) {

            Location location = ReaderLocationManager.getLocation();
            Read updatedRead = result.getValue();
            updatedRead.putLocation(location);

            final LorsaRelFragment f = this.fragment;
            // Each field is copied only when the source is non-null, so a missing value never
            // overwrites the updated read with null.
            if (f.meter.getScheduledRoutePurpose() != null) {
                updatedRead.setSrpid(f.meter.getScheduledRoutePurpose().getSrpid());
            }
            if (f.read.getAdhocSerial() != null) {
                updatedRead.setAdhocSerial(f.read.getAdhocSerial());
            }

            // The read is saved before the result is set and the activity finishes. The caller
            // then receives the meter id under the key "meter_id".
            updatedRead.saveReadAndUpdateRouteItem();
            Intent closeIntent = new Intent();
            closeIntent.putExtra("meter_id", f.meter.getMid());
            activity.setResult(Activity.RESULT_OK, closeIntent);
            activity.finish();
        }
    }
}
