/*
 * Wraps a list of additional fields as a Simple XML element in the vendor namespace. It is used
 * for the KeyValues sections of DeviceData and SystemData.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAdditionalFields")
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Order(elements = { "fields" })
public class DmAdditionalFields {
    @ElementList(entry = "fields", inline = true, required = false, name = "fields")
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private List<DmAdditionalField> fields;



    // Creates and stores an empty list when none was read, so entries added to the returned list
    // are kept and serialized.
    public List<DmAdditionalField> getFields() {
        if (this.fields == null) {
            this.fields = new ArrayList<>();
        }
        return fields;
    }

    public void setFields(List<DmAdditionalField> fields) {
        this.fields = fields;
    }
}
