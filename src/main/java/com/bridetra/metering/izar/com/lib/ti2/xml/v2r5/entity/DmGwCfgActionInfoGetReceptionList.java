/*
 * Maps a paged reception-list request: two required integer attributes, pageNumber and pageSize,
 * an optional name attribute and optional metaData entries. Attributes are written in the order
 * pageNumber, pageSize, name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Info_GetReceptionList")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"pageNumber", "pageSize", "name"}, elements={"metaData"})
public class DmGwCfgActionInfoGetReceptionList {
  
  @ElementList(name = "metaData", entry = "metaData", inline=true, required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private java.util.List<DmTaggedValue> metaData;
  @Attribute(name = "name", required = false)
  private String                         name;
  // Required, so parsing XML that lacks pageNumber or pageSize fails; neither value is checked for
  // range or sign here.
  @Attribute(name = "pageNumber", required = true)
  private Integer                         pageNumber;
  @Attribute(name = "pageSize", required = true)
  private Integer                         pageSize;

  // Lazily creates the list so callers can add entries without a null check.
  public java.util.List<DmTaggedValue> getMetaData() {
    if (metaData == null) {
      metaData = new java.util.ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  public String getName() {
    return name;
  }

  public Integer getPageNumber() {
      return pageNumber;
  }

  public Integer getPageSize() {
      return pageSize;
  }

  public void setMetaData(java.util.List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  public void setName(String value) {
    this.name = value;
  }

  // Stores the value as given, including null; no bounds are applied to either paging value.
  public void setPageNumber(Integer value) {
      this.pageNumber = value;
  }

  public void setPageSize(Integer value) {
      this.pageSize = value;
  }
}
