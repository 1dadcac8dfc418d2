/*
 * Copies the command transaction results of a two-way job into the tour job response, converting
 * each one through CTRHandler. Generic results are added first and wireless M-Bus results second,
 * so the response keeps that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser;

import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.twoway.CTRHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGenericCTR;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJob;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMeteringPoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTR;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJobResponse;

public class TwoWayIntentionHandler implements HyTertiaryJobIntentionHandler {

    @Override
    public void processFromHyTertiary(DmMeteringPoint dmMeteringPoint, DmJob dmJob, IzarTourJobResponse response, IzarDataPackageInfo pack) {
        for (DmGenericCTR dmCtr : dmJob.getResponse().getCtrGeneric()) {
            response.addCommandTransactionResult(CTRHandler.convertGenericCtr(dmCtr));
        }
        // Wireless M-Bus results are handled in a separate loop because they use their own
        // converter.
        for (DmWMBusCTR dmCtr : dmJob.getResponse().getCtrWMBus()) {
            response.addCommandTransactionResult(CTRHandler.convertWMbusCtr(dmCtr));
        }

    }
}
