/*
 * Maps a task response to and from XML with Simple XML annotations, holding an optional success
 * element, an optional failed element and an optional message text, all in the bridetra namespace.
 * On write, @Order emits them as success, failed, message, whatever the field order here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTaskResponse class.
 * 
 * 
 */
@Order(attributes = {}, elements = { "success", "failed", "message" })
@Root(name = "DmTaskResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmTaskResponse {

  // Stays null when the XML has no failed element, and a null value is left out on write.
  @Element(name = "failed", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmFailed failed;

  @Element(name = "message", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String message;

  // Nothing here requires success and failed to exclude each other, so callers check each getter
  // for null.
  @Element(name = "success", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmSuccess success;

  /**
   * GetFailed() method.
   * 
   * @return DmFailed
   */
  public DmFailed getFailed() {
    return this.failed;
  }

  /**
   * GetMessage() method.
   * 
   * @return String
   */
  public String getMessage() {
    return this.message;
  }

  /**
   * GetSuccess() method.
   * 
   * @return DmSuccess
   */
  public DmSuccess getSuccess() {
    return this.success;
  }

  /**
   * SetFailed() method.
   * 
   * @param failed DmFailed
   */
  public void setFailed(final DmFailed failed) {
    this.failed = failed;
  }

  /**
   * SetMessage() method.
   * 
   * @param message String
   */
  public void setMessage(final String message) {
    this.message = message;
  }

  /**
   * SetSuccess() method.
   * 
   * @param success DmSuccess
   */
  public void setSuccess(final DmSuccess success) {
    this.success = success;
  }

}
