/*
 * Marks a successful task outcome with one required ts attribute and no child elements. The
 * timestamp stays a raw String and is never parsed; it is the success branch nested in
 * DmTaskResponse.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmSuccess")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {"ts"},
    elements = {})
public class DmSuccess {

  public DmSuccess() {
  }

  public String getTs() {
    return ts;
  }

  public void setTs(String ts) {
    this.ts = ts;
  }

  @Attribute(name="ts", required=true)
  private String ts;
}
