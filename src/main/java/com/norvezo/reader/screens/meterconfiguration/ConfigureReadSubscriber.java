/*
 * Receives the outcome of a read taken after meter configuration, as an rx Observer, and hands it
 * back to the owning configure activity. A successful Result value is stored in readHolder[0],
 * saved with the replacement data, and returned to the caller through the activity's result intent
 * before the activity finishes. An error is kept in exceptionHolder, flags the replacement data as
 * an errored reading, and is recorded as a skip read before the configuration is cancelled.
 * Completion and error both count down the shared latch, so a thread waiting on it resumes once
 * the stream ends either way.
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

public final class ConfigureReadSubscriber implements rx.Observer<Object> {
    public final HomeriderLPWANConfigureActivity activity;
    /**
     * Counted down by onCompleted and onError but not by onNext, so a waiter is released only when
     * the stream terminates.
     */
    public final CountDownLatch completionLatch;
    public final VolatileHolder exceptionHolder;
    /**
     * Single-slot array the caller reads after waiting; slot 0 receives the successful read.
     */
    public final Read[] readHolder;

    public ConfigureReadSubscriber(HomeriderLPWANConfigureActivity activity, CountDownLatch completionLatch, VolatileHolder exceptionHolder, Read[] readHolder) {
        this.activity = activity;
        this.completionLatch = completionLatch;
        this.exceptionHolder = exceptionHolder;
        this.readHolder = readHolder;
    }

    @Override
    public void onCompleted() {
        this.completionLatch.countDown();
    }

    @Override
    public void onError(Throwable exception) {
        // Set before the latch is counted down, so whoever the latch releases can already find the
        // failure here.
        this.exceptionHolder.value = (Exception) exception;
        this.activity.viewModel.getReplacementData().setErrorReading(true);
        this.completionLatch.countDown();
        HomeriderLPWANConfigureActivity.logger.debug("Could not get wireless read after configuration so saving a skip");
        // Record a skip read so the failed configuration is still tracked
        DateTime readDate = DateTime.now();
        ReadEntity entity = new ReadEntity();
        entity.setReadType(ReadType.Skip);
        entity.setReadDate(readDate);
        entity.putTag("skip-configuration");
        entity.putLocation(ReaderLocationManager.getLocation());
        entity.setComment("Failed to read after configuration");
        // The skip read is tied to the meter under replacement through its mid.
        Meter meter = this.activity.viewModel.getReplacementData().getMeter();
        entity.setMid(meter.getMid());
        this.activity.saveReadWithReplacement(new Read(meter, entity));
        this.activity.cancelConfiguration();
    }

    @Override
    public void onNext(Object o) {
        Result<Read, ReaderException> result = (Result<Read, ReaderException>) o;
        // A null Result, or one without a value, is ignored, and the activity stays open.
        if (result == null || result.getValue() == null) {
            return;
        }
        this.readHolder[0] = result.getValue();
        this.activity.saveReadWithReplacement(result.getValue());
        // The caller gets the meter id and the new read id back through the result intent.
        this.activity.resultIntent.putExtra("meter_id", this.activity.viewModel.getReplacementData().getMeter().getId());
        this.activity.resultIntent.putExtra("read_id", Read.getReadId(result.getValue()));
        this.activity.setResult(this.activity.resultCode, this.activity.resultIntent);
        this.activity.finish();
    }
}
