/*
 * Packs many small deferred actions into one Runnable. The task id chosen at construction selects
 * a branch in run(), and that branch casts the target to the type it expects. Each branch does one
 * thing and then returns, such as starting photo migration, detaching observers, scrolling a list,
 * showing a toast or pruning old error labels. The id and target must match, because the
 * constructor accepts any Object and a wrong pairing fails with a ClassCastException only when
 * run() executes.
 */
package com.norvezo.common;

import android.widget.Button;
import android.widget.Toast;

import androidx.concurrent.futures.i_2;

import com.norvezo.common.command.CommandUtils;
import com.norvezo.common.command.ICommand;
import com.norvezo.common.reading.core.DriveByService;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.tortetix.transponder.BackgroundTransponderConnectionTracker;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.meterlist.MeterListFragment;
import com.norvezo.reader.screens.scheduleselection.RouteListAdapter;
import com.norvezo.reader.screens.sync.SyncActivity;
import com.norvezo.reader.screens.sync.SyncViewModel;
import com.norvezo.reader.ui.views.ErrorLabelsView;

import futures.CompleterHolder;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.g0_2;

import thirdparty.org.apache.commons.lang3.Functions;
import thirdparty.org.apache.commons.lang3.concurrent.TimedSemaphore;

public final class DispatchRunnable implements Runnable {
    /**
     * Ids 0 to 14 have their own case; every other value, negative ones included, falls to the
     * default branch.
     */
    public final int taskId;
    public final Object target;

    /**
     * Arguments are target then id, the reverse of the field order, so callers must not swap them.
     */
    public DispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.taskId) {
            case 0:
                ReaderApplication.runMigratePhotos((ReaderApplication) obj);
                return;
            case 1:
                DriveByService.startInBackground((DriveByService) obj);
                return;
            case 2:
                BackgroundTransponderConnectionTracker backgroundTransponderConnectionTracker = (BackgroundTransponderConnectionTracker) obj;
                // Each observer is removed from its LiveData before the list is cleared, because
                // clearing first would drop the only references needed to detach them.
                // LiveData.removeObserver must be called on the main thread, so this task has to
                // be run there.
                Iterator<BackgroundTransponderConnectionTracker.ObserverRegistration> it = backgroundTransponderConnectionTracker.registrations.iterator();
                while (it.hasNext()) {
                    BackgroundTransponderConnectionTracker.ObserverRegistration next = it.next();
                    next.getLiveData().removeObserver(next.getObserver());
                }
                backgroundTransponderConnectionTracker.registrations.clear();
                return;
            case 3:
                MeterListActivity.restoreMostRecentSelection((MeterListActivity) obj);
                return;
            case 4:
                ((MeterListFragment) obj).binding.list.scrollToPosition(0);
                return;
            case 5:
                ((RouteListAdapter) obj).selectAll();
                return;
            case 6:
                SyncActivity.fadeInButton((Button) obj);
                return;
            case 7:
                // Duration 0 is Toast.LENGTH_SHORT; the text is looked up through ResourceUtils by
                // resource id.
                Toast.makeText(((SyncViewModel) obj).getApplication(), ResourceUtils.getString(2131821325), 0).show();
                return;
            case 8:
                // Duration 1 is Toast.LENGTH_LONG; the resource text and the error text are joined
                // by a newline.
                Toast.makeText(ReaderApplication.getAppContext(),
                        ResourceUtils.getString(2131820990) + "\n" + ((ErrorMessage) obj).getText(), 1).show();
                return;
            case 9:
                ErrorLabelsView errorLabelsView = (ErrorLabelsView) obj;
                long millis = DateTime.now().getMillis();
                ArrayList messages = errorLabelsView.messages;
                boolean removed = false;
                // Drop messages that have been shown for at least 5 seconds
                for (int index = messages.size() - 1; index >= 0; index--) {
                    // Walking from the end keeps the indices of unvisited entries valid after
                    // remove(index). For example, at millis 12000 a message with displayTime 7000
                    // is 5000 ms old and is dropped, while one at 7001 (4999 ms old) stays.
                    if (millis - ((ErrorLabelsView.ErrorMessage2) messages.get(index)).displayTime >= 5000L) {
                        messages.remove(index);
                        removed = true;
                    }
                }
                // The adapter is only told to redraw when at least one message was removed.
                if (removed) {
                    errorLabelsView.messageAdapter.notifyDataSetChanged();
                }
                return;
            case 10:
                Cyble5ConfigureActivity activity = (Cyble5ConfigureActivity) obj;
                ErrorDialogFragment.newInstance("Meter doesn't support NFC")
                        .show(activity.getSupportFragmentManager(), "error");
                return;
            case 11:
                MapView mapView = (MapView) obj;
                // Posts a g0_2 built from the map view back onto that view's queue, so it runs
                // later rather than inside this call.
                mapView.post(new g0_2(mapView));
                return;
            case 12:
                Functions.f((Functions.FailableRunnable) obj);
                return;
            case 13:
                ((TimedSemaphore) obj).endOfPeriod();
                return;
            case 14:
                CommandUtils.runCommand((ICommand) obj);
                return;
            default:
                // The completer gets set(null) once, and the field is then nulled so that running
                // this task again finds null and does nothing.
                CompleterHolder holder = (CompleterHolder) obj;
                i_2 completer = holder.completer;
                if (completer != null) {
                    completer.set(null);
                    holder.completer = null;
                }
                return;
        }
    }
}
