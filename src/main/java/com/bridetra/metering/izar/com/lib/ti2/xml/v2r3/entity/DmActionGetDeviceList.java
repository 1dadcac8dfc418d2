/*
 * Maps an element holding one required sourceId child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionGetDeviceList")
@Order(
    attributes = {}, elements = "sourceId"
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionGetDeviceList {

  // Boxed Byte, so the text must parse into the range -128 to 127, and a null value cannot be
  // written because the element is required.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Byte sourceId;

  /**
   * @return The sourceId
   */
  public Byte getSourceId() {
    return sourceId;
  }

  /**
   * @param sourceId The sourceId
   */
  public void setSourceId(Byte sourceId) {
    this.sourceId = sourceId;
  }

}
