package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : GWCFG-Package</p>
 * <p>XML Element {@code <DmGCP>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmGCP" )
@Order( attributes = {"version"} , elements = {"authentication", "deviceUidDst", "deviceUidSrc", "deviceAction"} )
public class DmGCP {

  /**
   * Authentication data for request authentication.
   */
  @Element( name="authentication",  required=true)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmAuthentication authentication;

  /**
   * Device action
   */
  @Element( name="deviceAction",  required=true)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DeviceAction deviceAction;

  /**
   * Must be set to "gwcfg" for the gateway.
   */
  @Element( name="deviceUidDst",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private String deviceUidDst;

  /**
   * Must be set to "server" for the server.
   */
  @Element( name="deviceUidSrc",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private String deviceUidSrc;

  /**
   * Version of the protocol.
   */
  @Attribute(required=false, name="version")
  private String version;

  // All six actions are optional, so any combination, including none, serializes. They are written
  // in the order info, gateway, tenant, userMng, keyMng, generic, whatever the field order.
  @Namespace( reference="http://www.bridetra-metering.com/" )
  @Root( name="deviceAction" )
  @Order( attributes = {} , elements = {"info", "gateway", "tenant", "userMng", "keyMng", "generic"} )
  public static class DeviceAction {

    /**
     * Gateway ethernet configuration.
     */
    @Element( name="gateway",  required=false)
    @Namespace( reference="http://www.bridetra-metering.com/" )
    private DmGwCfgActionGateway gateway;

    /**
     * Generic information.
     */
    @Element( name="generic",  required=false)
    @Namespace( reference="http://www.bridetra-metering.com/" )
    private DmGwCfgActionGeneric generic;

    /**
     * Gateway system information.
     */
    @Element( name="info",  required=false)
    @Namespace( reference="http://www.bridetra-metering.com/" )
    private DmGwCfgActionInfo info;

    /**
     * Key management for message authentication and encryption.
     */
    @Element( name="keyMng",  required=false)
    @Namespace( reference="http://www.bridetra-metering.com/" )
    private DmGwCfgActionKey keyMng;

    /**
     * Tenant configuration.
     */
    @Element( name="tenant",  required=false)
    @Namespace( reference="http://www.bridetra-metering.com/" )
    private DmGwCfgActionTenant tenant;

    /**
     * User credentials for the secure box administration.
     */
    @Element( name="userMng",  required=false)
    @Namespace( reference="http://www.bridetra-metering.com/" )
    private DmGwCfgActionUser userMng;

    /**
     * @return Gateway ethernet configuration.
     */
    public DmGwCfgActionGateway getGateway() {
      return gateway;
    }

    /**
     * @return Generic information.
     */
    public DmGwCfgActionGeneric getGeneric() {
      return generic;
    }

    /**
     * @return Gateway system information.
     */
    public DmGwCfgActionInfo getInfo() {
      return info;
    }

    /**
     * @return Key management for message authentication and encryption.
     */
    public DmGwCfgActionKey getKeyMng() {
      return keyMng;
    }

    /**
     * @return Tenant configuration.
     */
    public DmGwCfgActionTenant getTenant() {
      return tenant;
    }

    /**
     * @return User credentials for the secure box administration.
     */
    public DmGwCfgActionUser getUserMng() {
      return userMng;
    }

    /**
     * Gateway ethernet configuration.
     * @param gateway
     */
    public void setGateway(DmGwCfgActionGateway gateway) {
      this.gateway = gateway;
    }

    /**
     * Generic information.
     * @param generic
     */
    public void setGeneric(DmGwCfgActionGeneric generic) {
      this.generic = generic;
    }

    /**
     * Gateway system information.
     * @param info
     */
    public void setInfo(DmGwCfgActionInfo info) {
      this.info = info;
    }

    /**
     * Key management for message authentication and encryption.
     * @param keyMng
     */
    public void setKeyMng(DmGwCfgActionKey keyMng) {
      this.keyMng = keyMng;
    }

    /**
     * Tenant configuration.
     * @param tenant
     */
    public void setTenant(DmGwCfgActionTenant tenant) {
      this.tenant = tenant;
    }

    /**
     * User credentials for the secure box administration.
     * @param userMng
     */
    public void setUserMng(DmGwCfgActionUser userMng) {
      this.userMng = userMng;
    }

  }

  /**
   * @return Authentication data for request authentication.
   */
  public DmAuthentication getAuthentication() {
    // Required; a null value makes writing fail, and reading fails when the element is missing.
    return authentication;
  }

  /**
   * @return Device action
   */
  public DeviceAction getDeviceAction() {
    // Required. The element must be present even when no action inside it is set.
    return deviceAction;
  }

  /**
   * @return Must be set to "gwcfg" for the gateway.
   */
  public String getDeviceUidDst() {
    // The fixed value is documented but not enforced. The element is optional and may be null or
    // any text.
    return deviceUidDst;
  }

  /**
   * @return Must be set to "server" for the server.
   */
  public String getDeviceUidSrc() {
    // The fixed value is documented but not enforced. The element is optional and may be null or
    // any text.
    return deviceUidSrc;
  }

  /**
   * @return Version of the protocol.
   */
  public String getVersion() {
    // Optional attribute holding plain text, with no version parsing here.
    return version;
  }

  /**
   * Authentication data for request authentication.
   * @param authentication
   */
  public void setAuthentication(DmAuthentication authentication) {
    this.authentication = authentication;
  }

  /**
   * Device action
   * @param deviceAction
   */
  public void setDeviceAction(DeviceAction deviceAction) {
    this.deviceAction = deviceAction;
  }

  /**
   * Must be set to "gwcfg" for the gateway.
   * @param deviceUidDst
   */
  public void setDeviceUidDst(String deviceUidDst) {
    this.deviceUidDst = deviceUidDst;
  }

  /**
   * Must be set to "server" for the server.
   * @param deviceUidSrc
   */
  public void setDeviceUidSrc(String deviceUidSrc) {
    this.deviceUidSrc = deviceUidSrc;
  }

  /**
   * Version of the protocol.
   * @param version
   */
  public void setVersion(String version) {
    this.version = version;
  }

}
