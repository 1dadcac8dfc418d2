/*
 * Holds a numeric status code and its text, written as the child elements code and then message.
 * Both are required, so reading fails if either is missing, and writing fails while either is
 * null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmStatusMessage")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {},
    elements = {"code", "message"})
public class DmStatusMessage {

  public DmStatusMessage() {
  }

  public Integer getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  // Boxed Integer; it is never defaulted to 0, because the element must be present.
  @Element(name="code", required=true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Integer code;

  @Element(name="message", required=true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String message;
}
