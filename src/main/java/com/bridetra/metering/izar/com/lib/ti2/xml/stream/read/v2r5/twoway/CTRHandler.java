/*
 * Static converters between the Ti2 v2r5 XML beans for command transaction results, generic and
 * wireless M-Bus, and IzarCommandTransactionResult, in both directions. Each kind has three
 * overloads: a list version that converts only the first element, a bean-to-Izar version and an
 * Izar-to-bean version, each built on a private frame converter for its direction. Enums are
 * mapped by constant name through valueOf, so a name with no match in the target enum throws
 * IllegalArgumentException. Signal quality travels on Izar frames as a rec type string ("RSSI" or
 * "SNR") plus one value, and on bean frames as separate rssi and snr fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.twoway;

import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTRBasics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTRResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDirection;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGenericCTR;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGenericFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGenericFrameSequence;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMBusMessageType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioModeSelection;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRepetition;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResponseType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTransmissionSchedulerResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTR;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTRResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrameSequence;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionResultFrame;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarTransactionResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarTransactionResultMBus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.EnumIzarCommandTransactionType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.EnumIzarResponseType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This static handler contains only conversion functions.
 */
public final class CTRHandler {

    private static final Logger LOG = LoggerFactory.getLogger("CTRHandler");

    private CTRHandler() {

    }

    /**
     * Converts only the first entry; further entries are ignored, and a null or empty list yields
     * null.
     */
    public static IzarCommandTransactionResult convertGenericCtr(final List<DmGenericCTR> dmGenericCtrList) {
        final IzarCommandTransactionResult izarGenericCTR;

        if (dmGenericCtrList != null && !dmGenericCtrList.isEmpty()) {
            izarGenericCTR = convertGenericCtr(dmGenericCtrList.get(0));
        } else {
            izarGenericCTR = null;
        }

        return izarGenericCTR;
    }

    /**
     * Builds a generic bean frame from an Izar frame; the direction must be non-null because its
     * name is read unconditionally.
     */
    private static DmGenericFrame convertGenericFrame(final IzarCommandTransactionResultFrame iFrame) {
        final DmGenericFrame dmFrame = new DmGenericFrame();

        dmFrame.setTs(iFrame.getTime());
        dmFrame.setDir(DmDirection.valueOf(iFrame.getDirection().name()));

        if (iFrame.getData() != null) {
            // The HexString is written back as its text form; with null data the bean's data stays
            // unset.
            dmFrame.setData(iFrame.getData().toString());
        }

        // Constant-first equals keeps a null rec type safe; a rec type other than "SNR" or "RSSI"
        // leaves both signal fields empty.
        if ("SNR".equals(iFrame.getRecType())) {
            dmFrame.setSnr(iFrame.getRecVal());
        } else if ("RSSI".equals(iFrame.getRecType())) {
            dmFrame.setRssi(iFrame.getRecVal());
        }

        if (iFrame.getRepetition() != null) {
            dmFrame.setRepeated(DmRepetition.valueOf(iFrame.getRepetition().name()));
        }

        if (iFrame.getScheduleState() != null) {
            dmFrame.setSchedState(DmTransmissionSchedulerResult.valueOf(iFrame.getScheduleState().name()));
        }

        // The generic frame keeps the type as a plain string, so no enum lookup is needed here,
        // unlike the wMBus frame.
        dmFrame.setType(iFrame.getType());

        return dmFrame;
    }

    /**
     * Same first-entry rule as the generic list overload: null or empty gives null, and later
     * entries are ignored.
     */
    public static IzarCommandTransactionResult convertWMbusCtr(final List<DmWMBusCTR> dmwMBusCtrList) {
        final IzarCommandTransactionResult izarMbusCTR;

        if (dmwMBusCtrList != null && !dmwMBusCtrList.isEmpty()) {
            izarMbusCTR = convertWMbusCtr(dmwMBusCtrList.get(0));
        } else {
            izarMbusCTR = null;
        }

        return izarMbusCTR;
    }

    private static IzarCommandTransactionResultFrame convertWMbusFrame(final DmWMBusFrame dmFrame) {
        final IzarCommandTransactionResultFrame iFrame = new IzarCommandTransactionResultFrame(dmFrame.getTs(),
                IzarCommandTransactionResultFrame.Direction.valueOf(dmFrame.getDir().name()));

        if (dmFrame.getValue() != null) {
            // The value is trimmed before parsing, so surrounding whitespace from the XML text
            // does not reach HexString.
            iFrame.setData(new HexString(dmFrame.getValue().trim()));
        }

        // RSSI takes priority: a frame carrying both rssi and snr ends up with rec type "RSSI" and
        // its snr is dropped.
        if (dmFrame.getRssi() != null) {
            iFrame.setRecType("RSSI");
            iFrame.setRecVal(dmFrame.getRssi());

        } else if (dmFrame.getSnr() != null) {
            iFrame.setRecType("SNR");
            iFrame.setRecVal(dmFrame.getSnr());
        }

        iFrame.setRepetition(ParsingUtils.convert(dmFrame.getRepeated(), IzarCommandTransactionResultFrame.Repetition.class));

        iFrame.setScheduleState(ParsingUtils.convert(dmFrame.getSchedState(), IzarCommandTransactionResultFrame.ScheduleState.class));

        // The message type enum is kept by its constant name, which the reverse converter turns
        // back with DmMBusMessageType.valueOf.
        if (dmFrame.getType() != null) {
            iFrame.setType(dmFrame.getType().name());
        }
        return iFrame;
    }

