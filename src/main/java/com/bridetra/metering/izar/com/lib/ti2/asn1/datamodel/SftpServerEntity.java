/*
 * Holds one SFTP server's settings beneath an SftpServersEntity parent, adding host key checking
 * and a key type (default SSH_RSA) to the inherited FTP server fields and starting with port 22.
 * Each setter marks the entity dirty, and getProfileOwn writes the settings into a flat key map
 * that the parent's setProfileOwn reads back.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumSftpKeyType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class SftpServerEntity extends AbstractFtpServerEntity
{
	public static final String HOSTKEY_CHECKING_ENABLED_STRING = "HostKeyCheckingEnabled";
	public static final String HOSTKEY_STRING = "HostKey";

	private Boolean hostKeyCheckingEnabled;
	private String hostKey;
	private EnumSftpKeyType sftpKeyType = EnumSftpKeyType.SSH_RSA;

	public SftpServerEntity(AbstractEntityImpl<ITertiaryTelegram> parent)
	{
		super(parent);
		setPort(22);
	}

	@Override
	public Map<String, String> getProfileOwn()
	{
		// The cast relies on every SftpServerEntity being created with an SftpServersEntity as
		// parent, as all of that class's loaders do.
		final SftpServersEntity serversEntity = (SftpServersEntity) getParent();
		final Map<String, String> profile = super.fillProfileOwn(serversEntity);
		if (serversEntity.isSupported())
		{
			// The key is the parent's prefix plus the index, e.g. index 2 gives prefix followed by
			// "2". Per-server values sit under that key plus a dot.
			final String key = getProfileKeyPrefix(serversEntity) + getIndex();
			profile.put(key, getIndex().toString());
			final String appendSeparator = key + ".";

			// A null flag means unset, so no checking entry is written. The host key is written
			// only when checking is true, as key type, a space, then the key.
			if (getHostKeyCheckingEnabled() != null)
			{
				profile.put(ToStringHelper.concat(appendSeparator, HOSTKEY_CHECKING_ENABLED_STRING), Boolean.toString(getHostKeyCheckingEnabled()));
				if (getHostKeyCheckingEnabled())
				{
					final String stringValue = getSftpKeyType().toString() + " " + this.getHostKey();
					profile.put(appendSeparator + HOSTKEY_STRING, stringValue);
				}
			}
		}
		return profile;
	}

	@Override
	public boolean setMessageResponse2(HyTertiary xmlData)
	{
		// XML loading for servers is done by the parent's setConfiguration, so this always reports
		// nothing handled.
		return false;
	}

	public final void setHostKeyCheckingEnabled(Boolean hostKeyCheckingEnabled)
	{
		this.hostKeyCheckingEnabled = hostKeyCheckingEnabled;
		setDirty(true);
	}

	public final void setHostKey(String hostKey)
	{
		this.hostKey = hostKey;
		setDirty(true);
	}

	public final void setSftpKeyType(EnumSftpKeyType sftpKeyType)
	{
		this.sftpKeyType = sftpKeyType;
		setDirty(true);
	}
}
