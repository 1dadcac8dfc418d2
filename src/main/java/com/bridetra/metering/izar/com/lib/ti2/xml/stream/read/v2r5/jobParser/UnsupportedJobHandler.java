/*
 * Fallback for job intentions that have no dedicated handler. It logs a warning and marks the tour
 * job response as FAIL with a fixed failure text, without adding any data.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJob;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMeteringPoint;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJobResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UnsupportedJobHandler implements HyTertiaryJobIntentionHandler {

    private static final Logger LOG = LoggerFactory.getLogger(UnsupportedJobHandler.class);

    @Override
    public final void processFromHyTertiary(DmMeteringPoint dmMeteringPoint, DmJob dmJob, IzarTourJobResponse response,
                                            IzarDataPackageInfo pack) {
        LOG.warn("Unsupported Job Intention.");
        // The state and the details are set together, so the response both fails and says why.
        response.setResultState(IzarTourJobResponse.ResultState.FAIL);
        response.setFailureDetails("Unsupported Job Intention.");
    }
}
