package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

/**
* The DSI_02_ACTIVATE_KEY (0x02) "Activate AES-128 Key" and DSI_30_WRAPPING_AES_128 (0x30) "Wrapped AES-128 Key or Key Information" are
* represented by this Class
*
* @see EnumSitpDataStructureIdentifier#DSI_02_ACTIVATE_KEY
* @see EnumSitpDataStructureIdentifier#DSI_30_WRAPPING_AES_128
*
*/
public final class SitpKeyInformation implements ISitpData {
	/**
	 * These sentinels mark an absent version or counter. They lie outside the accepted ranges of
	 * 0..255 and 0..0xFFFFFFFF, so they cannot clash with a real value.
	 */
	public static final Integer INVALID_KEY_VERSION = Integer.MIN_VALUE;
	public static final Long INVALID_KEY_COUNTER = Long.MIN_VALUE;
	private static final int KEY_BYTE_COUNT = 16;

	private final int keyId;

	private final int keyVersion;

	private final HexString key;

	private final long keyCounter;

	/**
	 * Instantiate new request value to activate an already existing key on a
	 * meter.
	 * 
	 * @param keyId
	 *                a int containing the id for the new key. (valid
	 *                Values:0x00 - 0xFF)
	 * @param keyVersion
	 *                a int containing the key version this key should be
	 *                bound to on the meter (valid Values:0 - 255)
	 *
	 */
	public SitpKeyInformation(final int keyId, final int keyVersion) {
		// A null counter is not applicable to the long overload, so this call resolves to the
		// private validating constructor. The counter is stored as INVALID_KEY_COUNTER.
		this(keyId, keyVersion, null, null);
	}

	/**
	 * Instantiate new request value to activate an already existing key on a
	 * meter.
	 * 
	 * @param keyId
	 *                a int containing the id for the new key. (valid
	 *                Values:0x00 - 0xFF)
	 * @param keyVersion
	 *                a int containing the key version this key should be
	 *                bound to on the meter (valid Values:0 - 255)
	 * @param keyCounter
	 *                a long containing the new key counter value of the
	 *                active key
	 */
	public SitpKeyInformation(final int keyId, final int keyVersion, final long keyCounter) {
		this(keyId, Integer.valueOf(keyVersion), null, Long.valueOf(keyCounter));
	}

	/**
	 * Instantiate new request instance to activate an already existing key on
	 * a meter.
	 * 
	 * @param keyId
	 *                a int containing the id for the new key. (valid
	 *                Values:0x00 - 0xFF)
	 */
	public SitpKeyInformation(final int keyId) {
		// With no version, counter or key, getKeyVersion returns INVALID_KEY_VERSION and getKey
		// returns null.
		this(keyId, null, null, null);
	}

	/**
	 * Instansiates a new key information to deploy aes key to meter.
	 * <ul>
	 * <li>keyId: the key identifier
	 * <li>keyVersion: the key version
	 * </ul>
	 * The new key is encoded with this class.
	 * 
	 * @param keyId
	 *            Identifier for the new active key
	 * @param keyVersion
	 *            Version for the new active key
	 * @param key
	 *            aes key used for encryption
	 */
	public SitpKeyInformation(final int keyId, final int keyVersion, final HexString key) {
		// The null counter routes this call to the private constructor. A null key is stored as
		// null.
		this(keyId, keyVersion, key, null);
	}


	/**
	 * This constructor sets only the key identifier and the equivalent 16
	 * byte aes key material to deploy.
	 *
	 * @param keyId
	 *                set the aes key identifier
	 * @param key
	 *                set the aes key material
	 */
	public SitpKeyInformation(final int keyId, final HexString key) {
		this(keyId, null, key, null);
	}

	public SitpKeyInformation(final int keyId, final int keyVersion, final HexString key, final long keyCounter) {
		this(keyId, Integer.valueOf(keyVersion), key, Long.valueOf(keyCounter));
	}

