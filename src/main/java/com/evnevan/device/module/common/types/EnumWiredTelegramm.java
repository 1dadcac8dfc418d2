/*
 * Names the selectable wired telegram layouts, each carrying an optional configuration read
 * through the Lombok getter getTelegramConfig, and exposes the key "EnumWiredTelegramm__" plus the
 * constant name.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import java.util.ArrayList;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum EnumWiredTelegramm implements ISelectionKey
{
	/**
	 * CUSTOM has no predefined configuration, so getTelegramConfig returns null for it.
	 */
	CUSTOM(null),
	/**
	 * The fixed byte string goes through HexString.getReverted once, when the enum class is
	 * initialized.
	 */
	MEAN(HexString.getReverted(new HexString("01 04 03 08 09 0C 0D 0A 19 1B 1A 1E 18 00 00 00 00 00 00 00")));

	private static final List<String> ARGS = new ArrayList<>(0);

	@Getter
	@SuppressWarnings("CanBeFinal")
	private HexString telegramConfig;

	@Override
	public List<String> getArgs()
	{
		return ARGS;
	}

	@Override
	public String getContext()
	{
		return "EnumWiredTelegramm";
	}

	@Override
	public String getKey()
	{
		return getContext() + "__" + getName();
	}

	@Override
	public String getName()
	{
		return name();
	}

	@Override
	public String toString()
	{
		return getKey();
	}

}
