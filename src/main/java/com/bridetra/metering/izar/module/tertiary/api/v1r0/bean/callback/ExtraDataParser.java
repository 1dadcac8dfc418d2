/*
 * Callbacks for extra data: received metadata and requests for metadata, each with context and
 * sender header.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.extra.IzarExtraDataRequestPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.extra.IzarMetaData;

public interface ExtraDataParser<T extends IzarDataContext> extends Parser<T> {

    /**
     * Receives a metadata package.
     */
    void onMetaData(T  dataContext, IzarDataPackageInfo                 sender, IzarMetaData metaData);

    /**
     * Receives a request for metadata rather than the metadata itself.
     */
    void onMetaDataRequest(T  dataContext, IzarDataPackageInfo sender, IzarExtraDataRequestPackage metaRequest);

}
