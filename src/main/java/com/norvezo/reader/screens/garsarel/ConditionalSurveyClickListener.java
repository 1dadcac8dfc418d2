/*
 * Handles dialog button clicks in one of two ways, chosen by the action code given at
 * construction. Action 0 serves a GarsaRelPageChangeListener: it clears that listener's
 * dialogShown flag, puts the activity's pager back on page 1, dismisses the dialog and then moves
 * to the previous or next meter in the Direction argument. Every other code treats the target as a
 * GarsaRelFragment and the argument as an RDCSurvey. It launches that survey by name for the
 * fragment's meter, then tells the plugin service the meter is displayed, with a one-survey
 * RDCSurveys. Last, it snapshots the read builder's pending index, and any exception in this
 * plugin step is logged instead of thrown.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.api.PluginService;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.RDCSurveys;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.bravarix.ReadBuilder;
import com.norvezo.reader.SurveyLauncher;

import java.io.Serializable;

public final class ConditionalSurveyClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Serializable argument;
    public final Object target;

    public ConditionalSurveyClickListener(Object target, Serializable argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Serializable argument = this.argument;
        Object target = this.target;
        switch (this.action) {
            case 0:
                GarsaRelPageChangeListener garsaRelPageChangeListener = (GarsaRelPageChangeListener) target;
                // The flag is cleared before navigating, so the listener no longer counts this
                // dialog as shown.
                garsaRelPageChangeListener.dialogShown = false;
                GarsaRelActivity garsaRelActivity = garsaRelPageChangeListener.activity;
                garsaRelActivity.viewPager.setCurrentItem(1);
                // The dialog is dismissed before the meter changes, so it does not stay over the
                // next meter.
                dialogInterface.dismiss();
                garsaRelActivity.showPreviousOrNextMeter((GarsaRelActivity.Direction) argument, true);
                return;
            default:
                GarsaRelFragment garsaRelFragment = (GarsaRelFragment) target;
                FragmentActivity requireActivity = garsaRelFragment.requireActivity();
                Meter meter = garsaRelFragment.getMeter();
                RDCSurvey rDCSurvey = (RDCSurvey) argument;
                // This launch sits outside the try block, so its exceptions are not caught by the
                // handler below.
                SurveyLauncher.launchSpecificSurvey(requireActivity, meter, rDCSurvey.getName(), garsaRelFragment.state.pluginData);
                RDCSurveys rDCSurveys = new RDCSurveys(rDCSurvey);
                try {
                    GarsaRelFragment.log.debug("Attempting to launch plugin for conditional survey");
                    Transponder transponderFor = SelnoTecManager.getInstance().getTransponderFor(garsaRelFragment.state.getMeter());
                    PluginService pluginService = garsaRelFragment.pluginService;
                    // With no plugin service nothing further happens, and that includes the
                    // read-builder snapshot.
                    if (pluginService != null) {
                        Meter displayedMeter = garsaRelFragment.state.getMeter();
                        Read originalReading = garsaRelFragment.state.getOriginalReading();
                        // The original reading is passed only once it is saved and null otherwise;
                        // a null reading throws here and is logged by the catch.
                        pluginService.onMeterDisplayed(displayedMeter, originalReading.isSaved() ? originalReading : null, transponderFor, rDCSurveys, 1, garsaRelFragment.hasMeterReadExtras());
                        ReadBuilder readBuilder = garsaRelFragment.state.getReadBuilder();
                        if (readBuilder != null) {
                            // The pending-index snapshot is taken only after the plugin has been
                            // notified, and only when a read builder exists.
                            readBuilder.snapShotAsPendingIndexAfterSurvey();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // This catches failures from the transponder lookup, the plugin notification
                    // or the snapshot, so a broken plugin never crashes the dialog click.
                    GarsaRelFragment.log.error("Cannot launch plugin for conditional survey", e);
                    return;
                }
        }
    }
}
