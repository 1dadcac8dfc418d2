/*
 * Describes a log-file request for Simple XML: an optional name attribute, optional metaData
 * entries and an optional maxSize. The same type serves both the getJournal and getErrorLog
 * children of DmGwCfgActionGatewayLog.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Log_GetLogFile")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData", "maxSize"}) 
public class DmGwCfgActionGatewayLogGetLogFile {
  
  // Integer rather than int, so a missing maxSize stays null instead of reading as 0; no range is
  // checked here.
  @Element(name = "maxSize", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  
  private Integer                         maxSize;
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmTaggedValue> metaData;
  @Attribute(name = "name", required = false)
  private String                         name;

  public Integer getMaxSize() {
      return maxSize;
  }

  // Returns the stored list, first creating and keeping an empty one when the field is null.
  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  public String getName() {
    return name;
  }

  public void setMaxSize(Integer value) {
      this.maxSize = value;
  }

  public void setMetaData(java.util.List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(String value) {
    this.name = value;
  }
}
