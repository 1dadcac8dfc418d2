package com.bridetra.metering.izar.module.internal.protocol.mbus.header;

import com.bridetra.metering.izar.module.internal.protocol.mbus.security.AesCmacSecurityMode;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.MacAuthenticator;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.SecurityMode;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.TelegramHeaderBuilder;

import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.protocol.mbus.EnumHeaderType;

/** 
 * Build the Mbus Header and do the encryption.
 */
public final class MbusHeaderBuilder {

    private byte ci;

    private MbusSecondaryAddress secAddress;

    /**
     * Security mode used by encodeFrame and encodeWithMode; starts at 7, the mode with a
     * three-byte encrypted frame header.
     */
    private int mode = 7;

    /**
     * Cleared only by disablePrefix; no method sets it back, so once disabled every later header
     * lacks the PRP byte.
     */
    private boolean prpExtended = true;

    /**
     * Starts at -1 and no method of this class changes it.
     */
    private int index = -1;

    /**
     * Build the Header.
     *
     * @param type The Headertype.
     * @param telegram The telegram payload.
     * @return The telegram with Header.
     */
    public byte[] buildHeader(final EnumHeaderType type, final byte[] telegram) {
        Byte prp = null;
        if (prpExtended) {
            prp = 0x00;
        }
        int pos = 1;
        byte[] header = null;
        if (type != null) {
            switch (type) {
            case SHORT:
                if (prp == null) {
                    header = new byte[telegram.length + 2];
                    header[0] = this.ci;
                    header[1] = 0x00;
                    System.arraycopy(telegram, 0, header, 2, telegram.length);
                } else {
                    header = new byte[telegram.length + 3];
                    header[0] = prp;
                    header[1] = this.ci;
                    header[2] = 0x00;
                    System.arraycopy(telegram, 0, header, 3, telegram.length);
                }
                break;

            case LONG:
                if (this.secAddress == null) {
                    // Without a secondary address a LONG header cannot be built, so an empty array
                    // is returned instead of a header.
                    return new byte[0]; // invalid
                } else {
                    // LONG fills the buffer from the first byte, so writing starts at 0.
                    pos = 0;
                }
                if (prp == null) {
                    header = new byte[telegram.length + pos + 10];
                } else {
                    header = new byte[telegram.length + pos + 11];
                    // The PRP byte takes the first slot and pos moves on so the address fields
                    // follow it.
                    header[pos++] = prp;
                }
                System.arraycopy(this.secAddress.getSerialNumberLsbFirst(), 0, header, pos, 4);
                pos += 4;
                System.arraycopy(this.secAddress.getManufacturer().getManufacturerCode(), 0, header, pos, 2);
                pos += 2;
                header[pos++] = this.secAddress.getVersion();
                header[pos++] = this.secAddress.getType();
                header[pos++] = this.ci;
                header[pos++] = 0x00;
                System.arraycopy(telegram, 0, header, pos, telegram.length);
                break;

            default:
                break;
            }
        }
        // no header type or another one: only the optional PRP byte is prepended
        if (header == null) {
            if (prp == null) {
                // The clone keeps the returned array separate from the caller's telegram.
                header = telegram.clone();
            } else {
                header = new byte[telegram.length + 1];
                header[0] = 0x00;
                System.arraycopy(telegram, 0, header, 1, telegram.length);
            }
        }
        return header;
    }

    /**
     * This function return the telegram encoded according to the security mode selected for this header.
     *
     * @param telegram Telegram.
     * @param pl Payload length.
     * @param modeArray Array of modes.
     * @return Encoded telegram.
     */
    public byte[] encodeWithMode(final byte[] telegram, final int pl, final SecurityMode[] modeArray) {
        byte[] res = telegram;
        // A mode outside the array or a null entry returns the very same telegram array, unpadded.
        if (this.mode < modeArray.length) {
            final SecurityMode modeObj = modeArray[this.mode];
            if (modeObj != null) {
                res = modeObj.pad(telegram, pl);
            }
        }
        return res;
    }