    /**
     * The generic block and the frame sequence are dereferenced without checks, so both must be
     * present in the bean; the transaction is created as GENERIC under the bean's transaction id.
     */
    public static IzarCommandTransactionResult convertGenericCtr(final DmGenericCTR dmGenericCTR) {
        LOG.info("Found generic CommandTransactionResult.");

        final IzarCommandTransactionResult izarGenericCTR = new IzarCommandTransactionResult(
                EnumIzarCommandTransactionType.GENERIC, dmGenericCTR.getTransactionId());

        izarGenericCTR.setProtocol(dmGenericCTR.getProtocol());
        izarGenericCTR.setPhysicalLayer(dmGenericCTR.getPhy());

        // complete stores the completion time together with the result, mapped by name onto
        // IzarTransactionResult.
        izarGenericCTR.complete(dmGenericCTR.getGeneric().getCompletionTime(),
                IzarTransactionResult.valueOf(dmGenericCTR.getGeneric().getResult().name()));

        izarGenericCTR.setResponseType(ParsingUtils.convert(dmGenericCTR.getGeneric().getResponseType(), EnumIzarResponseType.class));

        // Extensions of the generic block are copied onto the result as tagged values through
        // ParsingUtils.
        ParsingUtils.applyTaggedValuesFrom(dmGenericCTR.getGeneric().getExtensions(), izarGenericCTR);

        for (final DmGenericFrame dmGenericFrame : dmGenericCTR.getFrames().getFrame()) {
            izarGenericCTR.addFrame(convertGenericFrame(dmGenericFrame));
        }

        return izarGenericCTR;
    }

    /**
     * Besides the generic block and frames, the radio mode must be non-null here because its name
     * is read directly.
     */
    public static IzarCommandTransactionResult convertWMbusCtr(final DmWMBusCTR dmwMBusCTR) {
        LOG.debug("Found MBus CommandTransactionResult.");

        final IzarCommandTransactionResult izarMbusCTR = new IzarCommandTransactionResult(
                EnumIzarCommandTransactionType.M_BUS, dmwMBusCTR.getTransactionId());

        izarMbusCTR.complete(dmwMBusCTR.getGeneric().getCompletionTime(),
                IzarTransactionResult.valueOf(dmwMBusCTR.getGeneric().getResult().name()));

        // The protocol is always the fixed string "wMBus", whatever the bean carries.
        izarMbusCTR.setProtocol("wMBus");
        izarMbusCTR.setRadioMode(dmwMBusCTR.getMode().name());

        // When a wMBus-specific result exists it becomes the protocol-specific result, and the
        // generic result name is also kept under "genericResult" in the additional data.
        if (dmwMBusCTR.getResult() != null) {
            izarMbusCTR.setProtocolSpecificResult(IzarTransactionResultMBus.valueOf(dmwMBusCTR.getResult().name()));
            izarMbusCTR.addAdditionalData("genericResult", dmwMBusCTR.getGeneric().getResult().name());
        }

        izarMbusCTR.setResponseType(ParsingUtils.convert(dmwMBusCTR.getGeneric().getResponseType(), EnumIzarResponseType.class));

        ParsingUtils.applyTaggedValuesFrom(dmwMBusCTR.getGeneric().getExtensions(), izarMbusCTR);

        for (final DmWMBusFrame dmWmbusFrame : dmwMBusCTR.getFrames().getFrame()) {
            izarMbusCTR.addFrame(convertWMbusFrame(dmWmbusFrame));
        }

        return izarMbusCTR;
    }

    /**
     * Reverse of the generic conversion; the result must be non-null because its name is read,
     * while the response type is optional.
     */
    public static DmGenericCTR convertGenericCtr(final IzarCommandTransactionResult ctrResult) {
        LOG.info("Found generic CommandTransactionResult.");

        final DmGenericCTR dmGenericCTR = new DmGenericCTR();

        dmGenericCTR.setTransactionId(ctrResult.getTransactionUuid());
        dmGenericCTR.setProtocol(ctrResult.getProtocol());

        final DmCTRBasics generic = new DmCTRBasics();
        dmGenericCTR.setGeneric(generic);
        if (ctrResult.getResponseType() != null) {
            generic.setResponseType(DmResponseType.valueOf(ctrResult.getResponseType().name()));
        }
        generic.setCompletionTime(ctrResult.getCompletionTime());
        generic.setResult(DmCTRResult.valueOf(ctrResult.getResult().name()));

        // A fresh frame sequence is set first because frames are appended through
        // getFrames().getFrame().
        dmGenericCTR.setFrames(new DmGenericFrameSequence());

        for (final IzarCommandTransactionResultFrame iFrame : ctrResult.getFrames()) {
            final DmGenericFrame convertedFrame = convertGenericFrame(iFrame);
            dmGenericCTR.getFrames().getFrame().add(convertedFrame);
        }

        return dmGenericCTR;
    }

