/*
 * Maps one XML element in the shared namespace that describes a capacity capability. It holds
 * optional feature and name strings, optional lower and upper integer bounds, and any number of
 * tagged metaData entries. Simple XML fills the fields by reflection on read. On write it emits
 * attributes in the @Order sequence feature, minCapacity, name, maxCapacity, followed by the
 * metaData elements.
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
  attributes={
    "feature", "minCapacity", "name", "maxCapacity"
  },
  elements={
    "metaData"
  }
)
@Root(
  name="DmGwCfgAction_Gateway_Config_EditCapabilities_Capacity"
)
public class DmGwCfgActionGatewayConfigEditCapabilitiesCapacity {

  @Attribute(
    name="feature", required=false
  )
  private String feature;

  // Boxed Integer, so an absent attribute stays null instead of becoming 0; no ordering between
  // minCapacity and maxCapacity is enforced here, so a pair such as 10 and 5 is carried through
  // unchanged.
  @Attribute(
    name="maxCapacity", required=false
  )
  private Integer maxCapacity;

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
    name="minCapacity", required=false
  )
  private Integer minCapacity;

  @Attribute(
	name = "name", required = false
  )
  private String name;

  public String getFeature() {
    return this.feature;
  }

  public Integer getMaxCapacity() {
    return this.maxCapacity;
  }

  // Creates and stores an empty list on the first call when none was read or set, so callers can
  // add entries through the returned list; setMetaData(null) puts the field back to null until the
  // next call.
  public List<DmTaggedValue> getMetaData() {
    if (this.metaData == null) {
      this.metaData = new ArrayList<DmTaggedValue>();
    }
    return this.metaData;
  }

  public Integer getMinCapacity() {
    return this.minCapacity;
  }

  public String getName() {
    return this.name;
  }

  public void setFeature(final String feature) {
    this.feature = feature;
  }

  public void setMaxCapacity(final Integer maxCapacity) {
    this.maxCapacity = maxCapacity;
  }

  public void setMetaData(final List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setMinCapacity(final Integer minCapacity) {
    this.minCapacity = minCapacity;
  }

  public void setName(final String name) {
    this.name = name;
  }

}
