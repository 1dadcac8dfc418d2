package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * This signal must be used to prevent that a device releases the connection to
 * the 868R. An ongoing connection releases when no message between middleware
 * and device has been send for a specified time frame.
 * The duration until the connection will be released depends on the
 * DmRfCommunicationSetting duration value of the device, located in arDeviceInfo.
 * When a KeepAliveRequest is received, the 868R restarts this timeout.
 * 
 */
@Root(name = "DmKeepAliveRequest")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "duration", "pps", "responseDelayMode", "aID" }, elements = { "rx", "rxMeta", "txMeta" })
public class DmKeepAliveRequest
{

  /**
   * aID as reference
   */
  @Attribute( name = "aID", required = true )
  private Integer aID;

  /**
   * The “duration” attribute defines the maximum duration between 2
   * “KeepAliveRequest” messages for every node from the 868 MHz system to prevent
   * the deletion of the connection/node. If a “KeepAliveRequest” message is not
   * received and a transmission is not issued for more than the “duration” value
   * the DX868-HX entry will be removed.
   */
  @Attribute( name = "duration", required = true )
  private Integer duration;

  /**
   * Number of messages to transmit within one second.
   */
  @Attribute( name = "pps", required = true )
  private Long pps;

  /**
   * Switching mode regarding if answers are send reactive (if T-Field = A) or
   * proactive by using parameters inside the “DmTxMetaData” element. For details
   * check the “DmTxMetaData” chapter.
   */
  @Attribute( name = "responseDelayMode", required = false )
  private DmResponseDelayMode responseDelayMode;

  /**
   * Receiving specifications
   */
  @Element( name = "rx", required = true )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private String rx;

  /**
   * Receiving specifications
   */
  @Element( name = "rxMeta", required = true )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private DmRxMetaData rxMeta;

  /**
   * Settings for answers
   */
  @Element( name = "txMeta", required = true )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private DmTxMetaData txMeta;

  /**
   * aID as reference
   * 
   * @return aID as Integer
   */
  public Integer getAID()
  {
    // aID, duration, pps, rx, rxMeta and txMeta are all marked required, so reading a request that
    // lacks any of them fails. Writing one while it is null also fails.
    return this.aID;
  }

  /**
   * Maximum time period between the last received response of the node from the
   * 868 MHz system and the next KeepAliveRequest message from the middleware
   * to prevent the deletion of the connection/node.
   * 
   * @return duration as Integer
   */
  public Integer getDuration()
  {
    // Boxed value, null until set or read. Unboxing it into an int while still null throws
    // NullPointerException.
    return this.duration;
  }

  /**
   * Number of messages to transmit within one second.
   * 
   * @return pps as Long
   */
  public Long getPps()
  {
    // pps is a Long while aID and duration are Integer, so callers must not assume one numeric
    // type for these attributes.
    return this.pps;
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
    // Optional attribute. Null here means the attribute is left out when the request is written.
    return this.responseDelayMode;
  }

  /**
   * Receiving specifications
   * 
   * @return rx as String
   */
  public String getRx()
  {
    // rx is a required element carrying plain text, unlike rxMeta and txMeta, which are nested
    // objects.
    return this.rx;
  }

  /**
   * Receiving specifications
   * 
   * @return rxMeta as DmRxMetaData
   */
  public DmRxMetaData getRxMeta()
  {
    return this.rxMeta;
  }

  /**
   * Settings for answers
   * 
   * @return txMeta as DmTxMetaData
   */
  public DmTxMetaData getTxMeta()
  {
    // Elements are written in the order rx, rxMeta, txMeta given by @Order, not in field
    // declaration order.
    return this.txMeta;
  }

  /**
   * aID as reference
   * 
   * @param aID as Integer
   */
  public void setAID( final Integer aID )
  {
    this.aID = aID;
  }

  /**
   * Maximum time period between the last received response of the node from the
   * 868 MHz system and the next KeepAliveRequest message from the middleware
   * to prevent the deletion of the connection/node.
   * 
   * @param duration as Integer
   */
  public void setDuration( final Integer duration )
  {
    // Stored without a range check, so zero or negative durations pass through unchanged.
    this.duration = duration;
  }

  /**
   * Number of messages to transmit within one second.
   * 
   * @param pps as Long
   */
  public void setPps( final Long pps )
  {
    // No range check; any Long, including zero or negative, is accepted.
    this.pps = pps;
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
    // Passing null drops the attribute from the written XML.
    this.responseDelayMode = responseDelayMode;
  }

  /**
   * Receiving specifications
   * 
   * @param rx as String
   */
  public void setRx( final String rx )
  {
    this.rx = rx;
  }

  /**
   * Receiving specifications
   * 
   * @param rxMeta as DmRxMetaData
   */
  public void setRxMeta( final DmRxMetaData rxMeta )
  {
    // Keeps the given reference, so later changes made through it show up in this request.
    this.rxMeta = rxMeta;
  }

  /**
   * Settings for answers
   * 
   * @param txMeta as DmTxMetaData
   */
  public void setTxMeta( final DmTxMetaData txMeta )
  {
    this.txMeta = txMeta;
  }

}
