/*
 * Maps one order element for the Simple XML framework: any number of commercial-data entries
 * followed by one optional key-values element, all under the same namespace reference. Both
 * members are optional, so an element missing from the input leaves its field null after reading.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Order")
@org.simpleframework.xml.Order(attributes = {}, elements = { "CommercialData", "KeyValues" })
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class Order {

  @ElementList(entry = "CommercialData", inline = true, name = "CommercialData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private List<DmCommercialDataType> commercialData;

  @Element(name = "KeyValues", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmAdditionalFields keyValues;

  // When nothing was read or set, creates and keeps an empty list, so callers can add entries
  // straight to the returned list.
  public List<DmCommercialDataType> getCommercialData() {
    if (commercialData == null) {
      commercialData = new ArrayList<>();
    }
    return this.commercialData;
  }

  public void setCommercialData(List<DmCommercialDataType> commercialData) {
    this.commercialData = commercialData;
  }

  public DmAdditionalFields getKeyValues() {
    return this.keyValues;
  }

  public void setKeyValues(DmAdditionalFields value) {
    this.keyValues = value;
  }
}
