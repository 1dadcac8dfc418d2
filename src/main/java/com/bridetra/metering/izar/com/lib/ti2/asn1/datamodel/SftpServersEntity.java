/*
 * Manages a device's list of SFTP servers as SftpServerEntity children. Servers come from three
 * sources: a saved profile map (setProfileOwn), binary response telegrams (setMessageResponse),
 * and the XML tertiary model (setMessageResponse2 runs setCapabilities, then setConfiguration).
 * Descriptor responses and capabilities set the maximum count and the generic proxy and verbose
 * mode flags. These flags decide what the profile loader reads and what the set telegram carries.
 * Proxy links are looked up in the root's ProxyServersEntity, so only proxies already loaded there
 * can be linked. When dirty, getOwnMessageSet emits a clear telegram followed by one set telegram
 * holding every child.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;


import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumProxyServerType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumSftpKeyType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers.SftpServersClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers.SftpServersDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers.SftpServersDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers.SftpServersGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers.SftpServersResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers.SftpServersSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers.SftpServersTestExecTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSftpServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSftpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

@EqualsAndHashCode(callSuper = true)
public class SftpServersEntity extends AbstractFtpServersEntity
{
	public SftpServersEntity(AbstractEntityImpl<ITertiaryTelegram> parent)
	{
		super(parent);
		// The capacity starts at 3 until a descriptor response or capabilities replace it.
		setMaxElements(3);
		addFeature(new EntityFeature(new SftpServersDescGetTelegram(), false));
		addFeature(new EntityFeature(new SftpServersGetTelegram(), true));
		addFeature(new EntityFeature(new SftpServersClearTelegram(), true));
		addFeature(new EntityFeature(new SftpServersSetTelegram(), true));
		addFeature(new EntityFeature(new SftpServersTestExecTelegram(), false));
	}

	@Override
	public final SftpServerEntity addNewElement()
	{
		// The new child gets this entity as parent but no index. The caller must set one before
		// the child is sent or written to a profile.
		final SftpServerEntity entity = new SftpServerEntity(this);
		addSubEntity(entity);
		setDirty(true);
		return entity;
	}

	@Override
	public Map<String, String> getProfileOwn()
	{
		// Returns an empty map, since per-server entries are written by each
		// SftpServerEntity.getProfileOwn.
		return new HashMap<>();
	}

	@Override
	public void setProfileOwn(Map<String, String> profileMap)
	{
		// Existing data is cleared first so that the map replaces it instead of adding to it.
		this.clearData();
		setDirty(true);
		final ProxyServersEntity proxyServers = ((RootEntity) getRoot()).getProxyServersEntity();
		final String key = getProfileKeyPrefix();

		// Only indices 0 to max-1 are probed. With max 3 the keys are prefix0, prefix1 and
		// prefix2, so a server stored under prefix5 is skipped.
		for (int i = 0; i < this.getMaxElements(); i++)
		{
			final String curKey = key + i;
			if (profileMap.containsKey(curKey))
			{
				final String serverPrefix = (curKey + ".");

				final SftpServerEntity sftpServerEntity = new SftpServerEntity(this);
				sftpServerEntity.setIndex((long) i);
				sftpServerEntity.setDir(profileMap.get(serverPrefix + "Directory"));
				sftpServerEntity.setPassword(profileMap.get(serverPrefix + "Password"));
				// Each listed server needs a numeric Port entry, because Integer.parseInt throws
				// NumberFormatException on a missing or non-numeric value.
				sftpServerEntity.setPort(Integer.parseInt(profileMap.get(serverPrefix + "Port")));
				sftpServerEntity.setURL(profileMap.get(serverPrefix + "URL"));
				sftpServerEntity.setUsername(profileMap.get(serverPrefix + "Username"));
				// The proxy entry holds a proxy index and is read only when proxy servers and HTTP
				// type 1 proxies are both supported.
				if (proxyServers.isSupported() && proxyServers.isSupportsProxyServerType1Http())
				{
					final String proxyIndexString = profileMap.get(serverPrefix + "ProxyServerType1Http");
					if (proxyIndexString != null)
					{
						sftpServerEntity.setProxyServerType1Http((ProxyServerEntity) proxyServers.findSubEntity(Integer.parseInt(proxyIndexString)));
					}
				}

				// A missing entry, or any value other than "true" in any letter case, turns
				// checking off. This path therefore always stores a non-null flag.
				final boolean hostKeyChecking = profileMap.containsKey(serverPrefix + SftpServerEntity.HOSTKEY_CHECKING_ENABLED_STRING) && Boolean.parseBoolean(profileMap.get(serverPrefix + SftpServerEntity.HOSTKEY_CHECKING_ENABLED_STRING));

				sftpServerEntity.setHostKeyCheckingEnabled(hostKeyChecking);
				if (hostKeyChecking)
				{
					final String hostKeyString = profileMap.get(serverPrefix + SftpServerEntity.HOSTKEY_STRING);
					// Only a value that splits into exactly two parts on single spaces is used.
					// For "TYPE KEY" the type and key are set, while a value with no space or with
					// extra spaces keeps the SSH_RSA default and leaves the key null.
					final String[] split = hostKeyString.split(" ");
					if ((split != null) && (split.length == 2))
					{
						sftpServerEntity.setSftpKeyType(EnumSftpKeyType.getByCode(split[0]));
						sftpServerEntity.setHostKey(split[1]);
					}
				}

				// Verbose mode is read only when the device supports it. A missing or empty entry
				// stores null (unset) rather than false, and any other text that is not "true"
				// gives false.
				if (isSupportsFtpVerboseMode())
				{
					final String verboseModeString = profileMap.get(serverPrefix + "VerboseMode");
					if ((verboseModeString != null) && (verboseModeString.length() > 0))
					{
						sftpServerEntity.setVerboseMode(Boolean.valueOf(verboseModeString));

					}
					else
					{
						sftpServerEntity.setVerboseMode(null);
					}
				}

				addSubEntity(sftpServerEntity);
				setDirty(true);
			}
		}
	}

	@Override
	public final boolean setMessageResponse(ITertiaryTelegram telegram)
	{
		// A descriptor response carries no servers. It only updates the capacity and the two
		// support flags.
		if (telegram instanceof SftpServersDescResponseTelegram)
		{
			final SftpServersDescResponseTelegram response = (SftpServersDescResponseTelegram) telegram;
			setMaxElements(response.getMaxItems());
			supportsFtpGenericProxy = response.isSupportsGenericProxy();
			supportsFtpVerboseMode = response.isSupportsVerboseMode();
			return true;
		}
		else if (telegram instanceof SftpServersResponseTelegram)
		{
			final SftpServersResponseTelegram response = (SftpServersResponseTelegram) telegram;
			final int count = response.getSftpServerCount();
			// Each response entry becomes a new child appended to the list; nothing in this branch
			// removes earlier children.
			for (int i = 0; i < count; i++)
			{
				final SftpServerEntity sftpServerEntity = new SftpServerEntity(this);
				sftpServerEntity.setIndex((long) response.getIndex(i));
				sftpServerEntity.setURL(response.getServerUrl(i));
				sftpServerEntity.setDir(response.getServerDirectory(i));
				sftpServerEntity.setPort(response.getServerPort(i));
				sftpServerEntity.setPassword(response.getServerPassword(i));
				sftpServerEntity.setUsername(response.getServerUsername(i));
				sftpServerEntity.setHostKeyCheckingEnabled(response.getServerHostKeyCheckingEnabled(i));

				if (response.getServerHostKeyCheckingEnabled(i))
				{
					final String hostKey = response.getServerHostKey(i);
					// The same exactly-two-parts rule as the profile path applies, so a malformed
					// key keeps the SSH_RSA default.
					final String[] split = hostKey.split(" ");
					if ((split != null) && (split.length == 2))
					{
						sftpServerEntity.setSftpKeyType(EnumSftpKeyType.getByCode(split[0]));
						sftpServerEntity.setHostKey(split[1]);
					}
				}

				// A proxy is linked only if the index is present, it exists in the root's proxy
				// list and its type is HTTP. Any other proxy type is left unlinked.
				final Integer genericProxy = response.getServerGenericProxyIndex(i);
				if (genericProxy != null)
				{
					final ProxyServersEntity proxyServersEntity = ((RootEntity) getRoot()).getProxyServersEntity();
					final ProxyServerEntity pse = proxyServersEntity.findProxyServerByIndex(genericProxy);
					if ((pse != null) && (pse.getServerType() == EnumProxyServerType.HTTP))
					{
						sftpServerEntity.setProxyServerType1Http(pse);
					}
				}

				sftpServerEntity.setVerboseMode(response.getServerVerboseModeEnabled(i));

				addSubEntity(sftpServerEntity);
			}
			return true;
		}
		return false;
	}

	public final SftpServerEntity findSftpServerEntityByIndex(final int serverIndex)
	{
		// This is a linear scan that compares each child's long index to the int argument and
		// returns null when none matches. It assumes every sub-entity is an SftpServerEntity.
		for (final IEntity<ITertiaryTelegram> entity : getSubEntities())
		{
			final SftpServerEntity pse = (SftpServerEntity) entity;
			if (pse.getIndex().longValue() == serverIndex)
			{
				return pse;
			}
		}
		return null;
	}

	@Override
	public final List<ITertiaryTelegram> getOwnMessageSet()
	{
		final List<ITertiaryTelegram> result = new ArrayList<>();

		/*
		 * Nur, wenn der Knoten selbst geändert wurde, muss dessen Setzen-Telegramm
		 * gesendet werden
		 */
		if (isDirty())
		{
			final SftpServersSetTelegram setTelegram = new SftpServersSetTelegram();
			for (final IEntity<ITertiaryTelegram> entity : getSubEntities())
			{
				final SftpServerEntity sftpServer = (SftpServerEntity) entity;
				// addSftpServer returns the telegram slot number used by the setters that follow.
				// The slot is separate from the server's own index, which is sent as data.
				final int serverNo = setTelegram.addSftpServer();
				setTelegram.setServerIndex(serverNo, sftpServer.getIndex().intValue());
				setTelegram.setServerDirectory(serverNo, sftpServer.getDir());
				setTelegram.setServerPort(serverNo, sftpServer.getPort());
				setTelegram.setServerUrl(serverNo, sftpServer.getUrl());
				setTelegram.setServerUsername(serverNo, sftpServer.getUsername());
				setTelegram.setServerPassword(serverNo, sftpServer.getPassword());

				// An unset (null) checking flag is sent as false.
				setTelegram.setServerHostKeyCheckingEnabled(serverNo, sftpServer.getHostKeyCheckingEnabled() == null ? false : sftpServer.getHostKeyCheckingEnabled());
				if ((sftpServer.getHostKeyCheckingEnabled() != null) && (sftpServer.getHostKeyCheckingEnabled()))
				{
					// The host key goes out in the same "type key" form that the response path
					// splits apart.
					setTelegram.setServerHostKey(serverNo, sftpServer.getSftpKeyType().toString() + " " + sftpServer.getHostKey());
				}
				// The proxy index is sent only when the device supports generic proxies and a
				// proxy is linked. Otherwise the field is left out.
				if (isSupportsFtpGenericProxy())
				{
					if (sftpServer.getProxyServerType1Http() != null)
					{
						setTelegram.setServerGenericProxyIndex(serverNo, sftpServer.getProxyServerType1Http().getIndex().intValue());
					}
				}
				if (isSupportsFtpVerboseMode())
				{
					if (sftpServer.getVerboseMode() != null)
					{
						setTelegram.setServerVerboseModeEnabled(serverNo, sftpServer.getVerboseMode().booleanValue());
					}
				}
			}

			// The clear telegram is placed ahead of the set telegram in the result, so the old
			// list is emptied before the full current list is sent.
			final SftpServersClearTelegram clearTelegram = new SftpServersClearTelegram();
			result.add(clearTelegram);

			result.add(setTelegram);
		}
		return result;
	}

	public boolean setCapabilities(HyTertiary xmlData)
	{
		// If either the capabilities or their SFTP part is missing, the method returns false and
		// leaves the capacity and flags as they were.
		final DmCapabilities capabilitiesForTertiary = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(xmlData, DmDeviceDataId.sftpServers);
		if ((capabilitiesForTertiary != null) && (capabilitiesForTertiary.getSftpServers() != null))
		{
			// FTP in the proxy types enables generic proxy support; without it the flag is false.
			setFeaturesSupported(true);
			supportsFtpGenericProxy = false;
			final DmConfigSftpServersCapabilities sftpServersCaps = capabilitiesForTertiary.getSftpServers();
			// Without a capacity value, the previous maximum is kept, e.g. the default 3.
			if (sftpServersCaps.getCapacity() != null)
			{
				setMaxElements(sftpServersCaps.getCapacity());
			}
			if (sftpServersCaps.getProxyTypes() != null)
			for (final DmProxyType dmProxyType : sftpServersCaps.getProxyTypes().getType())

			{
				switch (dmProxyType)
				{
					case FTP:
						supportsFtpGenericProxy = true;
						break;
					default:
						break;
				}
			}
			// Verbose support is overwritten only when the capabilities state it.
			if (sftpServersCaps.getVerbose() != null)
			{
				supportsFtpVerboseMode = sftpServersCaps.getVerbose();
			}
			return true;
		}
		return false;
	}

	public boolean setConfiguration(HyTertiary xmlData)
	{
		final DmDeviceConfiguration configForTertiary = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(xmlData);
		if ((configForTertiary != null) && (configForTertiary.getSftpServers() != null))
		{
			// Each configured server becomes a new child appended to the list.
			for (final DmSftpServer dmSftpServer : configForTertiary.getSftpServers().getSftpServer())
			{
				final SftpServerEntity sftpServer = new SftpServerEntity(this);
				sftpServer.setIndex((long) dmSftpServer.getId().intValue());
				// Without a port, the child keeps its default of 22.
				if (dmSftpServer.getPort() != null)
				{
					sftpServer.setPort(dmSftpServer.getPort());
				}
				// A host name is preferred over IPv6, and IPv6 over IPv4. If all three are null,
				// the URL stays unset.
				if (dmSftpServer.getHost().getHostName() != null)
				{
					sftpServer.setURL(dmSftpServer.getHost().getHostName());
				}
				else if (dmSftpServer.getHost().getIpv6() != null)
				{
					sftpServer.setURL(dmSftpServer.getHost().getIpv6());
				}
				else if (dmSftpServer.getHost().getIpv4() != null)
				{
					sftpServer.setURL(dmSftpServer.getHost().getIpv4());
				}
				// isNotEmpty skips both null and empty directories, so the inherited default
				// stays.
				if (StringUtils.isNotEmpty(dmSftpServer.getDirectory()))
				{
					sftpServer.setDir(dmSftpServer.getDirectory());
				}
				if ((dmSftpServer.getAuthentication() != null) && (dmSftpServer.getAuthentication().getLogin() != null))
				{
					sftpServer.setPassword(dmSftpServer.getAuthentication().getLogin().getPassword());
					sftpServer.setUsername(dmSftpServer.getAuthentication().getLogin().getUser());
				}

				// The checking flag is set only when at least one host key exists, and only the
				// first key is used. Here two or more space-separated parts are accepted and extra
				// parts are ignored, unlike the exactly-two rule elsewhere. With no keys, the flag
				// stays null.
				if ((dmSftpServer.getHostKeys() != null) && (dmSftpServer.getHostKeys().getHostKey() != null) && !dmSftpServer.getHostKeys().getHostKey().isEmpty())
				{
					sftpServer.setHostKeyCheckingEnabled(dmSftpServer.getHostKeyChecking());
					final String[] split = dmSftpServer.getHostKeys().getHostKey().get(0).split(" ");
					if ((split.length >= 2))
					{
						sftpServer.setSftpKeyType(EnumSftpKeyType.getByCode(split[0]));
						sftpServer.setHostKey(split[1]);
					}
				}

				// Unlike the response path, this links the proxy whatever its type, as long as the
				// index is found.
				final Integer proxyIndex = dmSftpServer.getProxy();
				if (proxyIndex != null)
				{
					final ProxyServersEntity proxyServersEntity = ((RootEntity) getRoot()).getProxyServersEntity();
					final ProxyServerEntity pse = proxyServersEntity.findProxyServerByIndex(proxyIndex);
					if (pse != null)
					{
						sftpServer.setProxyServerType1Http(pse);
					}
				}
				// Verbose mode is copied as given and may be null.
				sftpServer.setVerboseMode(dmSftpServer.getVerbose());
				addSubEntity(sftpServer);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setMessageResponse2(HyTertiary xmlData)
	{
		// The capabilities result is not used, so the return value reflects only whether
		// configuration data was found.
		setCapabilities(xmlData);
		return setConfiguration(xmlData);
	}
}
