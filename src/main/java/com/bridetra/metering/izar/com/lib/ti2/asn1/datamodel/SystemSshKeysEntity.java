/*
 * Holds a device's SSH settings (port and enabled flag) together with its authorized keys, which
 * are kept as child SystemSshKeyEntity elements. State arrives in one of two ways: from an SSH
 * response telegram through setMessageResponse, or from a HyTertiary document through
 * setMessageResponse2, which reads capabilities before configuration. setPort, setEnabled and
 * addNewElement each mark the entity dirty. While it is dirty, getOwnMessageSet builds an SSH set
 * telegram from the current port, flag and every child key. Child entities store key types in the
 * enum name form with underscores turned into hyphens, but the telegram text uses the enum's
 * toString form, so both directions translate between the two.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumSftpKeyType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system.SystemSshGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system.SystemSshResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system.SystemSshSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthorizedKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthorizedKeys;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSsh;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSshCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

@EqualsAndHashCode(callSuper = true)
public class SystemSshKeysEntity
    extends AbstractArrayEntityImpl<SystemSshKeyEntity, ITertiaryTelegram> {

	/**
	 * SSH port, 0 until a response or a configuration sets it.
	 */
	@Getter
	private int port = 0;
	@Getter
	private boolean enabled = false;
	@Getter
	private boolean supported = false;
	/**
	 * Key types the device accepts, in hyphenated name form. Both setMessageResponse and
	 * setCapabilities append to this list rather than replace it.
	 */
	@Getter
	private final List<String> supportedKeyTypes = new ArrayList<String>();
	/**
	 * Becomes true only when setCapabilities finds SSH capabilities, and nothing here resets it.
	 */
	@Getter
	private boolean supportsDesc = false;

	public SystemSshKeysEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
		super(parent);
		// Registers the get and set telegrams; getOwnMessageSet later picks the set telegram out
		// of the supported features.
		addFeature(new EntityFeature(new SystemSshGetTelegram(),
		    false));
		addFeature(new EntityFeature(new SystemSshSetTelegram(),
		    false));
	}

	@Override
	public SystemSshKeyEntity addNewElement() {
		final SystemSshKeyEntity entity = new SystemSshKeyEntity(this);
		addSubEntity(entity);
		// Marks the collection dirty so that the next getOwnMessageSet sends the full key list,
		// new element included.
		setDirty(true);
		return entity;
	}

	@Override
	public void clearData() {
		// Only resets the dirty flag; port, enabled flag and child keys are all kept.
		setDirty(false);
	}

	@Override
	public final List<ITertiaryTelegram> getOwnMessageSet() {
		final List<ITertiaryTelegram> telegrams = new ArrayList<ITertiaryTelegram>();
		// Nothing is produced unless a setter or addNewElement has marked the entity dirty.
		if (isDirty()) {
			for (final IEntityFeature<ITertiaryTelegram> feature : getSupportedFeatures(1)) {
				ITertiaryTelegram telegram = feature.getDataTelegram();
				// Only the set telegram is filled and returned; the get feature adds nothing to
				// the result.
				if (isDirty() && telegram instanceof SystemSshSetTelegram) {
					final SystemSshSetTelegram sus = (SystemSshSetTelegram) telegram;
					sus.setPort(port);
					sus.setEnabled(enabled);
					final StringBuilder sb = new StringBuilder();
					for (final IEntity<ITertiaryTelegram> entity : getSubEntities()) {
						final SystemSshKeyEntity sshKeyEntity = (SystemSshKeyEntity) entity;
						// Each child becomes one line: the wire form of its type, a space, the key
						// and a newline. A type matching neither SSH-DSS nor SSH-RSA adds no
						// prefix, so that line starts with the space.
						if (EnumSftpKeyType.SSH_DSS.name()
						    .replace('_', '-')
						    .equals(sshKeyEntity.getKeyType())) {
							sb.append(EnumSftpKeyType.SSH_DSS.toString());
						} else if (EnumSftpKeyType.SSH_RSA.name().replace('_', '-').equals(
						    sshKeyEntity.getKeyType())) {
							sb.append(EnumSftpKeyType.SSH_RSA.toString());
						}
						sb.append(" ");
						sb.append(sshKeyEntity.getKey());
						sb.append('\n');
					}
					// Carriage returns are stripped from the whole text, so keys entered with CRLF
					// endings leave no stray characters in the telegram.
					sus.setKeys(StringUtils.replace(sb.toString(), "\r", ""));
					telegram = sus;
					telegrams.add(telegram);
				}
			}
		}
		return telegrams;
	}

	@Override
	public Map<String, String> getProfileOwn() {
		return new HashMap<String, String>();
	}

	@Override
	public final boolean setMessageResponse(final ITertiaryTelegram telegram) {
		if (telegram instanceof SystemSshResponseTelegram) {
			final SystemSshResponseTelegram resp = (SystemSshResponseTelegram) telegram;
			port = resp.getPort();
			enabled = resp.isEnabled();
			supported = true;
			// Both key types are appended on every response in hyphenated name form; for example,
			// SSH_RSA becomes SSH-RSA.
			supportedKeyTypes.add(EnumSftpKeyType.SSH_DSS.name().replace('_',
			    '-'));
			supportedKeyTypes.add(EnumSftpKeyType.SSH_RSA.name().replace('_',
			    '-'));
			final String keys = resp.getKeys();
			// Each line is split on single spaces and only the first two fields are used, so any
			// field after the key is dropped. Lines with fewer than two fields, such as blank
			// ones, are skipped.
			final String[] fields = keys.split("\n");

			// Counts only accepted lines: for the text "T1 k1\n\nT2 k2" the two keys get indices 0
			// and 1.
			long index = 0L;
			for (final String i : fields) {
				final String[] idata = i.split(" ");
				if (idata != null && idata.length > 1) {
					final SystemSshKeyEntity entity = new SystemSshKeyEntity(this);
					final String keyType = idata[0];
					// An unrecognised type leaves the child's key type unset, but the key itself
					// is still stored.
					if (EnumSftpKeyType.SSH_DSS.toString().equals(keyType)) {
						entity.setKeyType(EnumSftpKeyType.SSH_DSS.name().replace('_',
						    '-'));
					} else if (EnumSftpKeyType.SSH_RSA.toString().equals(keyType)) {
						entity.setKeyType(EnumSftpKeyType.SSH_RSA.name().replace('_',
						    '-'));
					}
					entity.setKey(idata[1]);
					entity.setIndex(index);
					addSubEntity(entity);
					++index;
				}
			}
			return true;
		}

		return false;
	}

	/**
	 * When SSH capabilities are present, adds the reported key types and switches the features to
	 * supported. supported becomes true in every case, and the method returns false whatever it
	 * finds.
	 */
	public boolean setCapabilities(final HyTertiary tf) {
		final DmCapabilities capabilities = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(tf,
		    DmDeviceDataId.ssh);
		if (capabilities != null && capabilities.getSsh() != null) {
			setFeaturesSupported(true);
			final DmConfigSshCapabilities sshCap = capabilities.getSsh();
			supportedKeyTypes.addAll(sshCap.getKeyTypes().getType());
			supportsDesc = true;
		}
		supported = true;
		return false;
	}

	/**
	 * Loads the SSH section of the device configuration and appends one child per authorized key,
	 * with indices from 0. setEnabled and setPort mark the entity dirty, so a successful load
	 * leaves it dirty. Returns false when there is no SSH section.
	 */
	public boolean setConfiguration(final HyTertiary tf) {
		final DmDeviceConfiguration dc = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(tf);
		if (dc != null && dc.getSsh() != null) {
			final DmConfigSsh sshConfig = dc.getSsh();
			setEnabled(sshConfig.getActive());

			final DmAuthorizedKeys authKeys = sshConfig.getAuthorizedKeys();
			if (authKeys != null) {
				long index = 0L;
				for (final DmAuthorizedKey key : authKeys.getAuthorizedKey()) {
					final SystemSshKeyEntity se = new SystemSshKeyEntity(this);
					se.setIndex(index);
					se.setKey(key.getKey());
					se.setKeyType(key.getType());
					se.setDescription(key.getDescription());
					addSubEntity(se);
					index++;
				}
			}
			setPort(sshConfig.getPort());
			return true;
		}
		return false;
	}

	public final void setEnabled(final boolean enabled) {
		this.enabled = enabled;
		setDirty(true);
	}

	@Override
	public boolean setMessageResponse2(final HyTertiary tf) {
		setCapabilities(tf);
		return setConfiguration(tf);
	}

	public final void setPort(final int port) {
		this.port = port;
		setDirty(true);
	}

	@Override
	public void setProfileOwn(final Map<String, String> profile) {

	}

}
