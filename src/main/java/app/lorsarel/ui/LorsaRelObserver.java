/*
 * Receives the result of a tamper reset and either saves the returned read or shows an error
 * dialog tagged "reseterror". On success the read gets the current location, plus the meter's
 * scheduled route purpose id and the adhoc serial when each is non-null. It is then saved, and the
 * activity finishes with the meter id as its result.
 */
package app.lorsarel.ui;

import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.Result;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.ui.async.ContextObserver;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.lorsarel.LorsaRelFragment;

public final class LorsaRelObserver extends ContextObserver<Result<Read, ReaderException>> {
    public final LorsaRelFragment fragment;

    public LorsaRelObserver(LorsaRelFragment lorsaRelFragment) {
        this.fragment = lorsaRelFragment;
    }

    @Override // com.norvezo.common.ui.async.ContextObserver
    public void onError(FragmentActivity fragmentActivity, Throwable th) {
        LorsaRelFragment.log.error("Resetting tamper", th);
        // A thrown error shows the same resource message as a failed Result, with the exception's
        // localized message appended.
        ErrorDialogFragment.newInstance(ResourceUtils.getString(this.fragment.getResources(), 2131821195) + th.getLocalizedMessage()).show(fragmentActivity.getSupportFragmentManager(), "reseterror");
    }

    @Override // com.norvezo.common.ui.async.ContextObserver
    public void onNext(FragmentActivity fragmentActivity, Result<Read, ReaderException> result) {
        // A failed Result is not saved; an error dialog is shown and the screen stays open.
        if (result.isResult()) {
            Location location = ReaderLocationManager.getLocation();
            Read value = result.getValue();
            // Location and ids are set before saveReadAndUpdateRouteItem, so they are part of what
            // gets saved.
            value.putLocation(location);
            if (this.fragment.meter.getScheduledRoutePurpose() != null) {
                value.setSrpid(this.fragment.meter.getScheduledRoutePurpose().getSrpid());
            }
            if (this.fragment.adhocSource.getAdhocSerial() != null) {
                value.setAdhocSerial(this.fragment.adhocSource.getAdhocSerial());
            }
            value.saveReadAndUpdateRouteItem();
            Intent intent = new Intent();
            intent.putExtra("meter_id", this.fragment.meter.getMid());
            // -1 is Activity.RESULT_OK. The meter_id extra tells the caller which meter the reset
            // applied to.
            fragmentActivity.setResult(-1, intent);
            fragmentActivity.finish();
        } else {
            ErrorDialogFragment.newInstance(ResourceUtils.getString(this.fragment.getResources(), 2131821195)).show(fragmentActivity.getSupportFragmentManager(), "reseterror");
        }
    }
}
