package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumProxyServerType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;

public class ProxyServerEntity
        extends AbstractEntityImpl<ITertiaryTelegram>
        implements IIndexedEntity<ITertiaryTelegram> {
  public static final String SERVER_TYPE_STRING = "ServerType";
  public static final String HOSTNAME_STRING = "Hostname";
  public static final String PORT_STRING = "Port";
  public static final String USERNAME_STRING = "Username";
  public static final String PASSWORD_STRING = "Password";
  
  
  private Long index;
  private EnumProxyServerType serverType;
  private String hostname;
  private Integer port;
  private String username;
  private String password;

  public ProxyServerEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
    super(parent);

    serverType = EnumProxyServerType.HTTP;
    hostname = "";
    port = 0;
    username = "";
    password = "";
  }

  @Override
  public List<ITertiaryTelegram> getOwnMessageSet() {
    return null;
  }

  @Override
  public boolean setMessageResponse(final ITertiaryTelegram response) {
    return false;
  }

  @Override
  public Map<String, String> getProfileOwn() {
    ProxyServersEntity parent = (ProxyServersEntity) getParent();
    Map<String, String> profileEntries = new HashMap<>();

    if (parent.isSupported()) {
      String prefix = getProfileKeyPrefix(parent) + getIndex();

      profileEntries.put(prefix,
              getIndex().toString());

      prefix += ".";
      profileEntries.put(
                      ToStringHelper.concat(prefix, SERVER_TYPE_STRING),
                      Integer.toString(getServerType().getValue()));
      profileEntries.put(
                      prefix + HOSTNAME_STRING,
                      getHostname());
      profileEntries.put(
                      prefix + PORT_STRING,
                      Integer.toString(getPort().intValue()));
      profileEntries.put(prefix + USERNAME_STRING,
                      getUsername());
      profileEntries.put(prefix + PASSWORD_STRING,
                      getPassword());
    }

    return profileEntries;
  }

  @Override
  public void setProfileOwn(Map<String, String> profileEntries) {
  }

  @Override
  public boolean setMessageResponse2(HyTertiary req) {
    return false;
  }

  @Override
  @Generated
  protected boolean canEqual(Object other) {
    return other instanceof ProxyServerEntity;
  }

  @Override
  @Generated
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProxyServerEntity)) {
      return false;
    }
    ProxyServerEntity other = (ProxyServerEntity) o;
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
    Integer thisPort = getPort();
    Integer otherPort = other.getPort();
    if (thisPort == null ? otherPort != null : !thisPort.equals(otherPort)) {
      return false;
    }
    String thisHostname = getHostname();
    String otherHostname = other.getHostname();
    if (thisHostname == null ? otherHostname != null : !thisHostname.equals(otherHostname)) {
      return false;
    }
    String thisPassword = getPassword();
    String otherPassword = other.getPassword();
    if (thisPassword == null ? otherPassword != null : !thisPassword.equals(otherPassword)) {
      return false;
    }
    EnumProxyServerType thisServerType = getServerType();
    EnumProxyServerType otherServerType = other.getServerType();
    if (thisServerType == null ? otherServerType != null : !thisServerType.equals(otherServerType)) {
      return false;
    }
    String thisUsername = getUsername();
    String otherUsername = other.getUsername();
    if (thisUsername == null ? otherUsername != null : !thisUsername.equals(otherUsername)) {
      return false;
    }
    return true;
  }

  @Override
  @Generated
  public int hashCode() {
    int result = super.hashCode();
    Long thisIndex = getIndex();
    result = result * 59 + (thisIndex == null ? 43 : thisIndex.hashCode());
    Integer thisPort = getPort();
    result = result * 59 + (thisPort == null ? 43 : thisPort.hashCode());
    String thisHostname = getHostname();
    result = result * 59 + (thisHostname == null ? 43 : thisHostname.hashCode());
    String thisPassword = getPassword();
    result = result * 59 + (thisPassword == null ? 43 : thisPassword.hashCode());
    EnumProxyServerType thisServerType = getServerType();
    result = result * 59 + (thisServerType == null ? 43 : thisServerType.hashCode());
    String thisUsername = getUsername();
    return result * 59 + (thisUsername != null ? thisUsername.hashCode() : 43);
  }

  @Generated
  public String getHostname() {
    return hostname;
  }

  @Override
  @Generated
  public Long getIndex() {
    return index;
  }

  @Generated
  public String getPassword() {
    return password;
  }

  @Generated
  public Integer getPort() {
    return port;
  }

  @Generated
  public EnumProxyServerType getServerType() {
    return serverType;
  }

  @Generated
  public String getUsername() {
    return username;
  }

  public void setHostname(String hostname) {
    this.hostname = hostname;
    setDirty(true);
  }

  @Override
  public void setIndex(Long index) {
    this.index = index;
    setDirty(true);
  }

  public void setPassword(String password) {
    this.password = password;
    setDirty(true);
  }

  public void setPort(int port) {
    this.port = port;
    setDirty(true);
  }

  public void setServerType(EnumProxyServerType serverType) {
    this.serverType = serverType;
    setDirty(true);
  }

  public void setUsername(String username) {
    this.username = username;
    setDirty(true);
  }

}
