package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Only a name attribute and inline metaData entries, each optional, so an empty
 * DmGwCfgAction_Generic element is valid input.
 */
@Root(name = "DmGwCfgAction_Generic")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData"})
public class DmGwCfgActionGeneric {
  
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmTaggedValue> metaData;
  @Attribute(name = "name", required = false)
  private String                         name;

  /**
   * Gets the value of the metaData property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot;
   * it creates an empty list on first access.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getMetaData().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link DmTaggedValue }
   * 
   * 
   */
  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return this.metaData;
  }

  /**
   * Gets the value of the name property.
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  // Replaces the live list; passing null is allowed, and the next getMetaData call swaps in a
  // fresh empty list, so earlier references no longer affect output.
  public void setMetaData(java.util.List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }
}
