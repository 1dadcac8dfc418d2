/*
 * Builds an M-Bus telegram from raw content in fixed stages: the framer wraps the content, the TPL
 * header builder applies the selected security mode, encodes the frame and builds a long header,
 * the AFL settings are applied, and then the optional post-processor and link-layer wrap run in
 * that order. All settings objects are mutable fields replaced through chaining setters, and
 * setting one to null skips the stages that use it. The securityModes table is shared with the
 * builder and AFL calls, so each stage can look up a mode by its number.
 */
package com.bridetra.metering.izar.module.internal.protocol.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.AflSettings;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.LinkLayerSettings;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusHeaderBuilder;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusPayloadEncryption;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusTplSecurity;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.Mode7Security;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.Mode8Security;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.TelegramFramer;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

/**
 * <pre>
 * the following structure is generated:
 *
 * |--ll_telegram------+
 * | ll_header         |
 * | ll_trailer        |
 * |--tpl_message------+
 * | tpl_header        |
 * | tpl_trailer       |
 * |--afl_message------+
 * | afl_header        |
 * </pre>
 * the final packet is :
 * LL:&lt;ll_header&gt;&lt;ll_payload(tpl_header,tpl_payload,tpl_trailer)&gt;&lt;ll_trailer&gt;
 * TPL:&lt;tpl_header&gt;&lt;tpl_payload&gt;&lt;tpl_trailer&gt;
 * AFL:&lt;afl_header&gt;&lt;afl_payload&gt;
 */
public final class MbusTelegramEncoder {
    private MbusHeaderBuilder tplSettings = new MbusHeaderBuilder();
    private LinkLayerSettings linkLayerSettings = new LinkLayerSettings();
    private MbusTplSecurity postProcessor = new MbusTplSecurity();
    private AflSettings aflSettings = new AflSettings();

    private final TelegramFramer framer = new TelegramFramer();
    /**
     * Indexed directly by security mode number: slots 0 to 6 are null, slot 7 holds Mode7Security
     * and slot 8 holds Mode8Security, and setMode7 replaces only slot 7.
     */
    private final MbusPayloadEncryption[] securityModes = { null, null, null, null, null, null, null,
            new Mode7Security(), new Mode8Security() };
    /**
     * Fixed per encoder and passed to linkLayerSettings.wrap; it cannot be changed through any
     * setter.
     */
    private final EnumTelegramType telegramType = EnumTelegramType.SECURITY_INFORMATION_TRANSFER;
    private final EnumHeaderType telegramHeaderType = EnumHeaderType.LONG;

    public MbusHeaderBuilder getTplSettings() {
        return tplSettings;
    }

    /**
     * Stores the reference as given, so later changes to the passed builder affect this encoder;
     * null disables every TPL stage in encodeTelegram.
     */
    public MbusTelegramEncoder setTplSettings(final MbusHeaderBuilder copy) {
        tplSettings = copy;
        return this;
    }

    public MbusTelegramEncoder setLinkLayerSettings(final LinkLayerSettings serial) {
        linkLayerSettings = serial;
        return this;
    }

    public MbusTelegramEncoder setPostProcessor(final MbusTplSecurity postProc) {
        postProcessor = postProc;
        return this;
    }

    public MbusTelegramEncoder setAflSettings(final AflSettings afl) {
        aflSettings = afl;
        return this;
    }

    public MbusTelegramEncoder setMode7(final MbusPayloadEncryption mode7) {
        securityModes[7] = mode7;
        return this;
    }

    /**
     * @return the encoded telegram; if the inner encoding fails, an IllegalStateException is thrown.
     */
    public byte[] encode(final byte[] content) {
        // This path never supplies security information, so encodeFrame always receives null here.
        byte[] firstLevel = encodeTelegram(content, null);

        // Post-processing runs on the TPL/AFL result before link-layer wrapping, so the link layer
        // wraps the processed bytes.
        if (this.postProcessor != null) {
            firstLevel = postProcessor.process(firstLevel);
        }

        // Without link-layer settings the caller gets the unwrapped TPL/AFL bytes.
        if (this.linkLayerSettings == null) {
            return firstLevel;
        } else {
            return linkLayerSettings.wrap(this.telegramType, firstLevel);
        }

    }

    private byte[] encodeTelegram(final byte[] content, final byte[] securityInformation) {
        try {
            final byte[] framedContent = framer.frame(content);
            byte[] encryptedSection = framedContent;

            if (tplSettings != null) {
                // Runs the security mode selected by tplSettings.getIndex() from securityModes on
                // the framed content; with a null builder the framed content passes through
                // unchanged.
                encryptedSection = tplSettings.encodeWithMode(framedContent,
                        this.tplSettings.getIndex(), securityModes);
            }

            // computed from the framed content before the security mode was applied
            final boolean almostOneBlock = (framedContent.length + 2) % 16 != 0;

            if (this.tplSettings != null) {
                encryptedSection = this.tplSettings.encodeFrame(encryptedSection, securityInformation,
                        this.aflSettings, this.linkLayerSettings, securityModes, almostOneBlock);
            }

            byte[] telegrambytes = encryptedSection;

            if (this.tplSettings != null) {
                // The header is built around the already encrypted section, so it stays in clear
                // text.
                telegrambytes = this.tplSettings.buildHeader(this.telegramHeaderType, encryptedSection);
            }

            if (this.aflSettings != null) {
                // AFL is applied last, after the TPL header, and receives tplSettings even when it
                // is null.
                telegrambytes = this.aflSettings.apply(telegrambytes, this.tplSettings, this.securityModes);
            }

            return telegrambytes;
        } catch (final SitpException e) {
            throw new IllegalStateException("telegram encoding failed", e);
        }
    }

}
