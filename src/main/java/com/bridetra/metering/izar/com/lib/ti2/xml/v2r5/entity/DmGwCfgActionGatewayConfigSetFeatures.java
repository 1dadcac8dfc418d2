/*
 * Maps the set-features element: an optional name attribute, then inline metaData entries, then
 * inline features entries, each a DmGatewayFeature written as a features element. Both lists use
 * the same lazy-getter pattern, so a request can be built by adding to getMetaData() and
 * getFeatures().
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
    elements={"metaData", "features"}
)
@Root(
  name="DmGwCfgAction_Gateway_Config_SetFeatures"
)
public class DmGwCfgActionGatewayConfigSetFeatures {

  // Declared first but written after metaData, because @Order rather than field order decides the
  // element sequence; with inline set, there is no enclosing wrapper, only repeated features
  // entries.
  @ElementList(
    entry       = "features",
    inline      = true,
    name        = "features",
    required    = false
)
  @Namespace(
    reference   = "http://www.bridetra-metering.com/"
)
  private List<DmGatewayFeature> features;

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

  // Creates and stores an empty list on the first call, so additions through the returned list are
  // kept for serialization.
  public List<DmGatewayFeature> getFeatures() {
    if (this.features == null) {
      this.features = new ArrayList<DmGatewayFeature>();
    }
    return this.features;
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

  public void setFeatures(final List<DmGatewayFeature> features) {
    this.features = features;
  }

  public void setMetaData(final List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(final String name) {
    this.name = name;
  }

}
