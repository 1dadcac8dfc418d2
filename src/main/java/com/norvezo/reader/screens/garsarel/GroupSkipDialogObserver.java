/*
 * Reacts to a group-skip event that carries SkipCallbacks by showing a dialog where the user can
 * skip only the current meter, skip the whole group, or dismiss. It implements Kotlin's Function1
 * so it can be passed where a Kotlin lambda is expected, and it returns Unit on every path. The
 * dialog shows a map view of the group when one can be built, and a text message otherwise. A
 * lifecycle observer ties the dialog to the fragment so it closes when the fragment is destroyed.
 * The final dismiss handler both releases the map view and unregisters that observer.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.SkipCallbacks;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipContext;
import com.norvezo.reader.ui.views.SkipGroupMapView;

import org.slf4j.Logger;

import dialogs.ButtonClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupSkipDialogObserver implements Function1 {
    public final GarsaRelFragment fragment;

    public GroupSkipDialogObserver(GarsaRelFragment garsaRelFragment) {
        this.fragment = garsaRelFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object payload) {
        SkipCallbacks groupSkipCallbacks = (SkipCallbacks) payload;
        Logger logger = GarsaRelFragment.log;
        final GarsaRelFragment garsaRelFragment = this.fragment;
        // A null payload means there is nothing to show, so it returns at once.
        if (groupSkipCallbacks == null) {
            return Unit.INSTANCE;
        }
        GroupSkipContext groupSkipContext = groupSkipCallbacks.getGroupSkipContext();
        logger.debug("Event to display group skip dialog for meter mid: " + groupSkipContext.getCurrentMeter().getMid());
        // Counts the meters included in the group; with none included no dialog is shown and only
        // Unit is returned.
        final int size = groupSkipContext.getIncludedInGroup().size();
        if (size > 0) {
            logger.debug("Showing dialog for group count: " + groupSkipContext.getTotalMetersInGroup() + "and included count: " + size);
            final SkipGroupMapView mapView = SkipGroupMapView.build(groupSkipContext, garsaRelFragment.requireContext());
            final DialogInterface.OnDismissListener releaseView = new GroupSkipDismissListener(mapView);
            // Cancel skips only the current meter and Skip all skips the group. The builder's
            // dismiss listener is replaced after create by the dialog-level listener below, which
            // still calls releaseView.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(garsaRelFragment.requireActivity()).setTitle(R.string.skip_note_group_heading).setNegativeButton(R.string.dialog_cancel, (dialog, which) -> groupSkipCallbacks.skipCurrentMeterOnly()).setPositiveButton(R.string.dialog_skip_all, (dialog, which) -> groupSkipCallbacks.skipGroup()).setNeutralButton(R.string.dialog_dismiss, new ButtonClickListener(13)).setOnDismissListener(releaseView);
            if (mapView != null) {
                dialogBuilder.setView(mapView);
            } else {
                // The message count is size + 1; for example, 3 included meters give 4 in the
                // message.
                dialogBuilder.setMessage(garsaRelFragment.getString(R.string.skip_note_group_message, Integer.valueOf(size + 1)));
            }
            final AlertDialog skipDialog = dialogBuilder.create();
            skipDialog.show();
            // Dismisses the group skip dialog together with the fragment
            final DefaultLifecycleObserver dismissWithFragment = new DefaultLifecycleObserver() {
                // Holds the shown dialog so onDestroy can close it; isShowing is checked first, so
                // a dialog that is already closed is left alone.
                private final AlertDialog groupSkipDialog = skipDialog;

                @Override // androidx.lifecycle.DefaultLifecycleObserver
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    if (this.groupSkipDialog.isShowing()) {
                        this.groupSkipDialog.dismiss();
                    }
                }
            };
            // The observer is registered after show, so destroying the fragment while the dialog
            // is open dismisses it instead of leaving it attached.
            garsaRelFragment.getLifecycle().addObserver(dismissWithFragment);
            // Every dismissal, including the one from onDestroy, releases the map view and removes
            // the observer, so the fragment's lifecycle keeps no reference to a closed dialog.
            skipDialog.setOnDismissListener(dialog -> {
                releaseView.onDismiss(dialog);
                garsaRelFragment.getLifecycle().removeObserver(dismissWithFragment);
            });
        }
        return Unit.INSTANCE;
    }
}
