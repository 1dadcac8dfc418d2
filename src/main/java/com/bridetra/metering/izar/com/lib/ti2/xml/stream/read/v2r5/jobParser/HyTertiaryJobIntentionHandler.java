package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJob;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMeteringPoint;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJobResponse;

/**
 * Handles V2R5 responses based on the intention of the job that requested the data.
 */
public interface HyTertiaryJobIntentionHandler {
    /**
     * Implementations write their result into response rather than returning it. meterData is the
     * package the job data arrived in.
     */
    void processFromHyTertiary(DmMeteringPoint meteringPoint, DmJob job, IzarTourJobResponse response,
                               IzarDataPackageInfo meterData);
}
