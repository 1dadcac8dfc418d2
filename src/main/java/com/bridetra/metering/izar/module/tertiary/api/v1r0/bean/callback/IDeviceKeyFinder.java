/*
 * Lookup of a device's public key or X.509 certificate by key type, key usage and device serial
 * number.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyUsage;

import java.security.PublicKey;
import java.security.cert.X509Certificate;

public interface IDeviceKeyFinder {
    /**
     * The serial number selects the device; key type and usage pick which of its keys to return.
     */
    PublicKey getPukKeyOfDevice(EnumKeyType keyType, EnumKeyUsage keyUsage, String deviceSn);
    X509Certificate getCertOfDevice(EnumKeyType keyType, EnumKeyUsage keyUsage, String deviceSn);
}
