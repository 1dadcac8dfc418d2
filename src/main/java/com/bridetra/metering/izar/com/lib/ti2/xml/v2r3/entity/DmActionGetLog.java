/*
 * Maps an element with one optional dataActuality child, held as plain text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionGetLog")
@Order(
    attributes = {}, elements = "dataActuality"
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionGetLog {

  // The string is not parsed here; null leaves the element out on writing, and an absent element
  // leaves the field null.
  @Element(required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String dataActuality;

  /**
   * 
   * @return
   *     The dataActuality
   */
  public String getDataActuality() {
    return dataActuality;
  }

  /**
   * 
   * @param dataActuality
   *     The dataActuality
   */
  public void setDataActuality(String dataActuality) {
    this.dataActuality = dataActuality;
  }

}
