/*
 * Maps a log-level query that carries only an optional name attribute and optional metaData
 * entries, written in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Log_GetLogLevels")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData"})
public class DmGwCfgActionGatewayLogGetLogLevels {
  
  // Inline list: each entry becomes its own metaData element under the root, and an empty or null
  // list writes no metaData elements.
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmTaggedValue> metaData;
  @Attribute(name = "name", required = false)
  private String                         name;

  // Never returns null; the first call stores a fresh list that later calls return.
  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return metaData;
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
