/*
 * Runs one of several deferred UI or housekeeping actions chosen by an integer kind code, so a
 * single Runnable class can be posted for many screens. The constructor only stores the target and
 * the code. run casts the target to the type its code expects, so a mismatched pair fails with
 * ClassCastException only when it runs. Kinds 0 to 14 are handled inline or by a static helper on
 * the target's class. Any other code treats the target as an ICommand passed to
 * CommandUtils.runCommand.
 */
package com.norvezo.reader.tortetix.transponder;

import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.command.CommandUtils;
import com.norvezo.common.command.ICommand;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.db.utils.ResourceStrings;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.meterlist.MeterListFragment;
import com.norvezo.reader.screens.scheduleselection.ScheduleRouteAdapter;
import com.norvezo.reader.screens.sync.SyncActivity;
import com.norvezo.reader.screens.sync.SyncViewModel;
import com.norvezo.reader.ui.views.ErrorLabelsView;

import widgets.DropdownPopupBinding;
import widgets.ToggleDelegate;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.g0_2;

import thirdparty.org.apache.commons.lang3.Functions;
import thirdparty.org.apache.commons.lang3.concurrent.TimedSemaphore;

public final class TransponderActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TransponderActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {

        switch (kind) {
            case 0: {
                // Undoes ConnectionObserverRegistrar: each observer is removed from the LiveData
                // it was added to. The list is then emptied, so a later registrar run, which
                // registers only when the list is empty, can register afresh.
                ArrayList<BackgroundTransponderConnectionTracker.ObserverRegistration> registrations =
                        (ArrayList<BackgroundTransponderConnectionTracker.ObserverRegistration>)
                                ((BackgroundTransponderConnectionTracker) target).registrations;
                for (BackgroundTransponderConnectionTracker.ObserverRegistration r : registrations) {
                    r.getLiveData().removeObserver(r.getObserver());
                }
                registrations.clear();
                break;
            }
            case 1:
                MeterListActivity.runDeferred((MeterListActivity) target);
                break;
            case 2:
                ((MeterListFragment) target).binding.list.scrollToPosition(0);
                break;
            case 3:
                ((ScheduleRouteAdapter) target).selectAll();
                break;
            case 4:
                SyncActivity.runDeferred((Button) target);
                break;
            case 5:
                Toast.makeText(((SyncViewModel) target).getApplication(),
                        ResourceStrings.getString(2131821442),
                        Toast.LENGTH_SHORT).show();
                break;
            case 6:
                // Long toast whose text is a fixed resource string, a newline, then the error's
                // own text.
                Toast.makeText(ReaderApplication.getAppContext(),ResourceStrings.getString(2131821103) + "\n" + ((ErrorMessage) target).getText(),
                        Toast.LENGTH_LONG).show();
                break;
            case 7: {
                // Drop labels that have been shown for at least five seconds
                ErrorLabelsView view = (ErrorLabelsView) target;
                long now = DateTime.now().getMillis();
                ArrayList labels = view.labels;
                boolean removed = false;
                // Walks backwards so removing index i does not shift entries not yet visited.
                // Example: with now at 20000 and labels shown at 14000 and 17000, the ages are
                // 6000 and 3000, so only the first is removed.
                for (int i = labels.size() - 1; i >= 0; i--) {
                    if (now - ((ErrorLabelsView.Label) labels.get(i)).displayTime >= 5000L) {
                        labels.remove(i);
                        removed = true;
                    }
                }
                // The adapter is refreshed once per run, and only when something was removed.
                if (removed) {
                    view.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 8:
                ((ToggleDelegate) target).setActive(true);
                break;
            case 9: {
                DropdownPopupBinding popup = (DropdownPopupBinding) target;
                // The live popup state is read first and passed to the callback before the field
                // is updated, so during onPopupShowingChanged popup.popupShowing still holds the
                // previous value.
                boolean popupShowing = popup.autoCompleteView.isPopupShowing();
                popup.onPopupShowingChanged(popupShowing);
                popup.popupShowing = popupShowing;
                break;
            }
            case 10:
                ((TextInputLayout) target).d.requestLayout();
                break;
            case 11: {
                // The dialog is shown through the activity's fragment manager under the tag error.
                FragmentActivity activity = (Cyble5ConfigureActivity) target;
                ErrorDialogFragment.newInstance("Meter doesn't support NFC")
                        .show(activity.getSupportFragmentManager(), "error");
                break;
            }
            case 12: {
                MapView view = (MapView) target;
                // Posting defers the g0_2 work to the view's message queue instead of running it
                // inside this call.
                view.post(new g0_2(view));
                break;
            }

            case 13:
                Functions.f((Functions.FailableRunnable) target);
                break;

            case 14:
                ((TimedSemaphore) target).endOfPeriod();
                break;

            default:
                // Every kind outside 0 to 14 lands here, so an unknown code paired with a target
                // that is not an ICommand throws ClassCastException.
                CommandUtils.runCommand((ICommand) target);
                break;
        }

    }
}
