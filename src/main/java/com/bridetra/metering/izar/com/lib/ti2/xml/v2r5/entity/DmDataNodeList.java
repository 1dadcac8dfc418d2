/*
 * Wraps a list of plain strings written as repeated device elements with no extra wrapper; the
 * getter creates the list when null so callers can append to it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "device" }, attributes = {})
@Root(name = "DmDataNodeList")
public class DmDataNodeList {

    //Elements

    @ElementList(name = "device", entry = "device", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> device;


    //Getters and Setters

    public List<String> getDevice() {
        // Each call after the first returns the same stored list.
        if (device == null) {
            device = new ArrayList<>();
        }
        return device;
    }

    public void setDevice(List<String> device) {
        this.device = device;
    }
}
