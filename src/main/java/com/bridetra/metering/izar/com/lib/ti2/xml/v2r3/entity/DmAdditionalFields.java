/*
 * Groups any number of additional fields under one element. The list is exposed through a getter
 * that never returns null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAdditionalFields")
@Order(elements = "fields")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmAdditionalFields {

    /**
     * Because inline = true, each DmAdditionalField is written as a repeated fields element
     * directly under the root, with no wrapping list element. An empty or null list produces no
     * children.
     */
    @ElementList(entry = "fields", inline = true, name = "fields", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmAdditionalField> fields;

    public List<DmAdditionalField> getFields() {
        // Lazy initialization: the first get on a null list stores a new empty ArrayList, so
        // callers can add to the result directly. After setFields(null), the next get creates a
        // fresh list.
        if (fields == null) {
            fields = new ArrayList<DmAdditionalField>();
        }
        return fields;
    }

    public void setFields(List<DmAdditionalField> fields) {
        this.fields = fields;
    }
}
