/*
 * Maps a request element to a Java object through Simple XML annotations: a required time string,
 * an optional tz string, an optional name attribute and any number of metaData entries. Both text
 * fields are kept exactly as read; nothing here parses or checks their format.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Device_SetSystemTime")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData", "time", "tz"})
public class DmGwCfgActionGatewayDeviceSetSystemTime {

  // Inline means each DmTaggedValue appears as its own metaData element directly under the root,
  // with no wrapping element, and @Order writes these before time.
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  java.util.List<DmTaggedValue>  metaData;
  @Attribute(name = "name", required = false)
  private  String                         name;
  // Required, so reading XML that has no time element fails instead of leaving this null.
  @Element(name = "time", required = true)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  String                         time;
  @Element(name = "tz", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  String                         tz;

  public String getName() {
    return name;
  }

  public String getTime() {
    return time;
  }

  // Creates and stores an empty list on first call, so items added through the returned list are
  // kept and serialized; a null passed to setMetaData is replaced the same way on the next call.
  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  public String getTz() {
    return tz;
  }

  public void setName(String value) {
    this.name = value;
  }

  public void setTime(String value) {
    this.time = value;
  }

  public void setMetaData(java.util.List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setTz(String value) {
    this.tz = value;
  }
}
