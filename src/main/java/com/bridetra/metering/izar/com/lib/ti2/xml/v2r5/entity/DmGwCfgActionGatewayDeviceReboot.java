/*
 * Maps the reboot action: an optional name attribute, inline metaData entries, then an optional
 * message element, written in that order per @Order. Absent parts stay null on read except
 * metaData, which its getter turns into an empty list on first access.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(
  reference="http://www.bridetra-metering.com/"
)
@Order(
  attributes={"name"},
  elements={"metaData", "message"}
)
@Root(
  name="DmGwCfgAction_Gateway_Device_Reboot"
)
public class DmGwCfgActionGatewayDeviceReboot {

  // Optional text element that is omitted on write when null; unlike licenseKey in the license
  // action, its absence does not make reading fail.
  @Element(
    name="message", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private String message;

  @ElementList(
    entry       = "metaData",
    inline      = true,
    name        = "metaData",
    required    = false
)
  @Namespace(
    reference   = "http://www.bridetra-metering.com/"
)
  private List<DmTaggedValue> metaData;

  @Attribute(
    name        = "name",
    required    = false
)
  private String name;

  public String getMessage() {
    return this.message;
  }

  public List<DmTaggedValue> getMetaData() {
    if (this.metaData == null) {
      this.metaData = new ArrayList<DmTaggedValue>();
    }
    return this.metaData;
  }

  public String getName() {
    return this.name;
  }

  public void setMessage(final String message) {
    this.message = message;
  }

  public void setMetaData(final List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(final String name) {
    this.name = name;
  }
}
