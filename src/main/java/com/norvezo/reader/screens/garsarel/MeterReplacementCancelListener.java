/*
 * Cancels a pending replacement for one meter when the dialog's cancel button is pressed. Kind 0
 * cancels a meter replacement through the fragment's view model. Any other kind cancels a miu
 * replacement through the route's DAO.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.DialogInterface;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;

/**
 * Cancel action for the replacement dialog.
 */
public final class MeterReplacementCancelListener implements DialogInterface.OnClickListener {
    /**
     * Picks the onClick branch: 0 for meter replacement, any other value for miu replacement.
     */
    public final int kind;
    public final GarsaRelFragment fragment;
    public final Meter meter;

    public MeterReplacementCancelListener(GarsaRelFragment fragment, Meter meter, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.meter = meter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Meter meter = this.meter;
        GarsaRelFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                GarsaRelFragment.log.debug("Cancelling meter replacement for mid " + meter.getMid());
                fragment.viewModel.deleteReadOrReplacementViewModel.cancelMeterReplacement();
                return;
            default:
                GarsaRelFragment.log.debug("Cancelling miu replacement for mid " + meter.getMid());
                // The current read is shown again only when this DAO call returns true.
                if (Route.getInstance().metersChangedDao.cancelMiuReplacement(meter)) {
                    fragment.viewModel.showMeterCurrentRead(meter);
                }
                return;
        }
    }
}
