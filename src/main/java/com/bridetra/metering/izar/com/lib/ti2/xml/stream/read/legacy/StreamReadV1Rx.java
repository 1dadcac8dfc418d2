/*
 * Reads a Ti2 version 1 tertiary XML package from a StAX reader and hands its contents to a data
 * stream callback. read takes the package info from an optional leading info element, asks the
 * callback for a handler and, for ADP or MDP content, passes control to readMdp. readMdp checks
 * the payload's first child: recData streams md records through readMdpMds, while tourData rewinds
 * the buffered byte stream and gives the raw bytes to the tour parser. readMdpMds turns each md
 * into wireless or wired M-Bus meter data, or merges manual readings per device, and reports them
 * before the parser's after hook runs in a finally block.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.legacy;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.codec.MeterDataReporter;
import com.bridetra.metering.izar.com.lib.hexkey.mbus.MBusMeterDataFactory;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Man;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Md;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmReceptionValueType;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.CallbackResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.MeterDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.IzarLegacyManualMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegram;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegramData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegramValue;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Tertiary incoming stream handler for Ti2-Version 1.
 * 
 */
public final class StreamReadV1Rx {

    /** Singleton. */
    public static final StreamReadV1Rx INSTANCE = new StreamReadV1Rx();

    // === [ Constants ] ===============================================================================================

    private static final Logger LOG = LoggerFactory.getLogger("StreamReadV1Rx"); //$NON-NLS-1$

    // === [ Construction ] ============================================================================================

    private StreamReadV1Rx() {
        // Private, so INSTANCE is the only instance that code outside this class can use.
        super();
    }

    // === [ Operations ] ==============================================================================================

    @SuppressWarnings("unchecked")
    private <T extends IzarDataContext> void readMdp(final T context, final XMLStreamReader reader, final IDataStreamCallback<T> callback, final IzarDataPackageInfo packageInfo, final BufferedInputStream bis) throws IOException {
        try {
            // The reader sits on the content-type element left by extractDataPackageInfo; this
            // moves to its first child. If that element is empty, nextTag stops on its end tag,
            // neither name below matches, and nothing is reported.
            reader.nextTag();

            if ("recData".equals(reader.getLocalName())) {
                reader.nextTag();
                readMdpMds(context, reader, callback.getMeterDataParser(context, packageInfo), packageInfo);
            } else if ("tourData".equals(reader.getLocalName())) {
                LOG.info("Reading tour in V1x stream parsing -> skipping stream, using bytes");
                // Rewinds to the caller's mark, so the stream must have been marked before XML
                // parsing began and must still be within the mark's read limit; otherwise reset
                // throws IOException.
                bis.reset();
                // Reads every byte from the mark to the end, so the tour parser gets the whole
                // document, not only the tourData element.
                final byte[] mdpRawData = IOUtils.toByteArray(bis);

                // Example: source uid "S1" and timestamp 1000 give the message uid
                // "S1_1000_MDP.XML".
                packageInfo.setMessageUid(packageInfo.getSourceUid() + "_" + packageInfo.getTimestamp() + "_MDP.XML");
                callback.getTourParser(context, packageInfo).onHytertiaryLegacyTourBytes(context, packageInfo, mdpRawData);
            }

        } catch (XMLStreamException xse) {
            // XML errors are wrapped so callers only have to handle IOException.
            throw new IOException(xse);
        }
    }

