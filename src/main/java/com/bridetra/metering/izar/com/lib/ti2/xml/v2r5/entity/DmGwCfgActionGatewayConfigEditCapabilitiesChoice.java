/*
 * Maps a choice capability element: optional feature and name attributes, then inline metaData
 * entries and inline value strings, written in that order. Each list's getter creates an empty
 * list on demand, so both lists can be filled by adding to what the getter returns.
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
  reference = "http://www.bridetra-metering.com/"
)
@Order(
  attributes = {
	"feature", "name"
  },
  elements = {
	"metaData", "value"
  }
)
@Root(
  name = "DmGwCfgAction_Gateway_Config_EditCapabilities_Choice"
)
public class DmGwCfgActionGatewayConfigEditCapabilitiesChoice {

  @Attribute(
	name = "feature", required = false
  )
  private String feature;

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
	name="name", required=false
  )
  private String name;

  // Inline list: each string becomes its own value element directly under this element, with no
  // wrapping element. On read, each such element's text is appended in document order, and
  // duplicates are kept.
  @ElementList(
	entry       = "value",
	inline      = true,
	name        = "value",
	required    = false
  )
  @Namespace(
	reference   = "http://www.bridetra-metering.com/"
  )
  private List<String> value;

  public String getFeature() {
    return this.feature;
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

  // Never returns null; the list is created and stored on the first call, so later calls return
  // the same instance.
  public List<String> getValue() {
    if (this.value == null) {
      this.value = new ArrayList<String>();
    }
    return this.value;
  }

  public void setFeature(final String feature) {
    this.feature = feature;
  }

  public void setMetaData(final List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setValue(final List<String> value) {
    this.value = value;
  }

}
