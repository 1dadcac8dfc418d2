/*
 * Provides the work for the configure activity's two blocking background tasks, selected by kind.
 * Kind 0 starts a deferred read of the activity's meter, waits on a latch until the subscriber
 * finishes, rethrows any error the subscriber stored, and returns the read it captured. Every
 * other kind closes all RFCT masters asynchronously and, in the completion callback, launches the
 * RFCT configuration tool for the same meter; it then returns null. Both paths reach the meter
 * through the activity's view model, so the view model must already hold it.
 */
package com.norvezo.reader.screens.meterconfiguration;

import android.content.Context;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Read;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.FatalErrorActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.configurationtools.RfctConfigurationTool;
import com.norvezo.reader.db.model.CollectionMethod;

import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class HomeriderTask implements BackgroundTask.CallableTask {

    public final int kind;
    public final HomeriderLPWANConfigureActivity activity;

    public HomeriderTask(HomeriderLPWANConfigureActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call(ProgressReporter reporter) throws Exception {

        switch (kind) {

            case 0:

                Thread.sleep(500);

                SelnoTecManager readManager = SelnoTecManager.getInstance();
                // The read runs on an IO thread and its results are delivered on the main thread.
                Observable<Read> observable = readManager.getReadDefered(activity.viewModel.getReplacementData().getMeter(), reporter)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                // The latch, the holder and the one-element array are shared with the subscriber
                // so that results can come back to this blocked call.
                CountDownLatch latch = new CountDownLatch(1);
                VolatileHolder<Exception> holder = new VolatileHolder<>();
                reporter.reportTextProgress(activity.getApplicationContext().getString(R.string.waiting_to_read));
                Read[] reads = new Read[1];

                observable.subscribe(new ConfigureReadSubscriber(activity, latch, holder, reads));

                latch.await();
                // An error stored by the subscriber is thrown from call, so the background task
                // sees a failure rather than a null read.
                if (holder.value != null) {
                    throw holder.value;
                }
                return reads[0];

            default:

                Context context = activity;

                reporter.reportTextProgress(context.getApplicationContext().getString(R.string.closing_connection));
                final CountDownLatch latchRfct = new CountDownLatch(1);

                try {
                    SelnoTecManager selnoTecManager = SelnoTecManager.getInstance();
                    // The latch is counted down when the close finishes; then the configuration
                    // tool is launched for the meter.
                    selnoTecManager.closeAllRfctMastersAsync(false, () -> {
                        // The latch is released before the tool is launched, so the task can end
                        // while the launch is still under way.
                        latchRfct.countDown();
                        CollectionMethod collectionMethod = activity.viewModel.getReplacementData().getMeter().getCollectionMethod();
                        SelnoTecManager.getInstance().getTransponderFor(collectionMethod);
                        RfctConfigurationTool.INSTANCE.launchConfigurationToolForMeter(activity, activity.viewModel.getReplacementData().getMeter());
                    });
                    latchRfct.await();
                } catch (InterruptedException e) {
                    // An interrupted wait is sent to the fatal error screen instead of being
                    // thrown.
                    FatalErrorActivity.showFatalError(context.getApplicationContext(), e);
                } finally {
                    // This ensures the latch is released on every exit; counting down a latch
                    // already at zero has no effect.
                    latchRfct.countDown();
                }

                break;

        }

        return null;

    }

}
