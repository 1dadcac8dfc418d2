/*
 * A marker contract that joins a device command registry to two enum-parameter type bounds. It
 * adds no methods and carries only a nested, empty Token type.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean;

import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceCommandRegistry;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

public interface GetEncryptionKeyById<P extends IEnumParameters, R extends IEnumParameters>
        extends
        IDeviceCommandRegistry {

    /**
     * Empty nested type with no members; it can only serve as a type tag.
     */
    public interface Token {
    }

}
