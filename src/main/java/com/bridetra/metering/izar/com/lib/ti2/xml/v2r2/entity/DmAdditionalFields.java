/*
 * Maps the DmAdditionalFields element as a flat list of DmAdditionalField entries, each written
 * inline as a fields element; the entry type comes from the v2r3 entity package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "fields" }, attributes = {})
@Root(name = "DmAdditionalFields")
public class DmAdditionalFields
{

    @ElementList(entry = "fields", inline = true, name = "fields", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmAdditionalField> fields;

    public List<DmAdditionalField> getFields()
    {
        // Creates and keeps an empty list when none was read or set, so callers can add to the
        // returned list directly.
        if (fields == null)
        {
            this.fields = new ArrayList<DmAdditionalField>();
        }
        return fields;
    }

    public void setFields(
            List<DmAdditionalField> fields)
    {
        this.fields = fields;
    }

}