	/**
	 * A null source gives keyId 0, no key, and both sentinels instead of throwing.
	 */
	public SitpKeyInformation(SitpKeyInformation sitpKeyInformation) {
		if (sitpKeyInformation == null) {
			this.keyId = 0;
			this.keyVersion = INVALID_KEY_VERSION;
			this.key = null;
			this.keyCounter = INVALID_KEY_COUNTER;
		} else {
			this.keyId = sitpKeyInformation.keyId;
			this.keyVersion = sitpKeyInformation.keyVersion;
			this.keyCounter = sitpKeyInformation.keyCounter;
			this.key = new HexString(sitpKeyInformation.key);
		}
	}

	/**
	 * Validate values from constructor calls.
	 * 
	 * @param keyId
	 *                key identifier (0x00...0xFF)
	 * @param keyVersion
	 *                key version (0x00...0xFF) or null
	 * @param key
	 *                16 byte key or null
	 * @param keyCounter
	 *                key counter (0x00000000...0xFFFFFFFF) or null
	 */
	private SitpKeyInformation(final int keyId, final Integer keyVersion, final HexString key, final Long keyCounter) {
		// The range check runs before masking, so negative ids are rejected rather than wrapped.
		// The mask below never alters a value that passes.
		if ((keyId > 255) || (keyId < 0)) {
			throw new IllegalArgumentException("Key id is only allowed in range 0x00...0xFF");
		}

		this.keyId = keyId & 0xFF;

		if ((keyVersion != null) && ((keyVersion > 255) || (keyVersion < 0))) {
			throw new IllegalArgumentException("Key id is only allowed in range 0x00...0xFF");
		}

		if (keyVersion == null) {
			this.keyVersion = INVALID_KEY_VERSION;
		} else {
			this.keyVersion = keyVersion & 0xFF;
		}

		// A key is optional, but when present it must be exactly 16 bytes (AES-128). For example,
		// a 15-byte key throws.
		if ((key != null) && (key.getByteCount() != KEY_BYTE_COUNT)) {
			throw new IllegalArgumentException("Key must have length of 16 bytes, but has " + key.getByteCount());
		}

		this.key = key;

		// The counter must fit in an unsigned 32-bit value: 4294967295 is accepted and 4294967296
		// is rejected.
		if ((keyCounter != null) && ((keyCounter > 4294967295L) || (keyCounter < 0))) {
			throw new IllegalArgumentException("Key counter must be in range of 0x00000000...0xFFFFFFFF");
		}

		if (keyCounter == null) {
			this.keyCounter = INVALID_KEY_COUNTER;
		} else {
			this.keyCounter = keyCounter;
		}
	}

	/**
	 * The sentinels take part in equality, so two instances that both lack a version or counter
	 * compare equal on that field.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (this.getClass() != obj.getClass()) {
			return false;
		}

		final SitpKeyInformation other = (SitpKeyInformation) obj;
		if (this.key == null) {
			if (other.key != null) {
				return false;
			}
		} else if (!this.key.equals(other.key)) {
			return false;
		}
		if (this.keyCounter != other.keyCounter) {
			return false;
		}

		if (this.keyId != other.keyId) {
			return false;
		}

		if (this.keyVersion != other.keyVersion) {
			return false;
		}


		return true;
	}

	/**
	 * Gets the value of the field key
	 * 
	 * @return the key
	 */
	public HexString getKey() {
		return this.key;
	}

	/**
	 * Gets the value of the field keyCounter
	 * 
	 * @return the keyCounter
	 */
	public long getKeyCounter() {
		return this.keyCounter;
	}

	/**
	 * Gets the value of the field keyId
	 * 
	 * @return the keyId
	 */
	public int getKeyId() {
		return this.keyId;
	}

	/**
	 * Gets the value of the field keyVersion
	 * 
	 * @return the keyVersion
	 */
	public int getKeyVersion() {
		return this.keyVersion;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = (prime * result) + ((this.key == null) ? 0 : this.key.hashCode());
		result = (prime * result) + (int) (this.keyCounter ^ (this.keyCounter >>> 32));
		result = (prime * result) + this.keyId;
		// The INVALID_KEY_VERSION sentinel enters the hash like any value. Integer overflow simply
		// wraps.
		result = (prime * result) + this.keyVersion;

		return result;
	}
}
