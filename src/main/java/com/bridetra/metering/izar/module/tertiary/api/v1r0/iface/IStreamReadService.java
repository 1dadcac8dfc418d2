package com.bridetra.metering.izar.module.tertiary.api.v1r0.iface;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream read service for read meter data either based on the default extension of the given tertiary meter data file
 * data context (otherwise on the selected import export format)
 */
public interface IStreamReadService {

    /**
     * Read stream meter data from a default file data context provided by a file extension
     */
    <T extends IzarDataContext> boolean read(InputStream in, IDataStreamCallback<T> callback, EnumDataSecurityLevel
            securityLevel);

    /**
     * Read stream meter data with the given import export context
     *
     * @throws IOException
     */
    <T extends IzarDataContext> boolean read(ImportExportContext context, InputStream in, IDataStreamCallback<T>
            callback) throws IOException;

    /**
     * Read stream meter data with the given file data context.
     */
    <T extends IzarDataContext> boolean read(T fileDataContext, InputStream in, IDataStreamCallback<T> callback,
                                             EnumDataSecurityLevel securityLevel);

    /**
     * Read stream meter data with the given file data context and imex context.
     *
     * @throws IOException
     */
    <T extends IzarDataContext> boolean read(T fileDataContext, ImportExportContext context, InputStream in,
                                             IDataStreamCallback<T> callback) throws IOException;
}
