/*
 * Configuration field that carries only an encryption mode fixed at construction, for cases where
 * no configuration bytes are decoded. Every offset, length, count and KDF getter returns null,
 * every presence check returns false, and the size is always 2.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;

/**
 * Champ de configuration à mode de chiffrement fixe, sans autre information.<br>
 * 
 */
public final class PreviousStepAction extends AbstractConfigField {

	/**
	 * Returned as given by getEncryptionMode; the constructor does not check it for null.
	 */
	private final EnumEncryptionMode	encryptionMode;

	/**
	 * Construit un champ de configuration pour le mode de chiffrement donné.
	 * 
	 * @param encryptionMode
	 */
	public PreviousStepAction(EnumEncryptionMode encryptionMode) {
		this.encryptionMode = encryptionMode;
	}

	@Override
	public Integer getAuthentificationTag1Length() {
		return null;
	}

	@Override
	public Integer getAuthentificationTag1Start() {
		return null;
	}

	@Override
	public Integer getAuthentificationTag2Length() {
		return null;
	}

	@Override
	public Integer getAuthentificationTag2Start() {
		return null;
	}

	@Override
	public Integer getEncryptionBlockCount() {
		return null;
	}

	@Override
	public Integer getEncryptionDataLengthOffset() {
		return null;
	}

	@Override
	public Integer getEncryptionDataOffset() {
		return null;
	}

	@Override
	public EnumEncryptionMode getEncryptionMode() {
		return this.encryptionMode;
	}

	@Override
	public Integer getKdf() {
		return null;
	}

	@Override
	public Integer getMessageCounterPos() {
		return null;
	}

	@Override
	public Integer getMessageCounterSize() {
		return null;
	}

	@Override
	public Integer getSize() {
		// Fixed at two bytes, the same size CompleteAction sets for modes 0, 2, 3 and 5.
		return 2;
	}

	@Override
	public Integer getTransmissionTimestampLength() {
		return null;
	}

	@Override
	public Integer getTransmissionTimestampStart() {
		return null;
	}

	@Override
	public boolean hasAuthentificationTag2() {
		return false;
	}

	@Override
	public boolean hasEncryptionDataLength() {
		return false;
	}

	@Override
	public boolean hasTransmissionTimestamp() {
		return false;
	}

}