    private <T extends IzarDataContext> void readMdpMds(final T context, final XMLStreamReader reader, final MeterDataParser<T> meterDataParser, final IzarDataPackageInfo
        packageInfo) throws IOException {
        final T parserSpecificContext = meterDataParser.getParserSpecificContext(context, packageInfo);
        // The chunk size comes from settings for the parser-specific context, so it must be
        // obtained after that context exists.
        final int iMdpChunkSize = meterDataParser.getMeterDataParsingSettings(parserSpecificContext, packageInfo).getMeterDataChunkSize();
        final MeterDataReporter<T> meterDataReporter = new MeterDataReporter<T>(meterDataParser, parserSpecificContext, packageInfo, iMdpChunkSize);

        // before is called outside the try block, so if it throws, neither the final report nor
        // after runs.
        meterDataParser.before(parserSpecificContext, packageInfo);
        // Counts only M-Bus records; manual meter data merged below is not included.
        long metersCount = 0;
        try {

            final LegacyV1RxXMLReaderWithoutNamespace rxReader = new LegacyV1RxXMLReaderWithoutNamespace(reader);

            // Keyed by the synthesized device id, so several man elements for the same device
            // number and medium end up in one record.
            final Map<String, IzarLegacyManualMeterData> mapMeterIdToManualMeterData = new HashMap<String, IzarLegacyManualMeterData>();

            while (rxReader.hasNext()) {

                // Skips whitespace or end tags left after the previous md so the name check below
                // sees a start element.
                if (!(rxReader.isStartElement())) {
                    rxReader.nextTag();
                }

                // The loop stops at the first start element that is not md; any elements after it
                // are never read.
                if ("md".equals(rxReader.getLocalName())) {

                    final Md md = StreamBeanReader.INSTANCE.read(Md.class, rxReader, false);
                    final long timestampInMs = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(md.getTime());

                    IzarMeterData mbusMeterData = null;

                    // Precedence is radio data, then wired data, then manual data; an md carrying
                    // none of them produces no output.
                    if (md.getRa() != null) {
                        LOG.debug("Processing mBus radio data.");
                        // trimToEmpty turns a null value into an empty string and strips
                        // surrounding whitespace before hex decoding.
                        mbusMeterData = MBusMeterDataFactory.createMeterData(new RawMessage(HexString.getByteArray(StringUtils.trimToEmpty(md.getRa().getValue())), timestampInMs),
                            EnumTi2Schema.VERSION_1R3, EnumMediaType.Wireless_M_Bus);
                    } else if (md.getMb() != null) {
                        LOG.debug("Processing mBus wired data.");
                        mbusMeterData = MBusMeterDataFactory.createMeterData(new RawMessage(HexString.getByteArray(StringUtils.trimToEmpty(md.getMb().getValue())), timestampInMs),
                            EnumTi2Schema.VERSION_1R3, EnumMediaType.Wired_M_Bus);
                    } else {
                        // Manual readings are not reported here; they are collected in the map and
                        // delivered after the loop.
                        if (md.getMan() != null) {
                            handleV13ManualData(md, packageInfo.getSourceUid(), mapMeterIdToManualMeterData);
                        }
                    }

                    // in case of mbus based meter data we also have to keep context related information
                    if (mbusMeterData != null) {
                        // Only wireless records get reception info. RSSI wins over SNR, which wins
                        // over reception level; if none is present, both values stay null.
                        if (mbusMeterData.getType() == IzarMeterData.Type.MBUS_RADIO) {
                            // search for reception info
                            String receptionTypeName = null;
                            Double receptionValue = null;

                            Integer rssi = md.getRssi();
                            if (rssi != null) {
                                receptionTypeName = DmReceptionValueType.RSSI.name();
                                receptionValue = rssi.doubleValue();
                            } else {
                                Integer snr = md.getSnr();
                                if (snr != null) {
                                    receptionTypeName = DmReceptionValueType.SNR.name();
                                    receptionValue = snr.doubleValue();
                                } else {

                                    Long receptionLevel = md.getReceptionLevel();
                                    if (receptionLevel != null) {
                                        receptionTypeName = DmReceptionValueType.RECEPTIONLEVEL.name();
                                        receptionValue = receptionLevel.doubleValue();
                                    }
                                }
                            }

                            // The cast requires setReceptionInfo to return M-Bus meter data; any
                            // other type would raise ClassCastException.
                            mbusMeterData = (IzarMBusMeterData) MeterDataService.INSTANCE.setReceptionInfo(mbusMeterData, md.getModuleId(), receptionTypeName, receptionValue);
                        }
                        meterDataReporter.report(mbusMeterData);
                        metersCount++;
                    }

                } else {
                    break;
                }
            }

            // Handle manual meter data
            for (final IzarLegacyManualMeterData mMeterData : mapMeterIdToManualMeterData.values()) {
                // Each manual record is passed straight to the parser and also handed to the
                // reporter on the next line.
                meterDataParser.onHytertiaryMeterData(parserSpecificContext, packageInfo, mMeterData);
                meterDataReporter.report(mMeterData);
            }

            LOG.info("Import of {} metering points", metersCount);

        } catch (XMLStreamException xse) {
            throw new IOException(xse);
        } finally {
            // The argument-less report runs before after, also when parsing failed, so records
            // reported up to that point are still handled.
            meterDataReporter.report();
            final CallbackResult parserResult = meterDataParser.after(parserSpecificContext, packageInfo);
            LOG.debug("ReadMds outcome: {}", parserResult);
        }
    }

    public final IzarDataPackageInfo extractDataPackageInfo(XMLStreamReader reader, final IDataSchema<?> dataSchema) throws XMLStreamException {
        IzarDataPackageInfo packageInfo = null;

        // Moves from the root to its first child, which is either info or the content element
        // itself.
        reader.nextTag();

        if ("info".equals(reader.getLocalName())) {

            LOG.debug(reader.getNamespaceURI());
            packageInfo = StreamReadV1RxInfoParser.extractHyTertiaryInfo(reader);

            // The info parser may leave the reader on an end tag; moving to the next start tag
            // places it on the element that names the content type.
            if (!reader.isStartElement()) {
                reader.nextTag();
            }

        } else {
            // Without an info element, the package info is empty apart from the schema and content
            // type set below.
            packageInfo = new IzarDataPackageInfo();
        }

        packageInfo.setDataSchema(dataSchema);
        // The content type is taken from the current element's local name, so the reader must be
        // on that element here.
        packageInfo.setContentType(EnumHyTertiaryType.of(reader.getLocalName()));

        return packageInfo;

    }

