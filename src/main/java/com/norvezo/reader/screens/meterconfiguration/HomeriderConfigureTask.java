/*
 * Both branches block the calling thread on a one-count CountDownLatch until an asynchronous
 * callback releases it. Kind 0 shares its latch, an error holder and a one-element read array with
 * SelnoTecSubscriber, then rethrows the stored error or returns the stored read.
 */
package com.norvezo.reader.screens.meterconfiguration;

import app.callbacks.MultiCallbackAdapter;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Read;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.FatalErrorActivity;

import java.util.concurrent.CountDownLatch;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rx.Observable;

/**
 * Background work of the Homerider configuration screen.
 * Kind 0 reads the configured meter wirelessly and returns the read;
 * any other kind closes all RFCT master connections.
 */
public final class HomeriderConfigureTask implements BackgroundTask.CallableTask
{
	public final int kind;

	public final HomeriderLPWANConfigureActivity activity;

	public HomeriderConfigureTask(HomeriderLPWANConfigureActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
    public final Object call(ProgressReporter progressReporter) throws Exception {
		switch (kind) {
			default: {
				progressReporter.reportTextProgress(activity.getApplicationContext().getString(2131820594));
				CountDownLatch completionLatch = new CountDownLatch(1);
				try {
					// The wait ends only when the latch is released through the adapter that
					// received it; an interrupt shows the fatal error screen instead.
					SelnoTecManager.getInstance().closeAllRfctMastersAsync(false, new MultiCallbackAdapter(22, activity, completionLatch));
					completionLatch.await();
				} catch (InterruptedException e) {
					FatalErrorActivity.showFatalError(activity.getApplicationContext(), e);
				} finally {
					// Releases the latch on every exit path; counting down a latch already at zero
					// has no effect.
					completionLatch.countDown();
				}
		 		return null;
			}

			case 0: {
				Thread.sleep(500);
				// The read runs on the io scheduler but is observed on the main thread, so the
				// subscriber's callbacks need the main thread free; this call must therefore not
				// run on the main thread, or the await below would never return.
				Observable<Read> readDeffered = SelnoTecManager.getInstance().
						getReadDefered(activity.viewModel.getReplacementData().getMeter(), progressReporter).
						subscribeOn(Schedulers.io()).
						observeOn(AndroidSchedulers.mainThread());
				CountDownLatch completionLatch = new CountDownLatch(1);
				VolatileHolder<Exception> errorHolder = new VolatileHolder<>();
				progressReporter.reportTextProgress(activity.getApplicationContext().getString(2131821971));
				// A one-element array lets the subscriber hand the read back, since its callbacks
				// run on another thread.
				Read[] reads = new Read[]{null};
				SelnoTecSubscriber rs = new SelnoTecSubscriber(activity, completionLatch, errorHolder, reads);
				readDeffered.subscribe(rs);
				// Released by the subscriber's onCompleted or onError.
				completionLatch.await();
				Exception error = errorHolder.value;
				if (error != null) {
					throw error;
				} else {
					// Stays null when the stream completed without a non-null read value.
					return reads[0];
				}
			}
		}
	}
}
