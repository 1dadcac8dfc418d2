/*
 * Decodes OMS application data carried in a mioty frame and writes every result into the reading
 * passed in. interpretData reads the CI byte at the given offset and accepts only the short
 * header. It records error and alarm flags from the status byte and, if the INTERPRET_OMS license
 * feature is present, hands the bytes behind the configuration field to decryptAndParse.
 * decryptAndParse picks cleartext, AES-CBC with an IV, or AES-CBC with key derivation from the
 * configuration field's encryption mode, and lets the supplied decryptor produce plaintext. It
 * then sets encryption status and parsing level and feeds the result to the shared M-Bus payload
 * parser. Callers use the single shared INSTANCE.
 */
package com.bridetra.metering.izar.module.readout.impl.mioty.mbus;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.internal.readout.bean.CompleteAction;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumMBusHeaderType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.Afl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This plug-in interprets OMS payloads transported over mioty.
 *
 */
public final class OmsPlugin implements IMiotyDevicePluginSPI.IMiotyFrameInterpreter {
	
	/** the logger */
	private static final Logger LOG = LoggerFactory.getLogger(OmsPlugin.class);

	/** the singleton */
	public static final OmsPlugin INSTANCE = new OmsPlugin();
	 
	/** {@inheritDoc} */
	@Override
	public <T extends AbstractFrameDesc> DeviceDesc interpretDeviceDesc(AbstractReadingData<T, ISemanticValue> dataSet, byte... data) {
		// Gives no device description; when the registry's default device-description interpreter
		// selects this handler by MPF byte, this null makes the registry set the device medium to
		// OTHER.
		return null;
	}

