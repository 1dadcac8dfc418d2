/*
 * Decodes a frame's configuration field, two or three bytes starting at index i, and exposes where
 * the optional encryption-related fields sit. The constructor does all the work: the low nibble of
 * the byte after i picks the mode, and only the fields that mode carries are filled, while the
 * others keep their defaults. The getters just read that state. The tag, timestamp, data length
 * and message counter getters turn the mode 8 flags and sizes into offsets and lengths, and give
 * null in the other modes.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Champ de configuration (modes 0, 2, 3, 5, 7 et 8).<br>
 */
public final class CompleteAction extends AbstractConfigField {

	private static final Logger	LOG									= LoggerFactory.getLogger(CompleteAction.class);

	/**
	 * Nombre de blocks encryptés.<br>
	 */
	private Integer				encryptionBlockCount;

	/**
	 * Présence du champs "Encryption data length".<br>
	 */
	private boolean				encryptionDataLengthPresent			= false;

	/**
	 * Mode de chiffrement.<br>
	 */
	private EnumEncryptionMode	encryptionMode						= EnumEncryptionMode.UNKNOWN;

	/**
	 * Présence du champs "Extended Header".<br>
	 */
	private boolean				extendedHeader						= false;

	/**
	 * Présence du champs "Transmission timestamp".<br>
	 */
	private boolean				transmissionTimestampPresent		= false;

	/**
	 * Présence du champs "Authentication Tag 2".<br>
	 */
	private boolean				authentificationTag2Present			= false;

	/**
	 * Taille du champs "Message counter".<br>
	 */
	private Integer				messageCounterSize					= null;

	/**
	 * Taille de la séquence de configuration (2 ou 3 octets).<br>
	 */
	private int					size;

	/**
	 * Mode 5 takes it from bit 5 of the second byte and mode 7 from bit 5 of ell; it is false
	 * otherwise.
	 */
	private boolean				ellFlag;
	private boolean				extendedAuthFlag;

	/**
	 * Key derivation function.<br>
	 */
	private Integer				kdf;

	private EnumFrameContentType	frameContentType;

	/**
	 * Construit une séquence de configuration à partir d'un tableau de bytes.
	 * 
	 * @param data
	 * @param i
	 * @param ell
	 */
	public CompleteAction(final byte[] data, final int i, int ell) {
		// If data ends at or before i + 1, nothing is parsed: size stays 0, the mode stays UNKNOWN
		// and the Integer fields stay null. A negative ell means absent.
		int ri = i + 1;
		if (data.length > ri) {
			byte b = data[ri];
			// Only the low nibble counts, e.g. 0x25 selects mode 5; any value not listed below
			// leaves size at 0.
			switch (b & 0x0F) {
			// unknown
			default:
				this.encryptionMode = EnumEncryptionMode.UNKNOWN;
				break;
			// mode 0
			case 0:
				size = 2;
				this.encryptionMode = EnumEncryptionMode.NONE;
				this.frameContentType = EnumFrameContentType
						.ofValue((data[i] & 0x0C) >> 2);
				setHopCounter(data[i] & 0x01);
				encryptionBlockCount = 0;
				break;
			// mode 5
			case 5:
				size = 2;
				this.encryptionMode = EnumEncryptionMode.AES_CBC_IV;
				// Bits 2 and 3 of the first byte give the content type, and value 3 maps to
				// DO_NOT_REDUCE instead of passing through ofValue. The block count is the high
				// nibble, e.g. 0x50 gives 5.
				int frameContentTypeValue = (data[i] & 0x0C) >> 2;
				if (frameContentTypeValue == 3)
					this.frameContentType = EnumFrameContentType.DO_NOT_REDUCE;
				else
					this.frameContentType = EnumFrameContentType
							.ofValue(frameContentTypeValue);
				encryptionBlockCount = (data[i] & 0xF0) >> 4;
				setHopCounter(data[i] & 0x01);
				ellFlag = ((data[ri] & 0x20) == 0x20);
				break;
			// mode 7
			case 7:
				size = 3;
				this.encryptionMode = EnumEncryptionMode.AES_CBC_KDF;
				// Mode 7 takes the content type from the top two bits of the second byte, not the
				// first.
				this.frameContentType = EnumFrameContentType
						.ofValue((b & 0xC0) >> 6);
				encryptionBlockCount = (data[i] & 0xF0) >> 4;
				this.extendedAuthFlag = ((data[i] & 0x08) == 0x08);
				// The KDF sits in bits 4 and 5 of the third byte and stays null if data is too
				// short to hold it.
				if (data.length > i + 2)
					this.kdf = (data[i + 2] & 0x30) >> 4;
				if (ell >= 0) {
					ellFlag = ((ell & 0x20) == 0x20);
				} else {
					LOG.debug("A mode-7 frame need an ELL !");
				}
				break;
			// mode 8
			case 8:
				size = 2;
				if ((b & 0x80) != 0)
					size++; // third configuration octet
				this.encryptionMode = EnumEncryptionMode.AES_CTR_IV_KDF;
				this.kdf = (b & 0x60) >> 5;
				this.encryptionDataLengthPresent = (data[i] & 0x80) != 0;
				// One bit sets both flags, so in mode 8 the timestamp and tag 2 always come
				// together.
				this.transmissionTimestampPresent = this.authentificationTag2Present = (data[i] & 0x40) != 0;
				// Example: a first byte of 0xF0 sets data length, timestamp and tag 2 as present
				// and gives a raw counter of 3, which becomes a 4 byte counter below.
				this.messageCounterSize = (data[i] & 0x30) >> 4;
				if (messageCounterSize > 0)
					this.messageCounterSize += 1; // 0, 2, 3 or 4 bytes
				if (3 == size && data.length > i + 2) { // third octet present
					this.extendedHeader = (data[i + 2] & 0x04) != 0;
				}
				break;
			// mode 2
			case 2:
				// Modes 2 and 3 record only the size and the mode.
				size = 2;
				this.encryptionMode = EnumEncryptionMode.DES_CBC;
				break;
			// mode 3
			case 3:
				size = 2;
				this.encryptionMode = EnumEncryptionMode.DES_CBC_IV;
				break;
			}
		}
	}

