/*
 * Holds a shutdown action for Simple XML mapping: an optional name attribute, optional metaData
 * entries and an optional message text. The @Order annotation, not the field order, fixes the
 * output sequence, so metaData is written before message.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Device_Shutdown")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData", "message"})
public class DmGwCfgActionGatewayDeviceShutdown {
  
  // Optional, so a missing message element leaves this null.
  @Element(name = "message", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private String                         message;
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmTaggedValue>  metaData;
  @Attribute(name = "name", required = false)
  private   String                         name;

  public String getMessage() {
    return message;
  }

  // Lazily creates the list and keeps it in the field, so the caller always gets a live, non-null
  // list it can add to.
  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  public String getName() {
    return name;
  }

  public void setMessage(String value) {
    this.message = value;
  }

  public void setMetaData(java.util.List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }


  public void setName(String value) {
    this.name = value;
  }
}
