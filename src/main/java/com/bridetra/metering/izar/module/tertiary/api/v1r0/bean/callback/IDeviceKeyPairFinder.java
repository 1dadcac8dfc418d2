/*
 * Lookup of this side's key pairs by key type and usage, either the latest one or all of them.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyUsage;

import java.security.KeyPair;
import java.util.List;

public interface IDeviceKeyPairFinder {
    /**
     * No device serial is passed, unlike IDeviceKeyFinder, so the lookup is tied to whatever the
     * implementation represents.
     */
    KeyPair getLatestKeyPairOfDevice(EnumKeyType keyType, EnumKeyUsage keyUsage);
    List<KeyPair> getKeyPairsOfDevice(EnumKeyType keyType, EnumKeyUsage keyUsage);
}
