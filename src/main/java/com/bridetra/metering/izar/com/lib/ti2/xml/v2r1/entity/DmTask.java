package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTask class.
 * 
 * 
 */
@Order(attributes = { "storageId", "target", "to", "action", "from" }, elements = { "response" })
@Root(name = "DmTask")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmTask {

  // With no required flag, Simple XML treats this attribute as mandatory. Reading a DmTask without
  // action fails, and so does writing one while action is null.
  @Attribute(name = "action")
  private DmMeterAction action;

  // Boxed and optional, so null leaves the attribute out on write. The same holds for to and
  // storageId.
  @Attribute(name = "from", required = false)
  private String from;

  // Optional child element. Attributes and elements are written in the order the class-level Order
  // lists them, not in field declaration order.
  @Element(name = "response", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmTaskResponse response;

  @Attribute(name = "storageId", required = false)
  private Long storageId;

  // Mandatory like action. The enum is written by constant name, so renaming a DmTaskTarget
  // constant changes the XML this class accepts.
  @Attribute(name = "target")
  private DmTaskTarget target;

  @Attribute(name = "to", required = false)
  private String to;

  /**
   * GetAction() method.
   * 
   * @return DmMeterAction
   */
  public DmMeterAction getAction() {
    return this.action;
  }

  /**
   * GetFrom() method.
   * 
   * @return String
   */
  public String getFrom() {
    return this.from;
  }

  /**
   * GetResponse() method.
   * 
   * @return DmTaskResponse
   */
  public DmTaskResponse getResponse() {
    return this.response;
  }

  /**
   * GetStorageId() method.
   * 
   * @return Long
   */
  public Long getStorageId() {
    return this.storageId;
  }

  /**
   * GetTarget() method.
   * 
   * @return DmTaskTarget
   */
  public DmTaskTarget getTarget() {
    return this.target;
  }

  /**
   * GetTo() method.
   * 
   * @return String
   */
  public String getTo() {
    return this.to;
  }

  /**
   * SetAction() method.
   * 
   * @param action DmMeterAction
   */
  public void setAction(final DmMeterAction action) {
    this.action = action;
  }

  /**
   * SetFrom() method.
   * 
   * @param from String
   */
  public void setFrom(final String from) {
    this.from = from;
  }

  /**
   * SetResponse() method.
   * 
   * @param response DmTaskResponse
   */
  public void setResponse(final DmTaskResponse response) {
    this.response = response;
  }

  /**
   * SetStorageId() method.
   * 
   * @param storageId Long
   */
  public void setStorageId(final Long storageId) {
    this.storageId = storageId;
  }

  /**
   * SetTarget() method.
   * 
   * @param target DmTaskTarget
   */
  public void setTarget(final DmTaskTarget target) {
    this.target = target;
  }

  /**
   * SetTo() method.
   * 
   * @param to String
   */
  public void setTo(final String to) {
    this.to = to;
  }

}
