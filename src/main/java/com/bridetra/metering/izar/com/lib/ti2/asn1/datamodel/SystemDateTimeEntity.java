/*
 * Tracks the device's system clock in milliseconds, and its uptime when the device reports one.
 * Responses, either a binary telegram or XML device info, store device seconds times 1000. When
 * dirty, getOwnMessageSet fills the set telegram in seconds, taken from the host clock in sync
 * mode or from the stored time otherwise. The time is never written to or read from a profile.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system.SystemTimeGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system.SystemTimeResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system.SystemTimeSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class SystemDateTimeEntity extends AbstractEntityImpl<ITertiaryTelegram>
{

	/**
	 * Device time in milliseconds, as stored from responses or setSystemTime.
	 */
	private long systemtime = 0;
	/**
	 * When true, the host's current time stands in for the stored time, both in getSystemTime and
	 * in the set telegram.
	 */
	private boolean syncDateAndTime = false;
	/**
	 * This becomes true only when XML device info includes an uptime.
	 */
	private boolean supportsUpTime;
	private long uptime;

	public SystemDateTimeEntity(AbstractEntityImpl<ITertiaryTelegram> parent)
	{
		super(parent);
		addFeature(new EntityFeature(new SystemTimeGetTelegram(), true));
		addFeature(new EntityFeature(new SystemTimeSetTelegram(), false));
	}

	@Override
	public Map<String, String> getProfileOwn()
	{
		return new HashMap<>();
	}

	@Override
	public void setProfileOwn(Map<String, String> profileMap)
	{
		/*
		 * Die Systemzeit wird nicht aus dem Profil übernommen
		 */
	}

	@Override
	public final List<ITertiaryTelegram> getOwnMessageSet()
	{
		final List<ITertiaryTelegram> result = new ArrayList<>();

		// Systemzeit
		if (isDirty())
		{
			final List<IEntityFeature<ITertiaryTelegram>> supportedFeatures = getSupportedFeatures(1);
			for (final IEntityFeature<ITertiaryTelegram> feature : supportedFeatures)
			{
				// The feature's own telegram object is filled in and added, not a new one.
				final ITertiaryTelegram telegram = feature.getDataTelegram();
				if ((isDirty()) && (telegram instanceof SystemTimeSetTelegram))
				{
					// The telegram takes whole seconds, so the milliseconds are divided by 1000
					// and the remainder dropped. For example, 5,999 ms is sent as 5.
					int time = 0;
					if (syncDateAndTime)
					{
						/* use system time */
						time = (int) (System.currentTimeMillis() / 1000L);
					}
					else
					{
						/* use stored time */
						time = (int) (getSystemTime() / 1000L);
					}
					((SystemTimeSetTelegram) telegram).setSystemTime(time);
					result.add(telegram);
				}
			}
		}
		return result;
	}

	@Override
	public final boolean setMessageResponse(ITertiaryTelegram telegram)
	{
		if (telegram instanceof SystemTimeResponseTelegram)
		{
			// The telegram gives seconds, which are stored as milliseconds, e.g. 7 becomes 7,000.
			systemtime = ((SystemTimeResponseTelegram) telegram).getSystemTime() * 1000L;
			return true;
		}
		return false;
	}

	public final long getSystemTime()
	{
		if (syncDateAndTime)
		{
			return System.currentTimeMillis();
		}
		else
		{
			return systemtime;
		}
	}

	public final void setSystemTime(long systemTime)
	{
		this.systemtime = systemTime;
		// Setting an explicit time turns sync mode off so that the given value is the one sent.
		syncDateAndTime = false;
		setDirty(true);
	}

	public final void setSyncDateAndTime(boolean syncDateAndTime)
	{
		this.syncDateAndTime = syncDateAndTime;
		setDirty(true);
	}

	@Override
	public void clearData()
	{
		// Only the dirty flag is cleared; the stored time, sync mode and uptime are kept.
		setDirty(false);
	}

	@Override
	public void setDirty(boolean dirty)
	{
		super.setDirty(dirty);
	}

	@Override
	public boolean setMessageResponse2(HyTertiary xmlData)
	{
		if ((xmlData != null) && (xmlData.getCpp() != null))
		{
			final DmDeviceInfo infoForTertiary = xmlData.getCpp().getDeviceInfo();
			if (infoForTertiary != null)
			{
				// The XML system time is a decimal string of seconds. Long.parseLong throws
				// NumberFormatException if it is not numeric.
				systemtime = Long.parseLong(infoForTertiary.getSystemTime()) * 1000;
				if (infoForTertiary.getUpTime() != null)
				{
					uptime = infoForTertiary.getUpTime().intValue();
					supportsUpTime = true;
				}
			}
			// This returns true whenever the Cpp part exists, even if it holds no device info.
			return true;
		}
		else
		{
			return false;
		}
	}
}
