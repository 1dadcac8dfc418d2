/*
 * Maps the license-activation action: an optional name attribute, inline metaData entries, then a
 * licenseKey child element. The key is the only required member, so reading fails for a document
 * without it and writing fails while it is null.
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
  elements={"metaData", "licenseKey"}
)
@Root(
  name="DmGwCfgAction_Gateway_Device_ActivateLicense"
)
public class DmGwCfgActionGatewayDeviceActivateLicense {

  // Carried as plain element text; no format or length check happens here, so the string passes
  // through as given.
  @Element(
	name="licenseKey", required=true
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private String licenseKey;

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
    
  public String getLicenseKey() {
    return this.licenseKey;
  }

  // Creates the list on first access, so it is non-null after the first call unless
  // setMetaData(null) is called later.
  public List<DmTaggedValue> getMetaData() {
    if (this.metaData == null) {
      this.metaData = new ArrayList<DmTaggedValue>();
    }
    return this.metaData;
  }

  public String getName() {
    return this.name;
  }

  public void setLicenseKey(final String licenseKey) {
    this.licenseKey = licenseKey;
  }

  public void setMetaData(final List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(final String name) {
    this.name = name;
  }

}