	public EnumFrameContentType getFrameContentType() {
		return this.frameContentType;
	}

	public boolean isEllFlag() {
		return ellFlag;
	}

	public boolean isExtendedAuthFlag() {
		return extendedAuthFlag;
	}

	@Override
	public Integer getAuthentificationTag1Length() {
		if (EnumEncryptionMode.AES_CTR_IV_KDF == this.encryptionMode)
			return 4;
		return null;
	}

	@Override
	public Integer getAuthentificationTag1Start() {
		// Tag 1 (4 bytes), the timestamp (3) and tag 2 (2) lie back to back, so with both optional
		// fields tag 1 starts at -9, the timestamp at -5 and tag 2 at -2; without them tag 1
		// starts at -4.
		if (EnumEncryptionMode.AES_CTR_IV_KDF == this.encryptionMode)
			return -4
					- (this.transmissionTimestampPresent ? 3
							: 0)
					- (this.authentificationTag2Present ? 2 : 0);
		return null;
	}

	@Override
	public Integer getAuthentificationTag2Length() {
		if (EnumEncryptionMode.AES_CTR_IV_KDF == this.encryptionMode
				&& this.authentificationTag2Present)
			return 2;
		return null;
	}

	@Override
	public Integer getAuthentificationTag2Start() {
		if (EnumEncryptionMode.AES_CTR_IV_KDF == this.encryptionMode
				&& this.authentificationTag2Present)
			return -2;
		return null;
	}

	@Override
	public Integer getEncryptionBlockCount() {
		return this.encryptionBlockCount;
	}

	@Override
	public Integer getEncryptionDataLengthOffset() {
		// Example: 3 configuration bytes plus an extended header byte put the data length byte at
		// offset 4.
		if (this.encryptionMode == EnumEncryptionMode.AES_CTR_IV_KDF
				&& this.encryptionDataLengthPresent) {
			return getSize() + (this.extendedHeader ? 1 : 0);
		}
		return null;
	}

	@Override
	public Integer getEncryptionDataOffset() {
		if (this.encryptionMode == EnumEncryptionMode.AES_CTR_IV_KDF
				&& this.encryptionDataLengthPresent) {
			// Skips the configuration bytes, the extended header, the one data length byte and the
			// counter, e.g. 3 + 1 + 1 + 4 = 9.
			int offset = getSize() + (this.extendedHeader ? 1 : 0)
					+ 1;
			return offset + this.messageCounterSize;
		}
		return null;
	}

	@Override
	public EnumEncryptionMode getEncryptionMode() {
		return this.encryptionMode;
	}

	@Override
	public Integer getKdf() {
		return this.kdf;
	}

	@Override
	public Integer getMessageCounterPos() {
		// Non-null only in mode 8, where messageCounterSize is always set; e.g. 3 + 1 + 1 = 5,
		// just before the data at 9.
		if (this.messageCounterSize != null) {
			return this.size + (this.extendedHeader ? 1 : 0)
					+ (this.encryptionDataLengthPresent ? 1
					: 0);
		}
		return null;
	}

	@Override
	public Integer getMessageCounterSize() {
		return this.messageCounterSize;
	}

	@Override
	public Integer getSize() {
		return size;
	}

	@Override
	public Integer getTransmissionTimestampLength() {
		if (EnumEncryptionMode.AES_CTR_IV_KDF == this.encryptionMode
				&& this.transmissionTimestampPresent)
			return 3;
		return null;
	}

	@Override
	public Integer getTransmissionTimestampStart() {
		if (EnumEncryptionMode.AES_CTR_IV_KDF == this.encryptionMode
				&& this.authentificationTag2Present
				&& this.transmissionTimestampPresent)
			return -2 - 3;
		return null;
	}

	@Override
	public boolean hasAuthentificationTag2() {
		return this.authentificationTag2Present;
	}

	@Override
	public boolean hasEncryptionDataLength() {
		return this.encryptionDataLengthPresent;
	}

	@Override
	public boolean hasTransmissionTimestamp() {
		return this.transmissionTimestampPresent;
	}

}
