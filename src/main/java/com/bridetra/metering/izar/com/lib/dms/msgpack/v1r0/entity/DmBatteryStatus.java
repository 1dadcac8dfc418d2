/*
 * Pairs a battery name with its details. Both elements are required, so reading XML without either
 * one fails, and @Order writes name before data.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Battery status
*/
@Namespace(reference="http://www.vendor.example/")
@Order(elements={"name", "data"})
@Root(name="DmBatteryStatus")
public class DmBatteryStatus {

    // Nested DmBatteryDetails element, written second.
    @Element(name="data", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private DmBatteryDetails data;

    @Element(name="name", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private String name;

    public DmBatteryDetails getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setData(DmBatteryDetails data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

}
