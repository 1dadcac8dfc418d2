package com.bridetra.metering.izar.module.tertiary.api.v1r0;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.IStreamReadService;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.ISynchroneReadService;

/**
 * Provider found through ServiceLoader. Each format has a stream read service; the synchronous
 * ones are deprecated.
 */
public interface ITertiaryFileParserSPI {

    /**
     * @return The Legacy Binary synchrone read service.
     */
    @Deprecated
    ISynchroneReadService getLegacyBinarySynchroneReadService();

    /**
     * @return The LegacyBinary asynchrone read service.
     */
    IStreamReadService getLegacyBinaryStreamReadService();


    /**
     * @return The Xml synchrone read service.
     */
    @Deprecated
    ISynchroneReadService getXmlSynchroneReadService();

    /**
     * @return The LegacyXml asynchrone read service.
     */
    IStreamReadService getLegacyXmlStreamReadService();

    /**
     * @return The Xml asynchrone read service.
     */
    IStreamReadService getXmlStreamReadService();

}
