/*
 * Routes a dialog button press to one of two actions chosen by the kind fixed at construction; the
 * button index is not read. Kind 0 resumes a pager move that was held back because of unsaved
 * changes. Any other kind launches a survey for the fragment's meter and then tells the plugin
 * service, logging any failure in that second step.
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

import org.slf4j.Logger;

/**
 * Handles a dialog button by kind: kind 0 needs a MeterPagerListener owner and a Direction extra,
 * and any other kind needs a GarsaRelFragment owner and an RDCSurvey extra.
 */
public final class GarsaRelDialogListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Serializable extra;
    public final int kind;

    public GarsaRelDialogListener(int kind, Serializable extra, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Serializable extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                MeterPagerListener mpl = (MeterPagerListener) owner;
                // Clearing the flag lets MeterPagerListener show the changes warning again on a
                // later scroll.
                mpl.dialogShown = false;
                GarsaRelActivity a = mpl.activity;
                // Returns the pager to the middle page before moving, so the move starts from the
                // centred position.
                a.viewPager.setCurrentItem(1);
                dialog.dismiss();
                // Passes true, unlike the pager listener's own idle-state move, which passes
                // false.
                a.showPreviousOrNextMeter((GarsaRelActivity.Direction) extra, true);
                break;
            default:
                GarsaRelFragment fragment = (GarsaRelFragment) owner;
                FragmentActivity activity = fragment.requireActivity();
                Meter currentMeter = fragment.getMeter();
                RDCSurvey survey = (RDCSurvey) extra;
                SurveyLauncher.launchSpecificSurvey(activity, currentMeter, survey.getName(), fragment.viewModel.pluginData);
                // Wraps the single survey in an RDCSurveys for the plugin call.
                RDCSurveys surveys = new RDCSurveys(survey);
                Logger log = GarsaRelFragment.log;
                try {
                    log.debug("Attempting to launch plugin for conditional survey");
                    // The lookup sits inside the try, so a failure here is logged rather than
                    // thrown.
                    Transponder transponder = SelnoTecManager.getInstance().getTransponderFor(fragment.viewModel.getMeter().getCollectionMethod());
                    PluginService pluginService = fragment.pluginService;
                    if (pluginService != null) {
                        Meter meter = fragment.viewModel.getMeter();
                        Read read = fragment.viewModel.getOriginalReading();
                        // The original reading is passed only if it is saved; otherwise null is
                        // sent.
                        pluginService.onMeterDisplayed(meter, !read.isSaved() ? null : read, transponder, surveys, 1, fragment.hasMeterReadExtras());
                        ReadBuilder builder = fragment.viewModel.getReadBuilder();
                        // The snapshot is taken only when both a plugin service and a read builder
                        // exist.
                        if (builder != null) {
                            builder.snapShotAsPendingIndexAfterSurvey();
                        }
                    }
                } catch (Exception e) {
                    // The survey launched above stays launched; only the plugin step is abandoned.
                    log.error("Cannot launch plugin for conditional survey", e);
                }
                break;
        }
    }
}
