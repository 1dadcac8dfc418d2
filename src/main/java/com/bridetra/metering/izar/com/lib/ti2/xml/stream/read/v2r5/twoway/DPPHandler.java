/*
 * Converts one parsed v2r5 response package (DmDPP) into an IzarDeviceCommandResponsePackage. The
 * public convert walks the optional acknowledgement, status-response and cancel-response lists,
 * plus the single list response, and maps each element through a private convert overload chosen
 * by its type. Wireless M-Bus and generic command transaction results go to CTRHandler instead,
 * and all of them land in one shared result list. Elements are added in source order, and no state
 * is kept between calls.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.twoway;

import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOCancelResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOListResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOStatusReport;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOStatusResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDPP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGenericCTR;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTR;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarDeviceCommandResponsePackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandAcknowledgement;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandCancelResponse;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandListResponse;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandStatusResponse;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarTransactionStatus;

public final class DPPHandler {
    /**
     * Only static methods are offered, so construction is blocked.
     */
    private DPPHandler() {

    }

    /**
     * Null lists are skipped. The list response is set only when present, so it stays at the
     * package's initial value otherwise.
     */
    public static IzarDeviceCommandResponsePackage convert(final DmDPP dpp, final IzarDataPackageInfo info) {
        final IzarDeviceCommandResponsePackage idcrp = new IzarDeviceCommandResponsePackage(info);
        if (dpp.getCtoAck() != null) {
            for (final DmCTOAcknowledgement acknowledgement : dpp.getCtoAck()) {
                idcrp.addAcknowledge(convert(acknowledgement));
            }
        }
        if (dpp.getCtStatusRsp() != null) {
            for (final DmCTOStatusResponse response : dpp.getCtStatusRsp()) {
                idcrp.addStatusResponse(convert(response));
            }
        }
        if (dpp.getCtCancelRsp() != null) {
            for (final DmCTOCancelResponse response : dpp.getCtCancelRsp()) {
                idcrp.addCancelResponse(convert(response));
            }
        }
        if (dpp.getCtListRsp() != null) {
            idcrp.setListResponse(convert(dpp.getCtListRsp()));
        }

        // Wireless M-Bus results are added before generic ones, so in the combined result list
        // every M-Bus result comes before any generic result.
        if (dpp.getCtrWMBus() != null) {
            for (final DmWMBusCTR ctr : dpp.getCtrWMBus()) {
                idcrp.addResult(CTRHandler.convertWMbusCtr(ctr));
            }
        }
        if (dpp.getCtrGeneric() != null) {
            for (final DmGenericCTR ctr : dpp.getCtrGeneric()) {
                idcrp.addResult(CTRHandler.convertGenericCtr(ctr));
            }
        }
        return idcrp;
    }

    /**
     * Each status report becomes a TransactionReport. An unrecognised or missing status string is
     * mapped with UNKNOWN as the fallback. RF adaptor address and execution time are copied after
     * construction, and the report list itself is iterated without a null check.
     */
    private static IzarCommandListResponse convert(final DmCTOListResponse response) {
        final IzarCommandListResponse response1 = new IzarCommandListResponse();
        for (final DmCTOStatusReport report : response.getStatusReport()) {
            final IzarCommandListResponse.TransactionReport report1 = new
                    IzarCommandListResponse.TransactionReport(
                    report.getTransactionId(),
                    ParsingUtils.convert(report.getStatus(), IzarTransactionStatus.class, IzarTransactionStatus.UNKNOWN),
                    report.getDeviceAddress(),
                    report.getValidityTime()
            );
            report1.setRfAdaptorAddress(report.getRfAdaptorAddress());
            report1.setExecutionTime(report.getExecutionTime());
            response1.addStatusReport(report1);
        }

        return response1;
    }

    private static IzarCommandCancelResponse convert(final DmCTOCancelResponse response) {
        // The cancel result is mapped by enum name with no fallback argument, unlike the status
        // mappings in this class.
        return new IzarCommandCancelResponse(response.getTransactionId(), ParsingUtils.convert(response.getCancelResult(), IzarCommandCancelResponse.CancelResult.class));
    }

    private static IzarCommandStatusResponse convert(final DmCTOStatusResponse response) {
        // The status is mapped with UNKNOWN as the fallback, as in the list-response reports.
        return new IzarCommandStatusResponse(response.getTransactionId(), ParsingUtils.convert(response.getStatus(), IzarTransactionStatus.class, IzarTransactionStatus.UNKNOWN));
    }

    private static IzarCommandAcknowledgement convert(final DmCTOAcknowledgement acknowledgement) {
        return new IzarCommandAcknowledgement(acknowledgement.getTransactionId());
    }
}
