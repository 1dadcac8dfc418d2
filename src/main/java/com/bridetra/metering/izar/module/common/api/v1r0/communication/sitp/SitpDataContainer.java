package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public final class SitpDataContainer implements ISitpData {
	/**
	 * This array is shared by every default instance. It never leaks, because getTargetTime
	 * returns a clone.
	 */
	private static final byte[] TARGET_TIME_DEFAULT = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00};

	/**
	 * This is the only mutable field, and it takes part in equals and hashCode. Changing it while
	 * the container sits in a hash-based collection breaks lookups.
	 */
	private int protocolIdentifierField = 1;

	private final HexString hexData;

	private final long keyCounter;

	private final byte[] targetTime;


	/**
	 * Convenient/default constructor for a SitpDataContainer.
	 * 
	 * @param data
	 *                 hexString
	 * @param keyCounter
	 *                 key counter
	 */
	public SitpDataContainer(final HexString data, final long keyCounter) {
		this.hexData = data;
		this.keyCounter = keyCounter;
		this.targetTime = TARGET_TIME_DEFAULT;
	}

	/**
	 * Constructor for a SitpDataContainer with a target time.
	 * 
	 * @param data
	 *                    hexString
	 * @param keyCounter
	 *                    key counter
	 * @param targetTime
	 *                    target time, the default is used if null
	 */
	public SitpDataContainer(final HexString data, final long keyCounter, final byte[] targetTime) {
		this.hexData = data;
		this.keyCounter = keyCounter;
		// The caller's array is cloned, so later edits to it cannot change this container. A null
		// argument selects the five-byte zero default.
		this.targetTime = (targetTime == null) ? TARGET_TIME_DEFAULT : targetTime.clone();
	}

	/**
	 * Equality covers hexData, keyCounter and protocolIdentifierField only. Two containers that
	 * differ only in target time compare equal.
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

		final SitpDataContainer other = (SitpDataContainer) obj;
		if (this.hexData == null) {
			if (other.hexData != null) {
				return false;
			}
		} else if (!this.hexData.equals(other.hexData)) {
			return false;
		}
		if (this.keyCounter != other.keyCounter) {
			return false;
		}

		if (this.protocolIdentifierField != other.protocolIdentifierField) {
			return false;
		}

		return true;
	}

	/**
	 * Gets the value of the field hexData
	 * 
	 * @return hex encoded sitp data
	 */
	public HexString getHexData() {
		return this.hexData;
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
	 * Gets the value of the field protocolIdentifierField
	 * 
	 * @return the protocolIdentifierField
	 */
	public int getProtocolIdentifierField() {
		return this.protocolIdentifierField;
	}

	/**
	 * Gets the value of the field targetTime
	 * 
	 * @return the targetTime
	 */
	public byte[] getTargetTime() {
		return this.targetTime.clone();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.hexData == null) ? 0 : this.hexData.hashCode());
		// This is the usual long hash, folding the high 32 bits into the low 32 bits.
		result = prime * result + (int) (this.keyCounter ^ (this.keyCounter >>> 32));
		result = prime * result + this.protocolIdentifierField;
		return result;
	}

	/**
	 * Sets the value of the field protocolIdentifierField
	 * 
	 * @param protocolIdentifierField
	 *                                    the protocolIdentifierField to set
	 */
	public void setProtocolIdentifierField(final int protocolIdentifierField) {
		this.protocolIdentifierField = protocolIdentifierField;
	}
}
