/*
 * Maps a diagnostic request holding just an optional name attribute and optional inline metaData
 * entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Info_GetDiagnostic")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData"})
public class DmGwCfgActionInfoGetDiagnostic {
  
  // Only the entries carry the namespace; the name attribute has no @Namespace and stays
  // unqualified.
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmTaggedValue> metaData;
  @Attribute(name = "name", required = false)
  private String                         name;

  // Returns the live list, creating and storing an empty one when the field is null, so it never
  // returns null.
  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return this.metaData;
  }

  public String getName() {
    return name;
  }

  public void setMetaData(java.util.List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(String value) {
    this.name = value;
  }
}
