/*
 * Reads an extra data package element holding metadata entries, decodes each entry's Base64
 * payload and passes the results to the extra data parser from the callback. The parser sees
 * before, then one onMetaData call per entry in document order, then after. Any exception,
 * including a Base64 decoding error, is rethrown as IOException, and in that case after is not
 * called.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMetaData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmXPP;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.ExtraDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.extra.IzarMetaData;

import java.io.IOException;
import java.util.Base64;

import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class ExtraDataHandler {
    public static final ExtraDataHandler INSTANCE = new ExtraDataHandler();

    private static final Logger LOG = LoggerFactory.getLogger("ExtraDataHandler");

    /**
     * Private so INSTANCE stays the only instance.
     */
    private ExtraDataHandler() {
    }

    public <T extends IzarDataContext> void parseXpp(T contextProvider, XMLStreamReader reader,
                                                     IDataStreamCallback<T> dataCallback, IzarDataPackageInfo metaData)
            throws IOException {
        try {
            ExtraDataParser<T> extraDataParser = dataCallback.getExtraDataParser(contextProvider, metaData);
            T parserContext = extraDataParser.getParserSpecificContext(contextProvider, metaData);
            LOG.debug("Parse XPP starting");
            // before runs before the element is read, so the parser has already been told about
            // the package even if reading then fails.
            extraDataParser.before(parserContext, metaData);

            DmXPP tiExtraDataPart = StreamBeanReader.INSTANCE.read(DmXPP.class, reader, false);
            for (DmMetaData meta : tiExtraDataPart.getMetaData()) {
                // Null or empty data becomes a zero-length array without decoding; otherwise the
                // basic Base64 decoder is used, so "AQI=" gives the two bytes 1 and 2, and invalid
                // characters throw IllegalArgumentException.
                byte[] bytes = StringUtils.isNotEmpty(meta.getData()) ? Base64.getDecoder().decode(meta.getData()) : new byte[]{};
                IzarMetaData izarMeta = new IzarMetaData(meta.getUuid(), meta.getType(), meta.getName(), bytes);
                izarMeta.setDescription(meta.getDescription());
                izarMeta.setHash(meta.getHash());
                extraDataParser.onMetaData(parserContext, metaData, izarMeta);
            }
            // Reached only after every entry has been delivered without error.
            extraDataParser.after(parserContext, metaData);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
