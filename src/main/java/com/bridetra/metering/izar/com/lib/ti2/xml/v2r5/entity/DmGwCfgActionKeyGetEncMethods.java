/*
 * Maps a request with an optional name attribute and optional inline metaData entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Key_GetEncMethods")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes= {"name"}, elements= {"metaData"})
public class DmGwCfgActionKeyGetEncMethods {
  
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmTaggedValue> metaData;
  @Attribute(name = "name", required = false)
  private String                         name;


  // Never returns null: a null field is replaced by a stored empty list before returning.
  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  public String getName() {
    return name;
  }

  // Takes java.util.List through the import, the same type as the field, so any List
  // implementation or null is accepted.
  public void setMetaData(List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(String value) {
    this.name = value;
  }
}
