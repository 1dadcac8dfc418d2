package com.norvezo.reader.screens.garsarel;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipContext;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.SkipCallbacks;
import com.norvezo.reader.ui.views.GroupSkipMapView;

import app.ui.dialogs.CancelOrDismissListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;

/**
 * Kotlin function callback that shows the group skip dialog for the given SkipCallbacks. A null
 * argument does nothing. The callback always returns Unit.
 */
public final class GroupSkipEventHandler implements Function1 {
    public final GarsaRelFragment fragment;

    public GroupSkipEventHandler(GarsaRelFragment garsaRelFragment) {
        this.fragment = garsaRelFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SkipCallbacks skipCallbacks = (SkipCallbacks) obj;
        final GarsaRelFragment garsaRelFragment = this.fragment;
        if (skipCallbacks != null) {
            GroupSkipContext groupSkipContext = skipCallbacks.getGroupSkipContext();
            Logger logger = GarsaRelFragment.log;
            logger.debug("Event to display group skip dialog for meter mid: " + groupSkipContext.getCurrentMeter().getMid());
            int size = groupSkipContext.getIncludedInGroup().size();
            // The dialog appears only when at least one meter is included in the group. Otherwise
            // nothing is shown and no skip callback runs.
            if (size > 0) {
                logger.debug("Showing dialog for group count: " + groupSkipContext.getTotalMetersInGroup() + "and included count: " + size);
                GroupSkipMapView build = GroupSkipMapView.build(groupSkipContext, garsaRelFragment.requireContext());
                // Negative skips the current meter only, positive skips the group, and neutral
                // just closes. Any dismissal cleans up the map view.
                AlertDialog.Builder onDismissListener = new AlertDialog.Builder(garsaRelFragment.requireActivity()).setTitle(2131821211).setNegativeButton(2131822198, new BulkSkipClickListener(skipCallbacks, 0)).setPositiveButton(2131822196, new BulkSkipClickListener(skipCallbacks, 1)).setNeutralButton(2131821190, new CancelOrDismissListener(14)).setOnDismissListener(new GroupSkipDismissListener(build));
                // Falls back to a text message when no map view could be built. The count shown is
                // the included size plus one, so 3 included gives 4.
                if (build != null) {
                    onDismissListener.setView(build);
                } else {
                    onDismissListener.setMessage(garsaRelFragment.getString(2131821550, Integer.valueOf(size + 1)));
                }
                final AlertDialog create = onDismissListener.create();
                create.show();
                // Dismisses the dialog when the fragment stops, so it does not stay open past the
                // screen it belongs to.
                final DefaultLifecycleObserver dismissOnStop = new DefaultLifecycleObserver() {
                    @Override
                    public void onStop(@NonNull LifecycleOwner owner) {
                        create.dismiss();
                    }
                };
                garsaRelFragment.getLifecycle().addObserver(dismissOnStop);
                final GroupSkipDismissListener releaseView = new GroupSkipDismissListener(build);
                create.setOnDismissListener(dialog -> {
                    releaseView.onDismiss(dialog);
                    garsaRelFragment.getLifecycle().removeObserver(dismissOnStop);
                });
            }
        }
        return Unit.INSTANCE;
    }
}