    public final void handleV13ManualData(final Md md, final String sourceUid, final Map<String, IzarLegacyManualMeterData> mapMeterIdToManualMeterData) {
        final Man man = md.getMan();
        // Example: device number 12345678 with medium 7 gives the key "X12345678_7".
        final String deviceId = "X" + man.getDeviceNumber() + "_" + man.getMedium();
        IzarLegacyManualMeterData mManualMeterData = mapMeterIdToManualMeterData.get(deviceId);
        // Only the first man element for a device creates the record, so its md time is the
        // timestamp used; later ones only add values.
        if (mManualMeterData == null) {
            final ManualTelegram manualTelegram = new ManualTelegram();
            mManualMeterData = new IzarLegacyManualMeterData(manualTelegram, man.getDeviceNumber(), EnumTi2Schema.VERSION_1R3);
            mManualMeterData.setDeviceId(deviceId);
            mManualMeterData.setDeviceIdValid(true);
            mManualMeterData.setTelegramType(EnumTelegramType.MANUAL);
            mManualMeterData.setMedium(man.getMedium());

            final ManualTelegramData mbd = new ManualTelegramData();
            mbd.setDeviceIdById(deviceId);
            mbd.setSourceId(sourceUid);
            mbd.setTimestampByValue(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(md.getTime()));
            manualTelegram.setMbd(mbd);

            mapMeterIdToManualMeterData.put(deviceId, mManualMeterData);
        }

        final ManualTelegramValue mtv = new ManualTelegramValue();
        mtv.setDimensionId(man.getDimension());
        mtv.addDimensionExtension(man.getDimensionExtension());
        // An absent exponent is stored as 0.
        mtv.setExponent(man.getExponent() != null ? man.getExponent().intValue() : 0);
        mtv.setUnitId(man.getUnit());
        mtv.addUnitExtension(man.getUnitExtension());
        // The value must be present; unlike the exponent it has no default.
        mtv.setFormatted(man.getValue().longValue());
        mManualMeterData.getManualTelegram().getMbd().addManualTelegramValue(mtv);
    }

    /**
     * Reads a Ti2 V1 data package and passes its contents to the callback.
     * 
     * @param <T>
     *            Context type.
     * @param context
     *            Data context.
     * @param reader
     *            StAX based stream reader.
     * @param callback
     *            Callback for contents.
     */
    @SuppressWarnings("unchecked")
    public final <T extends IzarDataContext> IzarDataPackageInfo read(final T context, final XMLStreamReader reader, BufferedInputStream bis, final IDataStreamCallback<T> callback,
        final IDataSchema<?> dataSchema, final EnumDataSecurityLevel dataSecurityLevel) throws IOException {
        try {

            // Expects the reader to be positioned on the document root.
            final IzarDataPackageInfo packageInfo = extractDataPackageInfo(reader, dataSchema);

            // A null handler means the callback cannot take this schema, and the package is marked
            // unparseable.
            final IDataStreamCallback<T> headerCallback = callback.onHytertiaryData(context, packageInfo, dataSecurityLevel);

            if (headerCallback != null) {

                final EnumHyTertiaryType contentType = packageInfo.getContentType();
                // The content type is stored in the context before parsing so parsers reached
                // through it can read it.
                context.setContentType(contentType);
                // Marked parseable before dispatch; only the unsupported branch sets it back to
                // false.
                packageInfo.setParseable(true);

                switch (contentType) {
                case ADP:
                case MDP:
                    // The handler returned by the callback is used here, while unknown payloads
                    // below go to the original callback.
                    readMdp(context, reader, headerCallback, packageInfo, bis);
                    break;
                default:
                    LOG.info("Unsupported HyTertiary content : {}", contentType);
                    callback.onHytertiaryUnknownPayload(context, packageInfo);
                    packageInfo.setParseable(false);
                    break;
                }
            } else {
                LOG.error("Cannot process HyTertiaryData. Got no suitable callback for version {}", packageInfo.getDataSchema());
                packageInfo.setParseable(false);
            }

            // The package info is returned in every branch, with parseable showing whether the
            // content was dispatched.
            return packageInfo;
        } catch (XMLStreamException xse) {
            // Errors while reading the header are wrapped in the same way as errors in readMdp.
            throw new IOException(xse);
        }
    }
}
