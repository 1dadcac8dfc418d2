/*
 * Turns plain wire data into an M-Bus telegram through a fixed pipeline: SITP encryption, then,
 * when TPL settings exist, mode encoding, frame encoding and a long TPL header, then the MAC step,
 * the optional prefix and finally the outer telegram header. encode is the only entry point and
 * drives encodeFrame. The security-mode array is shared by reference with the TPL builder and the
 * authenticator. The setters swap collaborators between frames and return this for chaining.
 */
package com.bridetra.metering.izar.module.internal.protocol.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.AesCmacSecurityMode;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.MacAuthenticator;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.PrefixHeader;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.SecurityMode;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.Mode8Security;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.SitpEncryptor;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.TelegramHeaderBuilder;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusHeaderBuilder;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

/**
 * Builds an M-Bus telegram from wire data: SITP encryption, TPL security, header, MAC, prefix and telegram header.
 */
public final class MbusFrameEncoder
{
    private final EnumTelegramType telegramType = EnumTelegramType.SECURITY_INFORMATION_TRANSFER;
    private final EnumHeaderType headerType = EnumHeaderType.LONG;

    /**
     * Each collaborator can be nulled through its setter: null TPL settings skip all three TPL
     * steps, a null prefix skips prefixing and a null header builder returns the frame without the
     * outer header.
     */
    private MbusHeaderBuilder tplSettings = new MbusHeaderBuilder();
    private TelegramHeaderBuilder headerBuilder = new TelegramHeaderBuilder();
    private PrefixHeader prefix = new PrefixHeader();
    private MacAuthenticator authenticator = new MacAuthenticator();
    private final SitpEncryptor sitpEncryptor = new SitpEncryptor();

    /**
     * Security Modes Array
     */
    private final SecurityMode[] securityModes = { null, null, null, null, null, null, null, new AesCmacSecurityMode(), new Mode8Security() };

    public MbusHeaderBuilder getTplSettings()
    {
        return tplSettings;
    }

    public MbusFrameEncoder setTplSettings(final MbusHeaderBuilder tplSettingsNew)
    {
        this.tplSettings = tplSettingsNew;
        return this;
    }

    public MbusFrameEncoder setHeaderBuilder(final TelegramHeaderBuilder headerBuilderNew)
    {
        this.headerBuilder = headerBuilderNew;
        return this;
    }

    public MbusFrameEncoder setPrefix(final PrefixHeader prefixNew)
    {
        this.prefix = prefixNew;
        return this;
    }

    public MbusFrameEncoder setAuthenticator(final MacAuthenticator macAuthenticator)
    {
        this.authenticator = macAuthenticator;
        return this;
    }

    public MbusFrameEncoder setMode7Security(final SecurityMode mode7Security)
    {
        // MacAuthenticator casts slot 7 to AesCmacSecurityMode when the TPL mode is 7, so a
        // replacement must be of that type for mode 7 frames.
        this.securityModes[7] = mode7Security;
        return this;
    }

    public byte[] encode(final byte[] wireData)
    {
        // The security key is always null on this path; encodeFrame hands it on to the TPL frame
        // step.
        byte[] tpl = encodeFrame(wireData, null);

        if (this.prefix != null)
        {
            tpl = this.prefix.addPrefix(tpl);
        }

        if (this.headerBuilder == null)
        {
            return tpl;
        }
        else
        {
            // The prefix is added before this wrap, so for SECURITY_INFORMATION_TRANSFER the
            // length byte also counts the three prefix bytes.
            return this.headerBuilder.wrapHeader(this.telegramType, tpl);
        }
    }

    private byte[] encodeFrame(final byte[] wireData, final byte[] securityKey)
    {
        try
        {
            final byte[] sitpEncoded = sitpEncryptor.encrypt(wireData);
            byte[] encoded = sitpEncoded;

            if (this.tplSettings != null)
            {
                encoded = this.tplSettings.encodeWithMode(encoded, this.tplSettings.getIndex(), this.securityModes);
            }

            // true when the SITP payload plus two filler bytes is not a multiple of the AES block size
            final boolean butgPaddingNeeded = (sitpEncoded.length + 2) % 16 != 0;

            // The flag uses the SITP output length, not the mode-encoded bytes: 30 bytes gives 32
            // % 16 = 0, so false; 20 bytes gives 22 % 16 = 6, so true.
            if (this.tplSettings != null)
            {
                encoded = this.tplSettings.encodeFrame(encoded, securityKey, this.authenticator, this.headerBuilder, this.securityModes,
                        butgPaddingNeeded);
            }
            if (this.tplSettings != null)
            {
                encoded = this.tplSettings.buildHeader(this.headerType, encoded);
            }

            if (this.authenticator != null)
            {
                // In mode 7 this prepends an AFL block to the built frame and writes the MAC into
                // it; for other modes the bytes pass through unchanged.
                encoded = this.authenticator.appendMac(encoded, this.tplSettings, this.securityModes);
            }

            return encoded;
        }
        catch (final SitpException encodeException)
        {
            // When SITP encryption fails, no frame is built and the error is passed to the caller.
            throw new IllegalStateException("SITP encryption failed", encodeException);
        }
    }

}
