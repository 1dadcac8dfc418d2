package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;


import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpActiveSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpServersClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpServersDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpServersDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpServersGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpServersResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpServersSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpStateGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp.NtpStateResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNtp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNtpCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;

import org.apache.commons.lang3.BooleanUtils;

public class NtpServersEntity
                extends AbstractArrayEntityImpl<NtpServerEntity, ITertiaryTelegram> {
  private static final String ntpEnabledString = "ntpEnabled";

  private Boolean gnssTimeSync;
  private boolean ntpEnabled;
  private boolean supportsGnssTimeSync;
  private List<String> supportedNtpVersion;
  private List<DmNtpKeyType> supportedKeyType;

  @Override
  public final NtpServerEntity addNewElement() {
    NtpServerEntity newElement = new NtpServerEntity(this);
    addSubEntity(newElement);
    setDirty(true);
    return newElement;
  }

  @Override
  public boolean setMessageResponse(ITertiaryTelegram iResponse) {
    if (iResponse instanceof NtpServersDescResponseTelegram) {
      NtpServersDescResponseTelegram response = (NtpServersDescResponseTelegram) iResponse;
      setMaxElements(response.getMaxItems());

      return true;
    } else if (iResponse instanceof NtpStateResponseTelegram) {
      NtpStateResponseTelegram typedResponse = (NtpStateResponseTelegram) iResponse;
      ntpEnabled = typedResponse.isNtpServersEnabled();
      return true;
    } else if (iResponse instanceof NtpServersResponseTelegram) {
      NtpServersResponseTelegram serversResponse = (NtpServersResponseTelegram) iResponse;
      int ntpServerCount = serversResponse.getNtpServerCount();
      for (int i = 0; i < ntpServerCount; i++) {
        NtpServerEntity ntpServerEntity = new NtpServerEntity(this);
        ntpServerEntity.setIndex((long) serversResponse.getIndex(i));
        ntpServerEntity.setHostname(serversResponse.getHostname(i));
        addSubEntity(ntpServerEntity);
      }
      return true;
    } else {
      return false;
    }
  }

  public NtpServersEntity(AbstractEntityImpl<ITertiaryTelegram> anEntity) {
    super(anEntity);

    supportedNtpVersion = new ArrayList<>();
    supportedKeyType = new ArrayList<>();
    gnssTimeSync = Boolean.FALSE;
    setMaxElements(3);
    addFeature(new EntityFeature(new NtpServersDescGetTelegram(), false));
    addFeature(new EntityFeature(new NtpServersGetTelegram(), true));
    addFeature(new EntityFeature(new NtpServersClearTelegram(), true));
    addFeature(new EntityFeature(new NtpServersSetTelegram(), true));
    addFeature(new EntityFeature(new NtpActiveSetTelegram(), true));
    addFeature(new EntityFeature(new NtpStateGetTelegram(), true));
  }

  @Override
  public List<ITertiaryTelegram> getOwnMessageSet() {
    ArrayList<ITertiaryTelegram> msgSet = new ArrayList<ITertiaryTelegram>();
    if (isDirty()) {
      NtpServersSetTelegram setNtpServers = new NtpServersSetTelegram();
      NtpActiveSetTelegram setNtpServersActive = new NtpActiveSetTelegram();
      setNtpServersActive.setNtpEnabled(ntpEnabled);

      // all servers are sent together in one collection telegram
      for (IEntity<ITertiaryTelegram> entity : getSubEntities()) {
        NtpServerEntity thisNtpServerEntity = ((NtpServerEntity) entity);

        int index = setNtpServers.addNtpServer();
        setNtpServers.setNtpServerIndex(index,
                        thisNtpServerEntity.getIndex().intValue());
        setNtpServers.setNtpServerHostname(index,
                        thisNtpServerEntity.getHostname());
      }

      msgSet.add(new NtpServersClearTelegram());
      if (getSubEntities().size() > 0) {
        msgSet.add(setNtpServers);
      }
      msgSet.add(setNtpServersActive);
    }

    return msgSet;
  }

  public final void removeNtpServerEntity(NtpServerEntity ntpServerElement) {
    int ntpServerElementIndex = ntpServerElement.getIndex().intValue();
    removeSubEntity(ntpServerElementIndex);
    setDirty(true);
  }

  public final NtpServerEntity findNtpServerByIndex(int index) {
    return (NtpServerEntity) findSubEntity(index);
  }

  public final void setGnss(Boolean gnssTimeSync)
  {
    this.gnssTimeSync = gnssTimeSync;
    setDirty(true);

  }

  public final void setNtpEnabled(boolean ntpEnabled)
  {
    this.ntpEnabled = ntpEnabled;
    setDirty(true);

  }

  @Override
  public Map<String, String> getProfileOwn() {
    Map<String, String> profileEntries = new HashMap<>();

    if (this.isSupported()) {
        profileEntries.put(getProfileKeyPrefix() + ntpEnabledString, BooleanUtils.toStringTrueFalse(ntpEnabled));
    }
    return profileEntries;
}

@Override
public void setProfileOwn(Map<String, String> profileEntries) {
    // existing servers are cleared before the profile entries are applied
    clearData();

    if (this.isSupported()) {
        setDirty(true);

        String key = getProfileKeyPrefix() + ntpEnabledString;
        String value = profileEntries.get(key);
        if (value != null) {
            setDirty(true);
            ntpEnabled = Boolean.parseBoolean(value);
        }

        String ntpKeyPrefix = getProfileKeyPrefix();
        int maxElements = getMaxElements();
        for (int i = 0; i < maxElements; i++) {
            String ntpIndex = ntpKeyPrefix + i;
            if (profileEntries.containsKey(ntpIndex)) {
                String ntpServerPrefix = (ntpIndex + ".");

                NtpServerEntity entity = new NtpServerEntity(this);
                entity.setIndex((long) i);
                key = ntpServerPrefix + "Hostname";
                value = profileEntries.get(key);
                entity.setHostname(value);
                setDirty(true);

                addSubEntity(entity);
            }
        }
    }
}
  public boolean setCapabilities(HyTertiary hyTertiary) {
        DmCapabilities modemCapabilities = HyTertiary24Helper.INSTANCE
                .getCapabilitesForTertiary(hyTertiary, DmDeviceDataId.ntp);

        if (modemCapabilities == null || modemCapabilities.getNtp() == null) {
            return false;
        }

        setFeaturesSupported(true);

        DmConfigNtpCapabilities ntpCaps = modemCapabilities.getNtp();
        if (ntpCaps.getCapacity() != null) {
            setMaxElements(ntpCaps.getCapacity());
        }

        supportsGnssTimeSync = ntpCaps.getGnssTimeSync();

        if (ntpCaps.getVersions() != null && ntpCaps.getVersions().getVersion() != null) {
            supportedNtpVersion.clear();
            for (Integer version : ntpCaps.getVersions().getVersion()) {
                if (version != null) {
                    supportedNtpVersion.add(version.toString());
                }
            }
        }

        if (ntpCaps.getKeyTypes() != null && ntpCaps.getKeyTypes().getType() != null) {
            supportedKeyType.clear();
            supportedKeyType.addAll(ntpCaps.getKeyTypes().getType());
        }

        return true;
    }

  public boolean setConfiguration(HyTertiary hyTertiary) {
    DmDeviceConfiguration modemConf = HyTertiary24Helper.INSTANCE
            .getDeviceConfigurationForTertiary(hyTertiary);

    if (modemConf == null || modemConf.getNtp() == null) {
        return false;
    }

    DmConfigNtp ntpConf = modemConf.getNtp();
    ntpEnabled = ntpConf.getActive();
    gnssTimeSync = ntpConf.getGnssTimeSync();

    if (ntpConf.getNtpServers() != null) {
        for (DmNtpServer ntpServer : ntpConf.getNtpServers().getNtpServer()) {
            NtpServerEntity entity = new NtpServerEntity(this);

            entity.setIndex((long) ntpServer.getId().intValue());
            if (ntpServer.getHost() != null) {
                if (ntpServer.getHost().getHostName() != null) {
                    entity.setHostname(ntpServer.getHost().getHostName());
                }
                else if (ntpServer.getHost().getIpv6() != null) {
                    entity.setHostname(ntpServer.getHost().getIpv6());
                }
                else if (ntpServer.getHost().getIpv4() != null) {
                    entity.setHostname(ntpServer.getHost().getIpv4());
                }
            }
            Integer ntpVersion = ntpServer.getVersion();
            entity.setNtpVersion(ntpVersion == null ? null : ntpVersion.toString());

            Integer keyId =  ntpServer.getKeyId();
            if (keyId != null) {
                for (DmNtpKey ntpKey : ntpConf.getNtpKeys().getNtpKey()) {
                    if (keyId.equals(ntpKey.getId())) {
                        entity.setKey(ntpKey.getValue());
                        entity.setKeyType(ntpKey.getType());
                    }
                }
            }

            addSubEntity(entity);
        }
    }

    return true;
}

  @Override
  public boolean setMessageResponse2(HyTertiary req) {
      setCapabilities(req);
      return setConfiguration(req);
  }

  @Override
  @Generated
  protected boolean canEqual(Object other) {
      return other instanceof NtpServersEntity;
  }


  public final void clearAllNtpServers() {
    clearData();
  }

  @Override
  @Generated
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NtpServersEntity)) {
      return false;
    }
    NtpServersEntity other = (NtpServersEntity) o;
    if (!other.canEqual(this)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    if (isNtpEnabled() != other.isNtpEnabled()) {
      return false;
    }
    if (isSupportsGnssTimeSync() != other.isSupportsGnssTimeSync()) {
      return false;
    }
    Boolean thisGnssTimeSync = getGnssTimeSync();
    Boolean otherGnssTimeSync = other.getGnssTimeSync();
    if (thisGnssTimeSync == null ? otherGnssTimeSync != null : !thisGnssTimeSync.equals(otherGnssTimeSync)) {
      return false;
    }
    List<String> thisSupportedNtpVersion = getSupportedNtpVersion();
    List<String> otherSupportedNtpVersion = other.getSupportedNtpVersion();
    if (thisSupportedNtpVersion == null ? otherSupportedNtpVersion != null
            : !thisSupportedNtpVersion.equals(otherSupportedNtpVersion)) {
      return false;
    }
    List<DmNtpKeyType> thisSupportedKeyType = getSupportedKeyType();
    List<DmNtpKeyType> otherSupportedKeyType = other.getSupportedKeyType();
    if (thisSupportedKeyType == null ? otherSupportedKeyType != null
            : !thisSupportedKeyType.equals(otherSupportedKeyType)) {
      return false;
    }
    return true;
  }

  @Override
  @Generated
  public int hashCode() {
    int result = (super.hashCode() * 59 + (isNtpEnabled() ? 79 : 97)) * 59 + (isSupportsGnssTimeSync() ? 79 : 97);
    Boolean thisGnssTimeSync = getGnssTimeSync();
    result = result * 59 + (thisGnssTimeSync == null ? 43 : thisGnssTimeSync.hashCode());
    List<String> thisSupportedNtpVersion = getSupportedNtpVersion();
    result = result * 59 + (thisSupportedNtpVersion == null ? 43 : thisSupportedNtpVersion.hashCode());
    List<DmNtpKeyType> thisSupportedKeyType = getSupportedKeyType();
    return result * 59 + (thisSupportedKeyType != null ? thisSupportedKeyType.hashCode() : 43);
  }

  @Generated
  public Boolean getGnssTimeSync() {
    return gnssTimeSync;
  }

  @Generated
  public List<DmNtpKeyType> getSupportedKeyType() {
    return supportedKeyType;
  }

  @Generated
  public List<String> getSupportedNtpVersion() {
    return supportedNtpVersion;
  }

  @Generated
  public boolean isNtpEnabled() {
    return ntpEnabled;
  }

  @Generated
  public boolean isSupportsGnssTimeSync() {
    return supportsGnssTimeSync;
  }

  @Generated
  public void setSupportedKeyType(List<DmNtpKeyType> supportedKeyType) {
    this.supportedKeyType = supportedKeyType;
  }

  @Generated
  public void setSupportedNtpVersion(List<String> supportedNtpVersion) {
    this.supportedNtpVersion = supportedNtpVersion;
  }

  @Generated
  public void setSupportsGnssTimeSync(boolean supportsGnssTimeSync) {
    this.supportsGnssTimeSync = supportsGnssTimeSync;
  }

}
