/*
 * Maps the check-for-update element, which DmGwCfgActionGatewayDevice also uses as its
 * upgradeFirmware child. Its content is an optional name attribute followed by inline metaData
 * entries, and nothing else.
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
  name="DmGwCfgAction_Gateway_Device_Check4Update"
)
public class DmGwCfgActionGatewayDeviceCheck4Update {

  @ElementList(
    entry       = "metaData",
    inline      = true,
    name        = "metaData",
    required    = false
)
  @Namespace(
    reference = "http://www.bridetra-metering.com/"
)
  private List<DmTaggedValue> metaData;

  @Attribute(
    name      = "name",
    required  = false
)
  private String name;

  // Returns a lazily created list, so after the first call the field is non-null unless
  // setMetaData(null) is called.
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
