/*
 * Describes one task with required action and target attributes and the optional attributes
 * storageId, from and to. An optional response element carries the outcome as a DmTaskResponse.
 * Attributes are written in the order storageId, target, to, action, from, then the response
 * element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmTask")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {"storageId", "target", "to", "action", "from"},
    elements = {"response"})
public class DmTask {

  public DmTask() {
  }

  public DmMeterAction getAction() {
    return action;
  }

  // A raw String; no date or range parsing happens here.
  public String getFrom() {
    return from;
  }

  public DmTaskResponse getResponse() {
    return response;
  }

  public Long getStorageId() {
    return storageId;
  }

  public DmTaskTarget getTarget() {
    return target;
  }

  public String getTo() {
    return to;
  }

  public void setAction(DmMeterAction action) {
    this.action = action;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setResponse(DmTaskResponse response) {
    this.response = response;
  }

  public void setStorageId(Long storageId) {
    this.storageId = storageId;
  }

  public void setTarget(DmTaskTarget target) {
    this.target = target;
  }

  public void setTo(String to) {
    this.to = to;
  }

  // Required: reading fails when the action attribute is missing, and writing fails while action
  // is null.
  @Attribute(name="action", required=true)
  private DmMeterAction action;

  @Attribute(name="from", required=false)
  private String from;

  @Element(name="response", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmTaskResponse response;

  // Boxed Long, so a task without a storageId attribute reads as null.
  @Attribute(name="storageId", required=false)
  private Long storageId;

  // Required enum attribute whose value must equal a DmTaskTarget constant name exactly, for
  // example DEVICE.
  @Attribute(name="target", required=true)
  private DmTaskTarget target;

  @Attribute(name="to", required=false)
  private String to;
}
