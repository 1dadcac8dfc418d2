/*
 * Pairs a required name string with a required DmVersionInfoDetails block under one element, so
 * Simple rejects a version entry that lacks either part.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmVersionInfo")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {
    },
    elements = {
        "name",
        "data"
    }
)
public class DmVersionInfo {
    
    @Element(name = "data", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmVersionInfoDetails data;

    @Element(name = "name", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String name;

    public DmVersionInfoDetails getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setData(DmVersionInfoDetails data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

}
