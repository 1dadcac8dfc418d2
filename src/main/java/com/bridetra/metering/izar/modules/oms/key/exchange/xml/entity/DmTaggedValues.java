/*
 * Groups a list of tagged values under an optional name attribute. Simple writes the list inline,
 * so each entry appears as a repeated metaData element directly inside this element, with no
 * wrapper element.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@org.simpleframework.xml.Order(
   attributes = {
      "name",
   },
   elements = {
      "metaData"
   }
)
@Root(name = "DmTaggedValues")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmTaggedValues {

    // Stays null when no metaData element is read.
    @ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private List<DmTaggedValue> metaData;

    @Attribute(name = "name", required = false)
    private String name;

    public List<DmTaggedValue> getMetaData() {
        // Creates the list on the first call so callers can add entries without a null check. The
        // getter returns the live list, so additions change this object.
        if (metaData == null) {
            metaData = new ArrayList<>();
        }
        return metaData;
    }

    public String getName() {
        return name;
    }

    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }

    public void setName(String name) {
        this.name = name;
    }

}