    /** {@inheritDoc} */
    @Override
    public <T extends AbstractFrameDesc> AbstractReadingData<T, ISemanticValue> interpretData(AbstractReadingData<T, ISemanticValue> frameSpec,
                                                                                              byte[] rawPayload,
                                                                                              int payloadOffset,
                                                                                              IReadoutDecryptSPI decryptor) {
        final int                  byOffset        = payloadOffset;
        // Masking with 0xff turns the signed byte into 0 to 255 so that it can match 0x7a;
        // payloadOffset must lie inside rawPayload or the read throws.
        final int                  iCiField        = rawPayload[byOffset] & 0xff;
        final T frameDesc       = frameSpec.getFrameDescription();
        final EnumMBusHeaderType   enmHeaderType;
        final EUI64 epEui;
        // The endpoint EUI of a mioty frame description supplies the first 8 IV bytes later handed
        // to decryptAndParse; any other frame description gets a fresh EUI64 instead.
        if (frameDesc instanceof AbstractFrameDescMioty) {
            epEui = ((AbstractFrameDescMioty)frameDesc).getEpEui();
        }
        else {
            epEui = new EUI64();
        }
        // only the short header is supported
        switch (iCiField) {
            case 0x7a:
                enmHeaderType = EnumMBusHeaderType.SHRT;
                break;
            default:
                // Any other CI value returns the reading unchanged, with no flags and no parsing
                // level set.
                LOG.warn("Unsupported CI-Field {}", HexString.getString(iCiField));
                return frameSpec;
        }

        final LicenseService inst = LicenseService.getInstance();
        switch (enmHeaderType) {
            case NONE :
                if (inst.hasFeature(Feature.INTERPRET_OMS)) {
                    final int offset = 1;
                    decryptAndParse(rawPayload,
                                    offset,
                                    frameSpec,
                                    frameDesc,
                                    null,
                                    null,
                                    (byte)0x00,
                                    HexString.getByteArray(epEui.getUid()),
                                    decryptor);
                }
                else {
                    frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
                }
                break;
            case SHRT :
                // Short-header layout as read here, using indices relative to the CI byte: [1] IV
                // filler, [2] status, [3..] configuration field, then the payload. Frames of 4 bytes
                // or fewer after the CI byte set neither flags nor a parsing level.
                if (rawPayload.length > byOffset + 4) {
                    final CompleteAction cfgField    = new CompleteAction(rawPayload, byOffset + 3, -1);
                    final Integer    iSize       = cfgField.getSize();
                    // The status byte is read signed, so any non-zero value counts as an error;
                    // for example 0x07 sets error and alarm, 0x01 or 0x02 set error only, because
                    // the alarm needs both low bits.
                    final int        error       = rawPayload[byOffset + 2];
                    frameDesc.setWithError(error != 0);
                    frameDesc.setWithAlarm((error & 0x03) == 0x03);

                    // The license is checked after the status flags are set, so an unlicensed
                    // frame still carries error and alarm flags, but its payload is neither
                    // decrypted nor parsed and it is marked HEAD_ONLY.
                    if (inst.hasFeature(Feature.INTERPRET_OMS)) {
                        // For example, a configuration field of size 2 puts the payload 5 bytes
                        // after the CI byte.
                        final int offset = byOffset + 3 + iSize.intValue();

                        // The byte right after the CI field fills the last 8 bytes of the 16-byte
                        // AES IV; the UID bytes must number at least 8, or the copy in
                        // decryptAndParse throws.
                        final byte bFiller = rawPayload[byOffset + 1];
                        decryptAndParse(rawPayload, offset, frameSpec, frameDesc, cfgField, null, bFiller, HexString.getByteArray(epEui.getUid()), decryptor);
                    }
                    else {
                        frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
                    }
                }

                break;
            case LONG :
                if (rawPayload.length >= 12) {
                    final byte[] baFrom = new byte[]{ rawPayload[1], rawPayload[2], rawPayload[3], rawPayload[4], // 4 byte secondary address
                                              rawPayload[7], rawPayload[8] };
                    final byte[] baTo = new byte[]{ rawPayload[5], rawPayload[6] }; // manufacturer ID
                    final String strManuID = Manufacturer.extractManufacturer(rawPayload, 5);
                    frameDesc.setManufacturerName(DefinitionLookup.INSTANCE.getManufacturerName(strManuID));
                    FrameCodec.applyAddress(frameDesc, baTo, baFrom);
                    final int offset = 11;
                    // the status byte precedes the configuration field
                    final int    error       = rawPayload[offset - 1];
                    frameDesc.setWithError(error != 0);
                    frameDesc.setWithAlarm((error & 0x03) == 0x03);

                    final CompleteAction cfgField    = new CompleteAction(rawPayload, offset, -1);
                    if (inst.hasFeature(Feature.INTERPRET_OMS)) {

                        final byte               bFiller     = rawPayload[9];
                        final byte[]             baIv        = new byte[8];

                        System.arraycopy(baTo, 0, baIv, 0, 2);
                        System.arraycopy(baFrom, 0, baIv, 2, 6);
                        decryptAndParse(rawPayload, offset + cfgField.getSize().intValue(), frameSpec, frameDesc, cfgField, null, bFiller, baIv, decryptor);
                    }
                    else {
                        frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
                    }

                }
                break;
            default :
                frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
        }

        // The same reading object comes back; all results live in it and in its frame description.
        return frameSpec;

    }

