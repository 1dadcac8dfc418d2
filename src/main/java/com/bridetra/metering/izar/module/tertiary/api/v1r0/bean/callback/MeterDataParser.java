/*
 * Callbacks for meter data, delivered one record at a time or in chunks. The implementation also
 * supplies, per package, the settings that fix the chunk size.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;

import java.util.Collection;

public interface MeterDataParser<T extends IzarDataContext> extends Parser<T> {

    void onHytertiaryMeterData(T dataContext, IzarDataPackageInfo packageInfo, IzarMeterData meterData);

    void onHytertiaryMeterDataChunk(T dataContext, IzarDataPackageInfo packageInfo, Collection<IzarMeterData> meterDataChunk);

    MeterDataParsingSettings getMeterDataParsingSettings(T dataContext, IzarDataPackageInfo packageInfo);

    /**
     * Immutable holder for the chunk size; the constructor accepts any int without checking.
     */
    class MeterDataParsingSettings {
        private final int meterDataChunkSize;

        public MeterDataParsingSettings(int meterDataChunkSize) {
            this.meterDataChunkSize = meterDataChunkSize;
        }

        public int getMeterDataChunkSize() {
            return meterDataChunkSize;
        }

        /**
         * True only for size exactly 1; sizes 0, negative or above 1 all give false.
         */
        public boolean isSingleshot() {
            return meterDataChunkSize == 1;
        }
    }
}
