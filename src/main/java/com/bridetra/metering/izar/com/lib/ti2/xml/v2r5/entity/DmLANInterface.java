package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * LAN Interface configuration.
 * 
 */
@Root(name = "DmLANInterface")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {  }, elements = { "enabled", "metric", "ipv4", "ipv6" })
public class DmLANInterface
{

  /**
   * Enable or disable the LAN interface.
   */
  @Element( name = "enabled", required = false )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private Boolean enabled;

  /**
   * IPv4 configuration
   */
  @Element( name = "ipv4", required = false )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private DmIPv4Cfg ipv4;

  /**
   * IPv6 configuration
   */
  @Element( name = "ipv6", required = false )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private DmIPv6Cfg ipv6;

  /**
   * Defines the priority in the routing table.
   */
  @Element( name = "metric", required = false )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private Integer metric;

  /**
   * Enable or disable the LAN interface.
   * 
   * @return enabled as Boolean
   */
  public Boolean getEnabled()
  {
    // All four elements are optional. A null getter result means the element was absent, which
    // differs from false or zero.
    return this.enabled;
  }

  /**
   * IPv4 configuration
   * 
   * @return ipv4 as DmIPv4Cfg
   */
  public DmIPv4Cfg getIpv4()
  {
    return this.ipv4;
  }

  /**
   * IPv6 configuration
   * 
   * @return ipv6 as DmIPv6Cfg
   */
  public DmIPv6Cfg getIpv6()
  {
    return this.ipv6;
  }

  /**
   * Defines the priority in the routing table.
   * 
   * @return metric as Integer
   */
  public Integer getMetric()
  {
    // metric is written second, after enabled, because @Order sets element order rather than the
    // field declarations.
    return this.metric;
  }

  /**
   * Enable or disable the LAN interface.
   * 
   * @param enabled as Boolean
   */
  public void setEnabled( final Boolean enabled )
  {
    // Setting null removes the element from the written XML instead of writing false.
    this.enabled = enabled;
  }

  /**
   * IPv4 configuration
   * 
   * @param ipv4 as DmIPv4Cfg
   */
  public void setIpv4( final DmIPv4Cfg ipv4 )
  {
    // Keeps the given reference, so later changes to that object show up here.
    this.ipv4 = ipv4;
  }

  /**
   * IPv6 configuration
   * 
   * @param ipv6 as DmIPv6Cfg
   */
  public void setIpv6( final DmIPv6Cfg ipv6 )
  {
    this.ipv6 = ipv6;
  }

  /**
   * Defines the priority in the routing table.
   * 
   * @param metric as Integer
   */
  public void setMetric( final Integer metric )
  {
    this.metric = metric;
  }

}
