/*
 * Maps a request that sets log levels: an optional name attribute, optional metaData entries, then
 * any number of level entries of type DmGwCfgResultGatewayLogLogLevel. Both lists are inline, so
 * their items appear as repeated metaData and level elements directly under the root.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Log_SetLogLevels")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData", "level"})
public class DmGwCfgActionGatewayLogSetLogLevels {
  
  // Declared before metaData, but @Order places the level elements after the metaData elements on
  // output.
  @ElementList(name = "level", entry = "level", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmGwCfgResultGatewayLogLogLevel> level;
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmTaggedValue> metaData;
  @Attribute(name = "name", required = false)
  private String                         name;

  // Creates the list on first access and keeps it, so callers can fill it with add() instead of
  // calling setLevel.
  public java.util.List<DmGwCfgResultGatewayLogLogLevel> getLevel() {
      if (level == null) {
          level = new java.util.ArrayList<DmGwCfgResultGatewayLogLogLevel>();
      }
      return level;
  }

  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  public String getName() {
    return name;
  }

  public void setLevel(java.util.List<DmGwCfgResultGatewayLogLogLevel> level) {
    this.level = level;
  }

  public void setMetaData(java.util.List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(String value) {
    this.name = value;
  }
}
