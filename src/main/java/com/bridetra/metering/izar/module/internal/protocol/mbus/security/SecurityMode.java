/*
 * Abstract contract for the frame encoder's security-mode slots; in the CMAC variant encode
 * ignores the key and header builder, and encodeWithMac delegates to encode with those passed as
 * null.
 */
package com.bridetra.metering.izar.module.internal.protocol.mbus.security;

import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusHeaderBuilder;

/**
 * Payload encryption and padding of one security mode.
 */
public abstract class SecurityMode
{
    public abstract byte[] encodeWithMac(byte[] encoded, MbusHeaderBuilder tpl, MacAuthenticator authenticator);

    public abstract byte[] encode(byte[] wireData, byte[] cipherKey, MbusHeaderBuilder tpl, MacAuthenticator authenticator,
            TelegramHeaderBuilder headerBuilder);

    public abstract byte[] pad(byte[] encoded, int encryptionMode);
}
