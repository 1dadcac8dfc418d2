package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * This element defines the possible elements for a lurk list entry
 * 
 */
@Root(name = "DmLurkEntry")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "duration", "deviceAddress", "rfAdaptorAddress", "aID", "responseDelayMode" }, elements = { "txMeta" })
public class DmLurkEntry
{

  /**
   * Application ID
   */
  @Attribute( name = "aID", required = true )
  private Integer aID;

  /**
   * Address under which the device is connected (deviceId)
   */
  @Attribute( name = "deviceAddress", required = true )
  private String deviceAddress;

  /**
   * Maximum time period between the last received response of the node from the
   * 868 MHz system and the next KeepAliveRequest message from the middleware
   * within which, no response causes the deletion of the connection/node.
   */
  @Attribute( name = "duration", required = true )
  private Integer duration;

  /**
   * Switching mode regarding if answers are send reactive (if T-Field = A) or
   * proactive by using parameters inside the “DmTxMetaData” element. For details
   * check the “DmTxMetaData” chapter.
   */
  @Attribute( name = "responseDelayMode", required = false )
  private DmResponseDelayMode responseDelayMode;

  /**
   * Communication ID
   */
  @Attribute( name = "rfAdaptorAddress", required = false )
  private String rfAdaptorAddress;

  /**
   * Settings for answers
   */
  @Element( name = "txMeta", required = true )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private DmTxMetaData txMeta;

  /**
   * Application ID
   * 
   * @return aID as Integer
   */
  public Integer getAID()
  {
    // aID, deviceAddress, duration and txMeta are required. responseDelayMode and rfAdaptorAddress
    // may be null.
    return this.aID;
  }

  /**
   * Address under which the device is connected (deviceId)
   * 
   * @return deviceAddress as String
   */
  public String getDeviceAddress()
  {
    // Address kept as text without a format check.
    return this.deviceAddress;
  }

  /**
   * Maximum time period between the last received response of the node from the
   * 868 MHz system and the next KeepAliveRequest message from the middleware
   * within which, no response causes the deletion of the connection/node.
   * 
   * @return duration as Integer
   */
  public Integer getDuration()
  {
    // Boxed value, null until set or read. Unboxing it while still null throws
    // NullPointerException.
    return this.duration;
  }

  /**
   * Switching mode regarding if answers are send reactive (if T-Field = A) or
   * proactive by using parameters inside the “DmTxMetaData” element. For details
   * check the “DmTxMetaData” chapter.
   * 
   * @return responseDelayMode as DmResponseDelayMode
   */
  public DmResponseDelayMode getResponseDelayMode()
  {
    // Null means the attribute is omitted on write.
    return this.responseDelayMode;
  }

  /**
   * Communication ID
   * 
   * @return rfAdaptorAddress as String
   */
  public String getRfAdaptorAddress()
  {
    // Optional attribute; null when absent.
    return this.rfAdaptorAddress;
  }

  /**
   * Settings for answers
   * 
   * @return txMeta as DmTxMetaData
   */
  public DmTxMetaData getTxMeta()
  {
    // Required element. The entry cannot be written while this is null.
    return this.txMeta;
  }

  /**
   * Application ID
   * 
   * @param aID as Integer
   */
  public void setAID( final Integer aID )
  {
    this.aID = aID;
  }

  /**
   * Address under which the device is connected (deviceId)
   * 
   * @param deviceAddress as String
   */
  public void setDeviceAddress( final String deviceAddress )
  {
    this.deviceAddress = deviceAddress;
  }

  /**
   * Maximum time period between the last received response of the node from the
   * 868 MHz system and the next KeepAliveRequest message from the middleware
   * within which, no response causes the deletion of the connection/node.
   * 
   * @param duration as Integer
   */
  public void setDuration( final Integer duration )
  {
    // No range check; zero or negative values are stored as given.
    this.duration = duration;
  }

  /**
   * Switching mode regarding if answers are send reactive (if T-Field = A) or
   * proactive by using parameters inside the “DmTxMetaData” element. For details
   * check the “DmTxMetaData” chapter.
   * 
   * @param responseDelayMode as DmResponseDelayMode
   */
  public void setResponseDelayMode( final DmResponseDelayMode responseDelayMode )
  {
    this.responseDelayMode = responseDelayMode;
  }

  /**
   * Communication ID
   * 
   * @param rfAdaptorAddress as String
   */
  public void setRfAdaptorAddress( final String rfAdaptorAddress )
  {
    // Setting null drops the attribute from the written XML.
    this.rfAdaptorAddress = rfAdaptorAddress;
  }

  /**
   * Settings for answers
   * 
   * @param txMeta as DmTxMetaData
   */
  public void setTxMeta( final DmTxMetaData txMeta )
  {
    // Keeps the given reference, so later changes through it show up in this entry.
    this.txMeta = txMeta;
  }

}
