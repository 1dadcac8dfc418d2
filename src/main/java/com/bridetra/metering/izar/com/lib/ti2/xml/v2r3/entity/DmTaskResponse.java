/*
 * Holds a task outcome as the optional child elements success, failed and message, written in that
 * order. Nothing here makes success and failed exclusive: both, one or neither may be set. Readers
 * must null-check each of them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmTaskResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {},
    elements = {"success", "failed", "message"})
public class DmTaskResponse {

  public DmTaskResponse() {
  }

  // Null when no failed element was read.
  public DmFailed getFailed() {
    return failed;
  }

  public String getMessage() {
    return message;
  }

  public DmSuccess getSuccess() {
    return success;
  }

  public void setFailed(DmFailed failed) {
    this.failed = failed;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setSuccess(DmSuccess success) {
    this.success = success;
  }

  @Element(name="failed", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmFailed failed;

  // Free text element, independent of whether success or failed is present.
  @Element(name="message", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String message;

  @Element(name="success", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmSuccess success;
}
