/*
 * Maps an Order element in the vendor namespace, holding CommercialData entries that are written
 * inline as repeated sibling elements with no wrapper, and the whole list is optional. The getter
 * creates an empty list on first access, so callers can add entries without a null check.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "Order")
public class Order {

  @ElementList(entry = "CommercialData", inline = true, required = false, name = "CommercialData")
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private List<DmCommercialDataType> commercialData;

  /**
   * @return the commercialData
   */
  public List<DmCommercialDataType> getCommercialData() {
    if (commercialData == null) {
      commercialData = new ArrayList<DmCommercialDataType>();
    }
    return commercialData;
  }

  /**
   * @param commercialData
   *          the commercialData to set
   */
  public void setCommercialData(List<DmCommercialDataType> commercialData) {
    // Stores the given reference as is, including null; the next getter call then puts a new empty
    // list in its place.
    this.commercialData = commercialData;
  }

}
