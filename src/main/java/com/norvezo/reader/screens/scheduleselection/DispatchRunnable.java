/*
 * Runs one of thirteen small UI or concurrency tasks, picked by an integer code and applied to a
 * single target object, so one Runnable type can be posted to a handler or view for many unrelated
 * jobs. The constructor stores the pair and run() switches on the code, casting the target to the
 * type that branch expects. Some branches change state on their target's fields directly, such as
 * pruning expired error labels, building and starting fade animations, or completing a pending
 * completer once.
 */
package com.norvezo.reader.screens.scheduleselection;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.internal.L_2;
import com.google.android.material.internal.w_2;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;
import com.norvezo.reader.screens.settings.SettingsActivity;
import com.norvezo.reader.screens.sync.SyncActivity;
import com.norvezo.reader.screens.sync.SyncViewModel;
import com.norvezo.reader.ui.views.ErrorLabelsView;

import endicon.TapGuard;

import org.joda.time.DateTime;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.g0_2;

import thirdparty.org.apache.commons.lang3.Functions;
import thirdparty.org.apache.commons.lang3.concurrent.TimedSemaphore;

/**
 * Runs one of several small posted tasks against {@code target}, chosen by {@code opcode}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Its runtime type must match the branch picked by opcode, because each case casts it without
     * checking and a mismatch throws ClassCastException when run() executes.
     */
    public final Object target;
    /**
     * Codes 0 to 12 select explicit cases; any other value, negative ones included, falls through
     * to the settings update download.
     */
    public final int opcode;

    public DispatchRunnable(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                ((RenviTia) target).selectAll();
                break;
            case 1:
                SyncActivity.fadeInButton((Button) target);
                break;
            case 2:
                SyncViewModel.Companion companion = SyncViewModel.Companion;
                // The localized stream-error text and the message text are joined by a newline so
                // they appear on two lines of one long toast.
                Toast.makeText(ReaderApplication.getAppContext(), ResourceUtils.getString(R.string.sync_error_stream_error) + "\n" +
                        ((ErrorMessage) target).getText(), Toast.LENGTH_LONG).show();

                break;
            case 3:
                ErrorLabelsView errorLabelsView = (ErrorLabelsView) target;
                long currentTime = DateTime.now().getMillis();
                boolean changed = false;

                // Walking from the end lets remove(i) shift only entries already visited, so no
                // label is skipped.
                for (int i = errorLabelsView.messageLabels.size() - 1; i >= 0; --i) {
                    ErrorLabelsView.MessageLabel messageLabel = (ErrorLabelsView.MessageLabel) errorLabelsView.messageLabels.get(i);

                    // A label expires once 5000 ms have passed since it was shown; for example,
                    // shown at 1000 and checked at 6000 gives 5000, which is removed.
                    if (currentTime - messageLabel.displayTime >= 5000L) {
                        errorLabelsView.messageLabels.remove(i);
                        changed = true;
                    }
                }
                // The adapter is refreshed only when something was removed, which avoids a
                // redundant redraw on every tick.
                if (changed) {
                    errorLabelsView.adapter.notifyDataSetChanged();
                }
                break;
            case 4:
                SearchBar searchBar = (SearchBar) target;
                com.google.android.material.search.c_2 showNavigationHelper = searchBar.a0;
                // Registered listeners are told the animation is starting before any animator is
                // built.
                for (SearchBar.a_2 listener : showNavigationHelper.a) {
                    listener.onAnimationStart();
                }
                View textView = searchBar.getTextView();
                View centerView = searchBar.getCenterView();
                View menuItem = L_2.getSecondaryActionMenuItemView(searchBar);
                AnimatorSet animatorSet = new AnimatorSet();
                // The main set waits 250 ms, then fades the text, and the secondary menu item when
                // present, from 0 to 1 over 250 ms.
                animatorSet.setStartDelay(250);

                ValueAnimator textAlphaAnimator = ValueAnimator.ofFloat(0, 1);
                textAlphaAnimator.addUpdateListener(w_2.alphaListener(textView));
                textAlphaAnimator.setInterpolator(animation.Interpolators.LINEAR_INTERPOLATOR);
                textAlphaAnimator.setDuration(250);
                animatorSet.play(textAlphaAnimator);

                if (menuItem != null) {
                    ValueAnimator menuItemAlphaAnimator = ValueAnimator.ofFloat(0, 1);
                    menuItemAlphaAnimator.addUpdateListener(w_2.alphaListener(menuItem));
                    menuItemAlphaAnimator.setInterpolator(animation.Interpolators.LINEAR_INTERPOLATOR);
                    menuItemAlphaAnimator.setDuration(250);
                    animatorSet.play(menuItemAlphaAnimator);
                }

                animatorSet.addListener(new com.google.android.material.search.b_2(showNavigationHelper));
                showNavigationHelper.d = animatorSet;
                // Alpha is zeroed before anything starts so these views stay hidden during the
                // start delay instead of flashing fully visible.
                textView.setAlpha(0);
                if (menuItem != null) {
                    menuItem.setAlpha(0);
                }
                if (centerView != null) {
                    centerView.setAlpha(0);
                    centerView.setVisibility(View.VISIBLE);

                    ValueAnimator centerViewAlphaInAnimator = ValueAnimator.ofFloat(0, 1);
                    centerViewAlphaInAnimator.addUpdateListener(w_2.alphaListener(centerView));
                    centerViewAlphaInAnimator.setInterpolator(animation.Interpolators.LINEAR_INTERPOLATOR);
                    // When h is true the center view fades in over 250 ms after a 500 ms delay,
                    // then fades out after another 750 ms, so it is fully visible from 750 ms and
                    // gone by 1750 ms; when h is false the fade-in is immediate.
                    centerViewAlphaInAnimator.setDuration(showNavigationHelper.h ? 250 : 0);
                    centerViewAlphaInAnimator.setStartDelay(showNavigationHelper.h ? 500 : 0);

                    ValueAnimator centerViewAlphaOutAnimator = ValueAnimator.ofFloat(1, 0);
                    centerViewAlphaOutAnimator.addUpdateListener(w_2.alphaListener(centerView));
                    centerViewAlphaOutAnimator.setInterpolator(animation.Interpolators.LINEAR_INTERPOLATOR);
                    centerViewAlphaOutAnimator.setDuration(250);
                    centerViewAlphaOutAnimator.setStartDelay(750);

                    AnimatorSet centerViewAnimatorSet = new AnimatorSet();
                    centerViewAnimatorSet.playSequentially(centerViewAlphaInAnimator, centerViewAlphaOutAnimator);
                    showNavigationHelper.e = centerViewAnimatorSet;

                    // With a center view present the main set is not started here; it is passed to
                    // the center view's listener instead.
                    centerViewAnimatorSet.addListener(new callbacks.CenterViewFadeListener(centerView, animatorSet));
                    centerViewAnimatorSet.start();
                } else {
                    // Without a center view the main set starts directly.
                    animatorSet.start();
                }
                break;
            case 5:
                ((endicon.ClearIconDelegate) target).animateIcon(true);
                break;
            case 6:
                TapGuard dropdown = (TapGuard) target;
                // The popup's current visibility is copied both to the end icon's checked state
                // and to the dirty flag, so the two stay in step.
                boolean popupShowing = dropdown.autoCompleteTextView.isPopupShowing();
                dropdown.setEndIconChecked(popupShowing);
                dropdown.dropdownPopupDirty = popupShowing;
                break;
            case 7:
                ((TextInputLayout) target).d.requestLayout();
                break;
            case 8:
                MapView mapView = (MapView) target;
                // The map view receives a further posted task, which runs on a later pass of its
                // message queue rather than inline.
                mapView.post(new g0_2(mapView));
                break;
            case 9:
                Cyble5ConfigureActivity configureActivity = (Cyble5ConfigureActivity) target;
                // The message is fixed text, shown through the activity's fragment manager under
                // the tag "error".
                ErrorDialogFragment.newInstance("Meter doesn't support NFC")
                        .show(configureActivity.getSupportFragmentManager(), "error");
                break;
            case 10:
                Functions.f((Functions.FailableRunnable<Throwable>) target);
                break;
            case 11:
                ((TimedSemaphore) target).endOfPeriod();
                break;
            case 12:
                deferred.DeferredCompleter delayer = (deferred.DeferredCompleter) target;
                // The completer is set once and then cleared, so running this task again does
                // nothing.
                if (delayer.completer != null) {
                    delayer.completer.set(null);
                    delayer.completer = null;
                }
                break;
            default:
                ((SettingsActivity.GeneralPreferenceFragment) target).downloadUpdate();
                break;
        }
    }
}
