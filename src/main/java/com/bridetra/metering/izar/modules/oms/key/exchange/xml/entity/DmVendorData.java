/*
 * Collects device data and orders in two lists on top of the VendorData base class, with the root
 * element named VendorData in the vendor namespace.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "VendorData")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmVendorData extends VendorData {

    /**
     * Both lists are created once and never replaced, so they are never null. The getters return
     * the live lists, and the add methods append entries, keeping duplicates.
     */
    private final List<DeviceData> deviceDataList = new ArrayList<>();
    private final List<Order> orderList = new ArrayList<>();

    public void addDeviceData(DeviceData deviceData) {
        this.deviceDataList.add(deviceData);
    }

    public void addOrder(Order order) {
        this.orderList.add(order);
    }

    public List<DeviceData> getDeviceDataList() {
        return deviceDataList;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

}
