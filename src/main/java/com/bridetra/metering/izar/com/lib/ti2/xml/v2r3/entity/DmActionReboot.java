/*
 * Maps a reboot request element with one optional message child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionReboot")
@Order(
        attributes = {}, elements = "message"
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionReboot {

  // Optional free text; when it is null, the message element is left out on writing.
  @Element(required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String message;

  /**
   * @return The message
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message The message
   */
  public void setMessage(String message) {
    this.message = message;
  }

}