    /**
     * Turns a generic bean frame into an Izar frame; as in the wMBus version, RSSI is preferred
     * when both signal values are present.
     */
    private static IzarCommandTransactionResultFrame convertGenericFrame(final DmGenericFrame dmCtrGeneric) {
        final IzarCommandTransactionResultFrame iFrame = new IzarCommandTransactionResultFrame(dmCtrGeneric.getTs(),
                IzarCommandTransactionResultFrame.Direction.valueOf(dmCtrGeneric.getDir().name()));

        iFrame.setData(new HexString(dmCtrGeneric.getData()));

        if (dmCtrGeneric.getRssi() != null) {
            iFrame.setRecType("RSSI");
            iFrame.setRecVal(dmCtrGeneric.getRssi());

        } else if (dmCtrGeneric.getSnr() != null) {
            iFrame.setRecType("SNR");
            iFrame.setRecVal(dmCtrGeneric.getSnr());
        }

        iFrame.setRepetition(ParsingUtils.convert(dmCtrGeneric.getRepeated(), IzarCommandTransactionResultFrame.Repetition.class));

        iFrame.setScheduleState(ParsingUtils.convert(dmCtrGeneric.getSchedState(), IzarCommandTransactionResultFrame.ScheduleState.class));

        // The type string is copied unchanged, since both sides hold it as a string.
        iFrame.setType(dmCtrGeneric.getType());
        return iFrame;
    }

    private static DmWMBusFrame convertWMbusFrame(final IzarCommandTransactionResultFrame iFrame) {
        final DmWMBusFrame dmFrame = new DmWMBusFrame();

        dmFrame.setTs(iFrame.getTime());
        // The direction maps by name onto DmDirection, so the Izar direction must be non-null.
        dmFrame.setDir(DmDirection.valueOf(iFrame.getDirection().name()));

        if (iFrame.getData() != null) {
            dmFrame.setValue(iFrame.getData().toString());
        }

        if ("SNR".equals(iFrame.getRecType())) {
            dmFrame.setSnr(iFrame.getRecVal());
        } else if ("RSSI".equals(iFrame.getRecType())) {
            dmFrame.setRssi(iFrame.getRecVal());
        }

        // The repetition, schedule state and type are optional.
        if (iFrame.getRepetition() != null) {
            dmFrame.setRepeated(DmRepetition.valueOf(iFrame.getRepetition().name()));
        }

        if (iFrame.getScheduleState() != null) {
            dmFrame.setSchedState(DmTransmissionSchedulerResult.valueOf(iFrame.getScheduleState().name()));
        }

        if (iFrame.getType() != null) {
            // The stored type string must equal a DmMBusMessageType constant name, for example one
            // produced by the wMBus frame converter above.
            dmFrame.setType(DmMBusMessageType.valueOf(iFrame.getType()));
        }

        return dmFrame;
    }

    /**
     * Izar result to wMBus bean; a missing radio mode defaults to C2, otherwise the string must
     * name a DmRadioModeSelection constant.
     */
    public static DmWMBusCTR convertWMbusCtr(final IzarCommandTransactionResult teafResult) {
        final DmWMBusCTR dmWmBusCTR = new DmWMBusCTR();

        if (teafResult.getRadioMode() == null) {
            dmWmBusCTR.setMode(DmRadioModeSelection.C2);
        } else {
            dmWmBusCTR.setMode(DmRadioModeSelection.valueOf(teafResult.getRadioMode()));
        }

        // The wMBus-specific result is optional and is written only when present.
        if (teafResult.getProtocolSpecificResult() != null) {
            dmWmBusCTR.setResult(DmWMBusCTRResult.valueOf(teafResult.getProtocolSpecificResult().name()));
        }

        dmWmBusCTR.setTransactionId(teafResult.getTransactionUuid());

        final DmCTRBasics generic = new DmCTRBasics();
        dmWmBusCTR.setGeneric(generic);
        if (teafResult.getResponseType() != null) {
            generic.setResponseType(DmResponseType.valueOf(teafResult.getResponseType().name()));
        }

        generic.setCompletionTime(teafResult.getCompletionTime());
        // The generic result is required: its name is read unconditionally and must match a
        // DmCTRResult constant.
        generic.setResult(DmCTRResult.valueOf(teafResult.getResult().name()));

        // The new frame sequence must be in place before the loop appends converted frames to it.
        dmWmBusCTR.setFrames(new DmWMBusFrameSequence());

        for (final IzarCommandTransactionResultFrame dmFrame : teafResult.getFrames()) {
            final DmWMBusFrame iFrame = convertWMbusFrame(dmFrame);
            dmWmBusCTR.getFrames().getFrame().add(iFrame);
        }

        return dmWmBusCTR;
    }
}
