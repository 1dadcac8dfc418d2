/*
 * Callbacks for two-way device command traffic, split into incoming command requests and their
 * responses.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarDeviceCommandPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarDeviceCommandResponsePackage;

public interface TwoWayDataParser<T extends IzarDataContext> extends Parser<T> {

    /**
     * Receives a response to a device command, with the sender header.
     */
    void handleTransactionResponsePackage(T dataContext, IzarDataPackageInfo sender, IzarDeviceCommandResponsePackage transactionResponsePackage);


    /**
     * Receives a device command request package, with the sender header.
     */
    void handleTransactionRequestPackage(T dataContext, IzarDataPackageInfo sender, IzarDeviceCommandPackage transactionRequestPackage);
}
