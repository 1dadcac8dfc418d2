/*
 * Entry point for version 2R4 TI2 data packages read from a StAX stream. read first calls
 * extractDataPackageInfo, which consumes an optional info header into an IzarDataPackageInfo,
 * marks the schema as 2R4 and derives the content type from the name of the element that follows.
 * The caller's callback then decides through onHytertiaryData whether to supply a callback for the
 * rest of the package. Depending on the type, MDP, RPP and ADP go to MeterDataPackagesHandler, AAP
 * becomes an IzarActionAcknowledge and RDP an IzarOnDemandReadingRequest, while any other type is
 * reported as an unknown payload. The parseable flag on the returned info records the outcome.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r4;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.device.identity.DeviceIdConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAAP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmOption;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRDP;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.EnumIzarAction;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.IzarActionAcknowledge;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.FullPackageParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarOnDemandReadingRequest;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class StreamReadV2R4 {
    private static final Logger LOG = LoggerFactory.getLogger("StreamReadV2R4");

    public static final StreamReadV2R4 INSTANCE = new StreamReadV2R4();

    private StreamReadV2R4() {
        // singleton

    }

    /**
     * The reader must stand on the info start tag. If the bean reader returns null, the info comes
     * back with none of these fields set.
     */
    private IzarDataPackageInfo extractHyTertiaryInfo(XMLStreamReader rdr) throws XMLStreamException {
        IzarDataPackageInfo result = new IzarDataPackageInfo();

        DmInfo dmInfo = StreamBeanReader.INSTANCE.read(DmInfo.class, rdr, false);
        if (dmInfo != null) {
            result.setSourceUid(dmInfo.getSrc());
            result.setTargetUid(dmInfo.getTarget());
            result.setTimestamp(dmInfo.getTime());
            result.setSourceType(dmInfo.getSrcType());

            result.setSourceTypeDesc(dmInfo.getTypeDescription());
            result.setSourceName(dmInfo.getCustomizedName());
            result.setSourceVersionHw(dmInfo.getHardwareVersion());
            result.setSourceVersionSw(dmInfo.getSoftwareVersion());
            result.setSourceSn(dmInfo.getSerialNo());
            result.setMessageUid(dmInfo.getMessageUID());
            result.setWayOfLife(dmInfo.getWayOfLife());
        }

        return result;
    }

    private <T extends IzarDataContext> void readAap(T ctx, XMLStreamReader rdr, IDataStreamCallback<T> callback, IzarDataPackageInfo info) throws IOException {
        try {
            DmAAP dmAAP = StreamBeanReader.INSTANCE.read(DmAAP.class, rdr, false);
            if (dmAAP != null) {
                IzarActionAcknowledge result = new IzarActionAcknowledge(info);
                // Action and status are matched by the name of the bean's enum constant through
                // getFromCode.
                result.setAction(EnumIzarAction.getFromCode(dmAAP.getAction().name()));
                result.setStatus(EnumIzarStatus.getFromCode(dmAAP.getStatus().name()));
                result.addLogs(dmAAP.getLogs());
                result.addInfos(dmAAP.getInfos());
                for (DmOption option : dmAAP.getOptions()) {
                    // trimToEmpty turns a null name or value into an empty string instead of
                    // storing null.
                    result.getOptions().put(StringUtils.trimToEmpty(option.getName()), StringUtils.trimToEmpty(option.getValue()));
                }
                callback.onHytertiaryAcknowledge(ctx, info, result);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private <T extends IzarDataContext> void readRdp(T ctx, XMLStreamReader rdr, IDataStreamCallback<T> callback, IzarDataPackageInfo info) throws IOException {
        try {
            DmRDP dmRDP = StreamBeanReader.INSTANCE.read(DmRDP.class, rdr, false);
            if (dmRDP != null) {
                // On-demand reading requests go to the callback's full-package parser, using that
                // parser's own context.
                FullPackageParser<T> parser = callback.getFullPackageParser(ctx, info);
                T parserCtx = parser.getParserSpecificContext(ctx, info);

                IzarOnDemandReadingRequest request = new IzarOnDemandReadingRequest(info);
                request.setContentType(ParsingUtils.convert(dmRDP.getContentType(), IzarOnDemandReadingRequest.ContentType.class));
                String acts = dmRDP.getDataActuality();
                // Without a data actuality value, the minimum timestamp is 0. Otherwise the TI2
                // time in seconds is converted to milliseconds.
                request.setMinimumTimestamp(acts != null ? Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(acts) : 0L);
                List<String> deviceIds = dmRDP.getDeviceIds();
                if (deviceIds != null) {
                    List<String> deviceIdsAsBase64 = new ArrayList<>(deviceIds.size());
                    for (String deviceIdHex : deviceIds) {
                        try {
                            // An id that makes the converter throw UnsupportedEncodingException is
                            // logged and dropped, so the request can hold fewer identifiers than
                            // the package listed.
                            deviceIdsAsBase64.add(DeviceIdConverter.INSTANCE.convertDeviceId(deviceIdHex));
                        } catch (UnsupportedEncodingException e) {
                            LOG.warn("Unsupported deviceIdHex: {} -- skipping.", deviceIdHex);
                        }
                    }
                    request.addRequestIdentifiers(deviceIdsAsBase64);
                }
                parser.onOnDemandReadingRequest(parserCtx, info, request);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Expects the reader before the root's first child and leaves it on the start tag of the
     * content element, which every later reader relies on.
     */
    public final IzarDataPackageInfo extractDataPackageInfo(XMLStreamReader rdr) throws XMLStreamException {
        IzarDataPackageInfo result;
        // The <info> descriptor is optional
        rdr.nextTag();
        if ("info".equals(rdr.getLocalName())) {
            result = extractHyTertiaryInfo(rdr);
            // The bean reader may stop on the info end tag or already on the next start tag. The
            // reader advances only in the first case, so the content element is not skipped.
            if (!rdr.isStartElement()) {
                // move away from </info>
                rdr.nextTag();
            }
        } else {
            // No <info> descriptor present
            result = new IzarDataPackageInfo();
        }
        result.setDataSchema(EnumTi2Schema.VERSION_2R4);
        // The content type comes from the current element's local name, so the reader must be on
        // the content start tag at this point.
        result.setContentType(EnumHyTertiaryType.of(rdr.getLocalName()));
        return result;
    }

    public final <T extends IzarDataContext> IzarDataPackageInfo read(T ctx, XMLStreamReader rdr, IDataStreamCallback<T> callback, EnumDataSecurityLevel secLvl)
            throws IOException {
        try {
            IzarDataPackageInfo info = extractDataPackageInfo(rdr);
            EnumHyTertiaryType type = info.getContentType();
            // The content type is stored on the context before the callback is consulted, so the
            // callback can see it.
            ctx.setContentType(type);
            // The callback returned here, not the one passed in, handles the rest of the package.
            IDataStreamCallback<T> parser = callback.onHytertiaryData(ctx, info, secLvl);
            if (parser != null) {
                // Parseable is set optimistically; the meter data handler without a parser and the
                // default branch reset it to false.
                info.setParseable(true);
                switch (type) {
                case MDP:
                case RPP:
                case ADP:
                    MeterDataPackagesHandler.INSTANCE.readMeterData(ctx, rdr, parser, info);
                    break;
                case AAP:
                    readAap(ctx, rdr, parser, info);
                    break;
                case RDP:
                    readRdp(ctx, rdr, parser, info);
                    break;
                default:
                    LOG.info("Unsupported HyTertiary content : {}", type);
                    parser.onHytertiaryUnknownPayload(ctx, info);
                    info.setParseable(false);
                    break;
                }
            } else {
                LOG.error("Cannot process HyTertiaryData. Got no suitable callback for version {}", info.getDataSchema());
                // When no callback is supplied, nothing after the header is read.
                info.setParseable(false);
            }
            // The info is returned on every path without an exception, so the caller can check
            // whether the package was parseable.
            return info;
        } catch (XMLStreamException e) {
            throw new IOException(e);
        }
    }
}
