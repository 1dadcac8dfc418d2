/*
 * Reads an extra-data XPP element from a StAX stream and hands each contained data object to the
 * parser that the callback supplies. The parser first gets a parser-specific context. It then gets
 * before, one onMetaData per object in document order, and finally after, all with that same
 * context. Each object's Base64 payload is decoded into raw bytes before its metadata bean is
 * built.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDataObject;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmXPP;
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

    private static final Logger LOG = LoggerFactory.getLogger("ExtraDataHandler");

    /**
     * Shared instance; the private constructor keeps it the only one, and the class holds no
     * per-call state.
     */
    public static final ExtraDataHandler INSTANCE = new ExtraDataHandler();

    private ExtraDataHandler() {
        super();
    }

    public <T extends IzarDataContext> void parseXpp(final T context, final XMLStreamReader xpp,
                                                     final IDataStreamCallback<T> callback,
                                                     final IzarDataPackageInfo info) throws IOException {
        try {
            @SuppressWarnings({"rawtypes", "unchecked"})
            final ExtraDataParser<T> parser = callback.getExtraDataParser(context, info);
            T parserContext = parser.getParserSpecificContext(context, info);

            LOG.debug("Parse XPP starting");
            parser.before(parserContext, info);
            final DmXPP stuff = StreamBeanReader.INSTANCE.read(DmXPP.class, xpp, false);
            for (DmDataObject obj : stuff.getObjectData()) {
                // Objects with a null or empty data string get a zero-length array rather than
                // null, so every metadata bean carries a byte array.
                byte[] data = new byte[0];
                if (StringUtils.isNotEmpty(obj.getData())) {
                    data = Base64.getDecoder().decode(obj.getData());
                }

                final IzarMetaData metaData = new IzarMetaData(obj.getUuid(), obj.getType(), obj.getName(), data);
                metaData.setDescription(obj.getDescription());
                metaData.setHash(obj.getHash());
                parser.onMetaData(parserContext, info, metaData);
            }
            // Reached only when every object was handled; an exception earlier in the loop skips
            // after.
            parser.after(parserContext, info);
        } catch (Exception ex) {
            // Any failure, such as malformed Base64 raising IllegalArgumentException, is rethrown
            // as an IOException wrapping the cause.
            throw new IOException(ex);
        }
    }
}
