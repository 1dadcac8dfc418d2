/*
 * Maps the clear-tamper-detection-events action, whose only content is an optional name attribute
 * and any number of inline metaData entries written after it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(
  reference="http://www.bridetra-metering.com/"
)
@Order(
    attributes={"name"},
    elements={"metaData"}
)
@Root(
  name="DmGwCfgAction_Gateway_Device_ClearTamperDetectionEvents"
)
public class DmGwCfgActionGatewayDeviceClearTamperDetectionEvents {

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

  // Creates and stores an empty list when none exists, so entries added through the returned list
  // are written with this element.
  public List<DmTaggedValue> getMetaData() {
    if (this.metaData == null) {
      this.metaData = new ArrayList<DmTaggedValue>();
    }
    return this.metaData;
  }

  public String getName() {
    return this.name;
  }

  public void setMetaData(final List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(final String name) {
    this.name = name;
  }

}
