/*
 * Converts one parsed v2r5 command package (DmDCP) into an IzarDeviceCommandPackage. The public
 * convert walks each optional list in the source (acknowledgements, status requests, cancel
 * requests, wireless M-Bus transactions and generic transactions) and passes every element to a
 * private convert overload, chosen by the element's static type. Each result is added to the
 * package in source order. Nested parts such as transaction basics, radio metadata and command
 * sequences go through further overloads of the same name. Apart from the logger, no state is
 * kept, so calls do not depend on one another.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.twoway;

import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.HyTertiaryV2R5ConvertUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOBasics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOCancelRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOListRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOStatusRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDCP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGenericCTO;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxMetaData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTO;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommand;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequence;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarPriority;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarDeviceCommandPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.EnumIzarResponseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.IzarBasicCommandTransactionInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.generic.IzarGenericCommandTransaction;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.mbus.IzarWMBusCommandTransaction;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandAcknowledgement;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandCancel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandListRequest;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandStatusRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DCPHandler {
    private static final Logger LOG = LoggerFactory.getLogger("DCPHandler");

    /**
     * Only static methods are offered, so construction is blocked.
     */
    private DCPHandler() {

    }

    /**
     * A null list is skipped, and an empty list adds nothing. Either way the returned package
     * still carries the given info. The dcp argument itself must not be null, since its getters
     * are called at once.
     */
    public static IzarDeviceCommandPackage convert(final DmDCP dcp, final IzarDataPackageInfo info) {
        final IzarDeviceCommandPackage idcp = new IzarDeviceCommandPackage(info);
        if (dcp.getCtrAck() != null) {
            for (final DmCTOAcknowledgement acknowledgement : dcp.getCtrAck()) {
                idcp.addAcknowledge(convert(acknowledgement));
            }
        }
        if (dcp.getCtStatusReq() != null) {
            for (final DmCTOStatusRequest request : dcp.getCtStatusReq()) {
                idcp.addStatusRequest(convert(request));
            }
        }
        if (dcp.getCtCancelReq() != null) {
            for (final DmCTOCancelRequest request : dcp.getCtCancelReq()) {
                idcp.addCancel(convert(request));
            }
        }
        if (dcp.getCtoWMBus() != null) {
            for (final DmWMBusCTO cto : dcp.getCtoWMBus()) {
                idcp.addWMbusCTO(convert(cto));
            }
        }
        if (dcp.getCtoGeneric() != null) {
            for (final DmGenericCTO cto : dcp.getCtoGeneric()) {
                idcp.addGenericCto(convert(cto));
            }
        }
        // MIOTY transactions are not converted; a non-empty list only logs a warning, and its
        // entries are dropped from the result.
        if (dcp.getCtoMiotyFM() != null && !dcp.getCtoMiotyFM().isEmpty()) {
            LOG.warn("MIOTY CTO not yet supported!");
        }
        // Unlike the lists above, the list request is passed on even when absent. The helper turns
        // a null request into null, so the package's list request is set to null rather than left
        // untouched.
        idcp.setListRequest(convert(dcp.getCtListReq()));
        return idcp;
    }

    /**
     * The transaction id and protocol are fixed at construction, and the physical description is
     * delegated to the shared v2r5 utilities. Each command string becomes a HexString in list
     * order, so the order of the APL commands is kept.
     */
    private static IzarGenericCommandTransaction convert(final DmGenericCTO cto) {
        final IzarGenericCommandTransaction transaction = new IzarGenericCommandTransaction(cto.getTransactionId(), cto.getProtocol());
        transaction.setPhysical(HyTertiaryV2R5ConvertUtils.convertPhyDescription(cto.getPhy()));
        transaction.setGeneric(convert(cto.getGeneric()));
        if (cto.getCommand() != null) {
            for (final String s : cto.getCommand()) {
                transaction.addPlainAplCommand(new HexString(s));
            }
        }
        return transaction;
    }

    /**
     * The basics and the transmit metadata are converted first, because the constructor needs
     * both. Neither may be null here, since each helper calls getters on its argument.
     */
    private static IzarWMBusCommandTransaction convert(final DmWMBusCTO cto) {
        final IzarWMBusCommandTransaction transaction = new IzarWMBusCommandTransaction(convert(cto.getGeneric()), convert(cto.getTxMeta()), cto.getTransactionId());
        if (cto.getSequences() != null) {
            // Only the wrapper is checked for null; the inner sequence list is iterated directly,
            // so it must be non-null whenever the wrapper is present.
            for (final DmWMBusCommandSequence sequence : cto.getSequences().getSequence()) {
                transaction.addSequence(convert(sequence));
            }
        }
        transaction.setRtuSize(cto.getRtuSize());
        // COPY is passed as the fallback constant for the delay mode string.
        transaction.setResponseDelayMode(
                ParsingUtils.convert(cto.getResponseDelayMode(), IzarWMBusCommandTransaction.ResponseDelayMode.class, IzarWMBusCommandTransaction.ResponseDelayMode.COPY)
        );

        return transaction;
    }

    /**
     * intValue narrows the start and end bounds to int, and both bounds must be non-null. Every
     * command keeps its hex value and takes its type as the enum constant's name. For example, a
     * command whose type constant is named X is recorded with the type string "X".
     */
    private static IzarWMBusCommandTransaction.IzarMBusCommandSequence convert(final DmWMBusCommandSequence sequence) {
        final IzarWMBusCommandTransaction.IzarMBusCommandSequence sequence1 = new IzarWMBusCommandTransaction.IzarMBusCommandSequence(sequence.getStartFrom().intValue(), sequence.getStartEnd().intValue());
        for (final DmWMBusCommand command : sequence.getCommand()) {
            sequence1.addCommand(new IzarWMBusCommandTransaction.IzarWMBusCommand(new HexString(command.getValue()), command.getType().name()));
        }
        return sequence1;
    }

    /**
     * Device address and validity time are fixed through the constructor. Execution time and RF
     * adaptor address are copied as they are. Priority and response type are mapped by enum name
     * with no fallback argument, unlike the radio settings below.
     */
    private static IzarBasicCommandTransactionInfo convert(final DmCTOBasics basics) {
        final IzarBasicCommandTransactionInfo info = new IzarBasicCommandTransactionInfo(basics.getDeviceAddress(), basics.getValidityTime());
        info.setExecutionTime(basics.getExecutionTime());
        info.setRfAdaptorAddress(basics.getRfAdaptorAddress());
        info.setPriority(ParsingUtils.convert(basics.getPriority(), EnumIzarPriority.class));
        info.setResponseType(ParsingUtils.convert(basics.getResponseType(), EnumIzarResponseType.class));
        return info;
    }

    /**
     * Only the R5 branch fills in fields. Each of its four enums maps from the source string, with
     * the default given as the third argument: AUTO, ONCE, LONG or WORSE_THAN_TEN_PPM. In every
     * other case the object is returned exactly as constructed.
     */
    private static IzarWMBusCommandTransaction.IzarWMBusRadioInformation convert(final DmTxMetaData data) {
        final IzarWMBusCommandTransaction.IzarWMBusRadioInformation information = new IzarWMBusCommandTransaction.IzarWMBusRadioInformation();
        if (data.getR5() != null) {
            information.setType(ParsingUtils.convert(data.getR5().getType(), IzarWMBusCommandTransaction.RadioMode.class, IzarWMBusCommandTransaction.RadioMode.AUTO));
            information.setCoreFrameHandling(ParsingUtils.convert(data.getR5().getCoreFrameHandling(), IzarWMBusCommandTransaction.CoreFrameHandling.class,
                    IzarWMBusCommandTransaction.CoreFrameHandling.ONCE));
            information.setExtensionBlockInterval(ParsingUtils.convert(data.getR5().getExtensionBlockInterval(), IzarWMBusCommandTransaction.ExtensionBlockInterval.class,
                    IzarWMBusCommandTransaction.ExtensionBlockInterval.LONG));
            information.setCrystalTolerance(ParsingUtils.convert(data.getR5().getCrystalTolerance(), IzarWMBusCommandTransaction.CrystalTolerance.class,
                    IzarWMBusCommandTransaction.CrystalTolerance.WORSE_THAN_TEN_PPM));
            return information;
        }
        if (data.getTc() != null) {

            return information;
        }
        if (data.getPlmli() != null) {

            return information;
        }
        return information;
    }

    /**
     * The request carries no data to copy; only its presence matters. A present request yields an
     * empty IzarCommandListRequest, and an absent one yields null.
     */
    private static IzarCommandListRequest convert(final DmCTOListRequest request) {
        if (request != null) {
            return new IzarCommandListRequest();
        }
        return null;
    }

    private static IzarCommandCancel convert(final DmCTOCancelRequest request) {
        final IzarCommandCancel cancel = new IzarCommandCancel(request.getTransactionId());
        // Force is false only when forceClose is explicitly false. For example, null gives true,
        // true gives true and false gives false.
        cancel.setForce(request.getForceClose() == null || request.getForceClose());
        return cancel;
    }

    private static IzarCommandStatusRequest convert(final DmCTOStatusRequest request) {
        return new IzarCommandStatusRequest(request.getTransactionId());
    }

    private static IzarCommandAcknowledgement convert(final DmCTOAcknowledgement acknowledgement) {
        return new IzarCommandAcknowledgement(acknowledgement.getTransactionId());
    }
}