    /**
     * This function return the telegram encoded according to the security mode selected for this header.
     *
     * @param payload Payload.
     * @param headerData Header data.
     * @param aflSettings Security configuration.
     * @param llSettings Link Layer configuration.
     * @param modeArray Array of modes.
     * @param rburstEnable Rburst enable.
     * @return Encoded telegram.
     */
    public byte[] encodeFrame(final byte[] payload, final byte[] headerData, final MacAuthenticator aflSettings, final TelegramHeaderBuilder llSettings,
            final SecurityMode[] modeArray, final boolean rburstEnable) {
        // Frame layouts: mode 0 is 00 00 payload; mode 7 with an encryptor is three header bytes
        // plus ciphertext; mode 8 with an encryptor is whatever that encryptor returns.
        byte[] res = null;
        final int C7EncryptionBlockCountOffset = 4;
        final int C7EncryptionEnabledOffset = 3;
        switch (this.mode) {
        case 0:
            res = new byte[payload.length + 2];
            res[0] = 0x00;
            res[1] = 0x00;
            System.arraycopy(payload, 0, res, 2, payload.length);
            break;
        case 7:
            if (modeArray[7] == null) {
                res = new byte[payload.length + 2];
                System.arraycopy(payload, 0, res, 2, payload.length);
            } else {
                res = new byte[payload.length + 3];
                // Number of 16-byte blocks, rounded up: 20 payload bytes give 2 blocks, so res[0]
                // is 0x20, or 0x28 with rburst.
                final int blockCount = (int) Math.ceil(payload.length / 16.0);
                // modeArray[7] must be an AesCmacSecurityMode here or the cast throws; rburst needs both
                // padding by length and the caller's flag.
                final boolean rburst = ((AesCmacSecurityMode) modeArray[7]).getPaddingMode() == 1 && rburstEnable;
                final byte[] encryptedPayload = modeArray[7].encodeWithMac(payload, this, aflSettings);
                res[0] = (byte) ((blockCount << C7EncryptionBlockCountOffset)
                        | ((rburst ? 1 : 0) << C7EncryptionEnabledOffset)); // Encryption
                                                                             // Block
                                                                             // Count
                res[1] = 0;
                res[2] = 0x10;
                System.arraycopy(encryptedPayload, 0, res, 3, encryptedPayload.length);
            }
            break;
        case 8:
            if (modeArray[8] != null) {
                // Returns directly, so the security mode bits below are not added for this path.
                return modeArray[8].encode(payload, headerData, this, aflSettings, llSettings);
            } else {
                res = new byte[payload.length + 2];
                System.arraycopy(payload, 0, res, 2, payload.length);
            }
            break;

        default:
            // Any other mode returns the payload array itself without a header.
            return payload;
        }

        // Only the low five bits of the mode go into byte 1, e.g. mode 7 yields res[1] = 0x07.
        res[1] |= this.mode & 0x1f; // Security Mode

        return res;
    }

    /**
     * Set value for ci field.
     *
     * @param ci Value of ci field.
     */
    public void setControlInfo(final byte ci) {
        this.ci = ci;
    }

    /**
     * Set the Secondary Address.
     *
     * @param sec The Secondary Address.
     * @return The modified MbusHeaderBuilder.
     */
    public MbusHeaderBuilder setSecondaryAddress(final MbusSecondaryAddress sec) {
        // Keeps a new instance built from sec rather than the caller's object.
        this.secAddress = new MbusSecondaryAddress(sec);
        return this;
    }

    /**
     * Getter for the secondary address.
     *
     * @return The secondary address which was previously set, null if not set
     */
    public MbusSecondaryAddress getSecondaryAddress() {
        return this.secAddress;
    }

    /**
     * Set the security mode.
     *
     * @param mode The security mode.
     * @return The modified MbusHeaderBuilder.
     */
    public MbusHeaderBuilder setMode(final int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Disable the PRP-extended byte.
     *
     * @param enabled Ignored.
     */
    public void disablePrefix(final boolean enabled) {
        // The argument is ignored; every call disables the prefix.
        this.prpExtended = false;
    }

    /**
     * Returns the mode.
     *
     * @return Mode.
     */
    public int getMode() {
        return this.mode;
    }

    /**
     * Returns the index.
     *
     * @return Index.
     */
    public int getIndex() {
        return this.index;
    }

}
