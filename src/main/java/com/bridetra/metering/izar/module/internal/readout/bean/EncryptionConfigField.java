/*
 * Describes a config field that carries only an encryption mode, passed to the Lombok-generated
 * constructor for the final field. Every positional Integer getter returns null and every
 * has-check returns false, so the field exposes no tag, counter, timestamp or encrypted-data
 * layout. Its only size is two bytes.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class EncryptionConfigField extends AbstractConfigField
{
	@Getter
	private final EnumEncryptionMode encryptionMode;

	/**
	 * Returns null rather than a position, as do the other Integer getters except getSize.
	 */
	@Override
	public Integer getAuthentificationTag1Length()
	{
		return null;
	}

	@Override
	public Integer getAuthentificationTag1Start()
	{
		return null;
	}

	@Override
	public Integer getAuthentificationTag2Length()
	{
		return null;
	}

	@Override
	public Integer getAuthentificationTag2Start()
	{
		return null;
	}

	@Override
	public Integer getEncryptionBlockCount()
	{
		return null;
	}

	@Override
	public Integer getEncryptionDataLengthOffset()
	{
		return null;
	}

	@Override
	public Integer getEncryptionDataOffset()
	{
		return null;
	}

	@Override
	public Integer getKdf()
	{
		return null;
	}

	@Override
	public Integer getMessageCounterPos()
	{
		return null;
	}

	@Override
	public Integer getMessageCounterSize()
	{
		return null;
	}

	@Override
	public Integer getSize()
	{
		// Short.BYTES is 2.
		return Short.BYTES;
	}

	@Override
	public Integer getTransmissionTimestampLength()
	{
		return null;
	}

	@Override
	public Integer getTransmissionTimestampStart()
	{
		return null;
	}

	/**
	 * Together with the two checks below, this reports that no second tag, data length or
	 * timestamp is present.
	 */
	@Override
	public boolean hasAuthentificationTag2()
	{
		return false;
	}

	@Override
	public boolean hasEncryptionDataLength()
	{
		return false;
	}

	@Override
	public boolean hasTransmissionTimestamp()
	{
		return false;
	}
}
