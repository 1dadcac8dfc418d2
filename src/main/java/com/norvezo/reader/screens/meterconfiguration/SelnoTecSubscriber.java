/*
 * Shares its latch, error holder and read array with the waiting HomeriderConfigureTask, which
 * resumes once onCompleted or onError releases the latch.
 */
package com.norvezo.reader.screens.meterconfiguration;

import com.norvezo.common.Result;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.ReadType;

import java.util.concurrent.CountDownLatch;

import org.joda.time.DateTime;

import rx.Observer;

/**
 * The subscriber of a wireless read after configuration. A delivered read is saved and
 * returned as the activity result. On error a skip read is saved and the configuration
 * is cancelled.
 */
public final class SelnoTecSubscriber implements Observer
{
	/**
	 * A count of one, so the first of onCompleted or onError unblocks the task.
	 */
	public final CountDownLatch completionLatch;
	public final VolatileHolder errorHolder;
	/**
	 * One-element array whose slot 0 receives the delivered read.
	 */
	public final Read[] reads;
	public final HomeriderLPWANConfigureActivity activity;

	public SelnoTecSubscriber(HomeriderLPWANConfigureActivity activity, CountDownLatch completionLatch, VolatileHolder errorHolder, Read[] reads) {
		this.completionLatch = completionLatch;
		this.errorHolder = errorHolder;
		this.activity = activity;
		this.reads = reads;
	}

	@Override
    public void onCompleted() {
		// No value is checked here; if nothing was delivered, reads[0] stays null and the task
		// returns null.
		this.completionLatch.countDown();
	}

	@Override
	public void onError(Throwable throwable) {
		// Stored before the countdown, so the task sees the error once its await returns.
		errorHolder.value = (Exception)throwable;
		activity.viewModel.getReplacementData().setErrorReading(true);
		// The task may resume and rethrow while the skip read below is still being built and
		// saved.
		this.completionLatch.countDown();
		HomeriderLPWANConfigureActivity.LOG.debug("Could not get wireless read after configuration so saving a skip");

		DateTime readDate = DateTime.now();
		ReadEntity re = new ReadEntity();
		re.setReadType(ReadType.Skip);
		re.setReadDate(readDate);
		re.putTag("skip-configuration");
		re.putLocation(ReaderLocationManager.getLocation());
		re.setComment("Failed to read after configuration");
		Meter meter = activity.viewModel.getReplacementData().getMeter();
		// The skip read is tied to the meter by its mid, with the current time, tag and location
		// set above.
		re.setMid(meter.getMid());
		activity.saveReadAndUpdateRouteItem(new Read(meter, re));
		activity.cancelConfiguration();
	}

	/**
	 * A null result or a result with a null value is ignored, leaving reads[0] null and the
	 * activity open.
	 */
	public void onNext(Result<Read, ReaderException> readResult) {
		if( readResult != null && readResult.getValue() != null)
		{
			reads[0] = readResult.getValue(); // as async the caller cannot get hold of it otherwise
			activity.saveReadAndUpdateRouteItem(readResult.getValue());

			// Meter id and read id go into the activity's own result intent, returned with its
			// stored result code.
			activity.resultIntent.putExtra("meter_id", activity.viewModel.getReplacementData().getMeter().getId());
			activity.resultIntent.putExtra("read_id", Read.getReadId(readResult.getValue()));
			activity.setResult(activity.resultCode, activity.resultIntent);
			activity.finish(); // close it with the result

		}
	}

	@Override
	public void onNext(Object readResult) {
		onNext((Result<Read, ReaderException>) readResult);
	}
}