    /**
     * Decrypts and parses the payload.
     *
     * @param data        the complete frame
     * @param payloadOffset the offset of the actual payload, behind the configuration field in case the frame is encrypted
     * @param frameSpec     the frame specification that serves as a container for the data
     * @param frameDesc     the frame description
     * @param cfgField      the configuration field
     * @param afl           the afl, may be <code>null</code>
     * @param iFillerBytes  the filler
     * @param baIv          the first 8 bytes of the IV
     * @param decryptor     the decryption SPI callback. If <code>null</code> encrypted data are not parsed
     */
    private <T extends AbstractFrameDesc> void decryptAndParse(final byte[]                                   data,
                                                               final int                                      payloadOffset,
                                                               final AbstractReadingData<T, ISemanticValue> frameSpec,
                                                               final T                                      frameDesc,
                                                               final AbstractConfigField                     cfgField,
                                                               final Afl                                     afl,
                                                               final byte                                    iFillerBytes,
                                                               final byte[]                                  baIv,
                                                               final IReadoutDecryptSPI                      decryptor) {
        // baData stays null unless a case below fills it, and a null value means nothing is parsed
        // except a clear remainder of a partly encrypted frame.
        byte[]                  baData          = null;
        int                     byOffset        = 0;
        // Everything from payloadOffset to the end is treated as possibly encrypted; an offset at
        // or past the end yields an empty array.
        final byte[]            baEncrypted     = copyTail(data, payloadOffset);
        Integer                 iBlockCount     = null;
        final EnumEncryptionMode        enmEncrypted;
        // Without a configuration field there is no encryption mode, so the else branch at the end
        // treats the tail as cleartext.
        if (cfgField != null) {
            iBlockCount = cfgField.getEncryptionBlockCount();
            enmEncrypted = cfgField.getEncryptionMode();
        }
        else {
            enmEncrypted   = null;
        }

        if (enmEncrypted != null) {
            switch (enmEncrypted) {
                case NONE:
                    frameSpec.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                    frameDesc.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
                    baData        = baEncrypted;
                    break;
                case AES_CBC_IV:
                    // A missing block count or decryptor leaves baData null, so only HEAD_NOKEY is
                    // recorded and nothing is parsed.
                    if (iBlockCount != null && decryptor != null) {
                        if (iBlockCount.intValue() != 0) {
                            // Shifting by 4 multiplies by the 16-byte AES block size: with 2
                            // blocks a 32-byte tail is ENCRYPTED, while a 40-byte or a 24-byte
                            // tail is PARTIAL_ENCRYPTED.
                            frameDesc.setEncryptionStatus((baEncrypted.length == (iBlockCount.intValue() << 4))
                                                              ? EnumEncryptionStatus.ENCRYPTED
                                                              : EnumEncryptionStatus.PARTIAL_ENCRYPTED);
                            // The IV is the 8 bytes of baIv followed by 8 copies of the filler
                            // byte.
                            final byte[] temp = new byte[16];
                            System.arraycopy(baIv, 0, temp, 0, 8);
                            Arrays.fill(temp, 8, 16, iFillerBytes);
                            baData  = decryptor.decryptAes128CBC(baEncrypted, iBlockCount.intValue(), frameDesc.getMeterId(), temp, cfgField);
                            // byOffset marks where the decrypted blocks end and any clear
                            // remainder begins; the partial merge below uses it.
                            byOffset = iBlockCount.intValue() * 16;
                            // A failed decryption of a partly encrypted frame gets PARTIAL_NOKEY,
                            // since its clear remainder is still parsed below; a fully encrypted
                            // frame gets HEAD_NOKEY and nothing is parsed.
                            if (baData == null && frameDesc.getEncryptionStatus() == EnumEncryptionStatus.PARTIAL_ENCRYPTED) {
                                frameSpec.setFrameParsingLevel(EnumParsingLevel.PARTIAL_NOKEY);
                            }
                            else if (baData == null) {
                                frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                            }
                            else {
                                frameSpec.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
                            }
                        }
                        else {
                            // A block count of zero means no block is encrypted, so the whole tail
                            // is parsed as cleartext.
                            frameSpec.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                            frameDesc.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
                            baData        = baEncrypted;
                        }
                    }
                    else {
                        frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                    }
                    break;
                case AES_CBC_KDF:
                    if (iBlockCount != null && decryptor != null) {
                        if (iBlockCount.intValue() != 0) {
                            frameDesc.setEncryptionStatus((baEncrypted.length == (iBlockCount.intValue() << 4))
                                                              ? EnumEncryptionStatus.ENCRYPTED
                                                              : EnumEncryptionStatus.PARTIAL_ENCRYPTED);
                            // This variant passes a zero-filled 16-byte buffer, a 4-byte key-info
                            // buffer, the whole frame and the AFL to the decryptor instead of a
                            // prepared IV.
                            final byte[] baMoreInfo = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
                            final byte[] baKeyInfo = new byte[4];

                            int iSubID = 0;
                            // Security-information-transfer frames pass sub-ID 16 and all others 0
                            // to the decryptor.
                            if (frameDesc.getFrameType() == EnumTelegramType.SECURITY_INFORMATION_TRANSFER) {
                                iSubID = 16;
                            }

                            baData  = decryptor.decryptAes128CBC_KDF(baEncrypted,
                                                                     iBlockCount.intValue(),
                                                                     frameDesc.getMeterId(),
                                                                     baMoreInfo,
                                                                     data,
                                                                     cfgField,
                                                                     afl,
                                                                     baKeyInfo,
                                                                     iSubID);
                            byOffset = iBlockCount.intValue() * 16;
                            if (baData == null && frameDesc.getEncryptionStatus() == EnumEncryptionStatus.PARTIAL_ENCRYPTED) {
                                frameSpec.setFrameParsingLevel(EnumParsingLevel.PARTIAL_NOKEY);
                            }
                            else if (baData == null) {
                                frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                            }
                            else {
                                frameSpec.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
                            }
                        }
                        else {
                            frameSpec.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                            frameDesc.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
                            baData        = baEncrypted;
                        }
                    }
                    else {
                        frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                    }
                    break;
                default:
                    // Other encryption modes are not decrypted; baData stays null, so the payload
                    // is not parsed.
                    frameSpec.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
            }
        }
        else {
            frameSpec.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
            frameDesc.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
            baData        = baEncrypted;
        }
        // A partly encrypted frame is parsed as its decrypted blocks followed by its clear
        // remainder; for example 2 blocks in a 40-byte tail give decrypted bytes 0 to 31 plus
        // clear bytes 32 to 39, and without a key only bytes 32 to 39 remain.
        if (frameDesc.getEncryptionStatus() == EnumEncryptionStatus.PARTIAL_ENCRYPTED) {
            final HexString hxOut = new HexString(new byte[0]);
            if (baData != null) {
                hxOut.append(new HexString(Arrays.copyOfRange(baData, 0, byOffset)));
            }

            if (byOffset < baEncrypted.length) {
                hxOut.append(new HexString(Arrays.copyOfRange(baEncrypted, byOffset, baEncrypted.length)));
            }
            else {
                // Reached when the tail is shorter than the blocks announced, for example 2 blocks
                // in 24 bytes; the frame gets the format-error flag, yet the decrypted part is
                // still parsed.
                LOG.warn("Expected {} encrypted bytes but there are only {} available.", Integer.valueOf(byOffset), Integer.valueOf(baEncrypted.length));
                frameSpec.setFrameFormatError(true);
            }

            baData = hxOut.getByteArray();
        }
        if (baData != null) {
            try {
                // Parser exceptions do not propagate; they only set the format-error flag and, at
                // debug level, log both the raw frame and the data passed to the parser.
                MbusTelegramParser.INSTANCE.parsePayload(baData, frameSpec);
            }
            catch (final Exception ex) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Error while parsing telegram");
                    LOG.debug(" - {}", HexString.getString(frameSpec.getRawMessage().getRawFrame()));
                    LOG.debug(" - {}", HexString.getString(baData));
                    LOG.debug(ex.getMessage(), ex);
                }
                frameSpec.setFrameFormatError(true);
            }
        }
    }

    /**
     * Creation of a new byte array containing the data from the offset to the end.
     *
     * @param data the raw data
     * @param ofst the offset
     * @return the new byte array, empty if the offset is not within the data
     */
    private static byte[] copyTail(final byte[] data, final int ofst) {
        // For a 10-byte array, offset 5 copies bytes 5 to 9; offset 10 or more gives a
        // non-positive tail and an empty array.
        final int      tail   = data.length - ofst;
        final byte[]   buffer;
        if (tail <= 0) {
            buffer = new byte[]{};
        }
        else {
            buffer = new byte[tail];
            System.arraycopy(data, ofst, buffer, 0, tail);
        }
        return buffer;
    }

    /**
     * Default constructor.
     */
    private OmsPlugin() {
        // nothing to do
    }

}
