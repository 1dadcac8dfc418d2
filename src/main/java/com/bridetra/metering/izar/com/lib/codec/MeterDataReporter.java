/*
 * Forwards meter data elements to a MeterDataParser callback, either one at a time or in batches.
 * With a chunk size of 1 or less, each non-null element goes straight to onHytertiaryMeterData;
 * otherwise elements collect in a pending list that is sent through onHytertiaryMeterDataChunk
 * once it reaches the chunk size. Callers must call report() after the last element so that a
 * partial batch is still delivered.
 */
package com.bridetra.metering.izar.com.lib.codec;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.MeterDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;

import java.util.LinkedList;
import java.util.List;

/**
 * Collects meter data elements and passes them to the given {@link MeterDataParser}.
 * Enables single or chunked uploading.
 */
public class MeterDataReporter<T extends IzarDataContext> {

    private final MeterDataParser<T> meterDataParser;
    protected final T streamContext;
    protected final IzarDataPackageInfo dataPackageInfo;

    private final int chunkSize;
    private final List<IzarMeterData> pendingElements = new LinkedList<>();

    public MeterDataReporter(final MeterDataParser<T> meterDataParser, final T streamContext, final IzarDataPackageInfo dataPackageInfo,
            final int chunkSize) {
        this.meterDataParser = meterDataParser; // NOSONAR
        this.streamContext = streamContext;
        this.dataPackageInfo = dataPackageInfo;
        this.chunkSize = chunkSize;
    }

    public void report(final IzarMeterData meterDataElement) {
        if (meterDataElement == null) {
            return;
        }
        // A chunk size of 0, 1 or a negative number turns buffering off entirely.
        if (chunkSize <= 1) {
            meterDataParser.onHytertiaryMeterData(streamContext, dataPackageInfo, meterDataElement);
        } else {
            pendingElements.add(meterDataElement);
            // With a chunk size of 3, the third element added triggers a chunk of three and leaves
            // the list empty for the next batch.
            if (pendingElements.size() >= chunkSize) {
                report();
            }
        }
    }

    /**
     * Report any pending element.
     * Should be called after handling of all elements to report the remaining ones.
     */
    public void report() {
        if (pendingElements.isEmpty()) {
            return;
        }
        // The same list instance is passed and then cleared, so the parser sees these elements
        // only during this call unless it copies them.
        meterDataParser.onHytertiaryMeterDataChunk(streamContext, dataPackageInfo, pendingElements);
        pendingElements.clear();
    }
}
