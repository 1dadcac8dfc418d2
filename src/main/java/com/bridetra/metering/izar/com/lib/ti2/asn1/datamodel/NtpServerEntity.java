package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;
import lombok.Getter;

public final class NtpServerEntity extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram> {

	public static final String PARAM_HOSTNAME = "Hostname";

	@Getter
	private Long index;

	@Getter
	private String hostname = "";
	@Getter
	private String ntpVersion = null;
	@Getter
	private DmNtpKeyType keyType;
	@Getter
	private String key;

	public NtpServerEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
		super(parent);
	}

	@Override
	public final boolean setMessageResponse2(HyTertiary rs) {
		// Nothing to be done here
		return false;
	}


	@Override
	public final boolean setMessageResponse(ITertiaryTelegram telegram) {
		return false;
	}

	@Override
	public final List<ITertiaryTelegram> getOwnMessageSet() {
		return null;
	}

	@Override
	public final Map<String, String> getProfileOwn() {
		final NtpServersEntity parent = (NtpServersEntity) getParent();
		final Map<String, String> profile = new HashMap<>();

		if (parent.isSupported()) {
			final String prefix = getProfileKeyPrefix(parent) + getIndex();
			profile.put(prefix, getIndex().toString());
			profile.put(prefix + "." + PARAM_HOSTNAME, getHostname());
		}

		return profile;
	}

	@Override
	public final void setProfileOwn(Map<String, String> map) {
	}

	@Override
	public final void setIndex(Long index) {
		this.index = index;
		this.setDirty(true);
	}

	public final void setHostname(String hostName) {
		this.hostname = hostName;
		this.setDirty(true);
	}

	public final void setNtpVersion(String ntpVersion) {
		this.ntpVersion = ntpVersion;
		this.setDirty(true);
	}

	public final void setKeyType(DmNtpKeyType keyType) {
		this.keyType = keyType;
		this.setDirty(true);
	}

	public final void setKey(String key) {
		this.key = key;
		this.setDirty(true);
	}

	@Override
	@Generated
	public final boolean canEqual(Object o) {
		return o instanceof NtpServerEntity;
	}

	@Override
	@Generated
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof NtpServerEntity)) {
			return false;
		}
		NtpServerEntity other = (NtpServerEntity) o;
		if (!other.canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		Long thisIndex = getIndex();
		Long otherIndex = other.getIndex();
		if (thisIndex == null ? otherIndex != null : !thisIndex.equals(otherIndex)) {
			return false;
		}
		String thisHostname = getHostname();
		String otherHostname = other.getHostname();
		if (thisHostname == null ? otherHostname != null : !thisHostname.equals(otherHostname)) {
			return false;
		}
		String thisNtpVersion = getNtpVersion();
		String otherNtpVersion = other.getNtpVersion();
		if (thisNtpVersion == null ? otherNtpVersion != null : !thisNtpVersion.equals(otherNtpVersion)) {
			return false;
		}
		DmNtpKeyType thisKeyType = getKeyType();
		DmNtpKeyType otherKeyType = other.getKeyType();
		if (thisKeyType == null ? otherKeyType != null : !thisKeyType.equals(otherKeyType)) {
			return false;
		}
		String thisKey = getKey();
		String otherKey = other.getKey();
		if (thisKey == null ? otherKey != null : !thisKey.equals(otherKey)) {
			return false;
		}
		return true;
	}

	@Override
	@Generated
	public final int hashCode() {
		int result = super.hashCode();
		Long thisIndex = getIndex();
		result = result * 59 + (thisIndex == null ? 43 : thisIndex.hashCode());
		String thisHostname = getHostname();
		result = result * 59 + (thisHostname == null ? 43 : thisHostname.hashCode());
		String thisNtpVersion = getNtpVersion();
		result = result * 59 + (thisNtpVersion == null ? 43 : thisNtpVersion.hashCode());
		DmNtpKeyType thisKeyType = getKeyType();
		result = result * 59 + (thisKeyType == null ? 43 : thisKeyType.hashCode());
		String thisKey = getKey();
		return result * 59 + (thisKey != null ? thisKey.hashCode() : 43);
	}

}
