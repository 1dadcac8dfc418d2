/*
 * Carries vendor-specific device details inside the key-exchange document, bound through Simple
 * XML to the vendor namespace rather than the key-exchange one. Each section is an optional
 * element of its own mapped type, and address and interface details sit in the nested SystemData
 * class. The order annotations, not field declaration order, decide how sections appear when
 * written. Single-valued sections read back as null when absent, while list-valued ones are
 * created empty on first read and then kept on the object.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The written sequence runs from ManufacturerData to KeyValues as listed here, while the fields
 * are declared alphabetically; the list refers to elements by name, so a renamed element must be
 * renamed here as well.
 */
@Root(name = "DeviceData")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@org.simpleframework.xml.Order(attributes = {}, elements = {"ManufacturerData", "CustomerData", "DeliveryData", "HardwareData", "MetrologicalData", "ApprovalData", "SystemData", "ConfigurationData", "ProductionData", "KeyValues"})
public class DeviceData {

    // Inline list: each approval becomes its own ApprovalData sibling element, and a null or empty
    // list writes no ApprovalData at all.
    @ElementList(name = "ApprovalData", entry = "ApprovalData", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private List<DmApprovalDataType> approvalData;

    @Element(name = "ConfigurationData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmConfigDataType configurationData;

    @Element(name = "CustomerData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmCustomerDataType customerData;

    @Element(name = "DeliveryData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmDeliveryDataType deliveryData;

    @Element(name = "HardwareData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmHardwareDataType hardwareData;

    // KeyValues comes last in the written order, after every descriptive section.
    @Element(name = "KeyValues", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmTaggedValues keyValues;

    @Element(name = "ManufacturerData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmManufacturerDataType manufacturerData;

    @Element(name = "MetrologicalData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmMetrologicalDataType metrologicalData;

    @Element(name = "ProductionData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmProductionDataType productionData;

    // Typed with the nested SystemData class declared below rather than a separate top-level
    // class.
    @Element(name = "SystemData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DeviceData.SystemData systemData;
    // On an object read from a document with no ApprovalData, the first call stores and returns a
    // new empty list; later calls return that same list.
    public List<DmApprovalDataType> getApprovalData() {
        if (approvalData == null) {
            approvalData = new ArrayList<DmApprovalDataType>();
        }
        return approvalData;
    }

    public DmConfigDataType getConfigurationData() {
        return configurationData;
    }

    public DmCustomerDataType getCustomerData() {
        return customerData;
    }

    public DmDeliveryDataType getDeliveryData() {
        return deliveryData;
    }

    public DmHardwareDataType getHardwareData() {
        return hardwareData;
    }

    public DmTaggedValues getKeyValues() {
        return keyValues;
    }

    public DmManufacturerDataType getManufacturerData() {
        return manufacturerData;
    }

    public DmMetrologicalDataType getMetrologicalData() {
        return metrologicalData;
    }

    public DmProductionDataType getProductionData() {
        return productionData;
    }

    public DeviceData.SystemData getSystemData() {
        return systemData;
    }

    public void setApprovalData(List<DmApprovalDataType> approvalData) {
        this.approvalData = approvalData;
    }

    public void setConfigurationData(DmConfigDataType configurationData) {
        this.configurationData = configurationData;
    }

    public void setCustomerData(DmCustomerDataType customerData) {
        this.customerData = customerData;
    }

    public void setDeliveryData(DmDeliveryDataType deliveryData) {
        this.deliveryData = deliveryData;
    }

    public void setHardwareData(DmHardwareDataType hardwareData) {
        this.hardwareData = hardwareData;
    }

    public void setKeyValues(DmTaggedValues keyValues) {
        this.keyValues = keyValues;
    }

    public void setManufacturerData(DmManufacturerDataType manufacturerData) {
        this.manufacturerData = manufacturerData;
    }

    public void setMetrologicalData(DmMetrologicalDataType metrologicalData) {
        this.metrologicalData = metrologicalData;
    }

    public void setProductionData(DmProductionDataType productionData) {
        this.productionData = productionData;
    }

    public void setSystemData(DeviceData.SystemData systemData) {
        this.systemData = systemData;
    }

    // A static nested class, so the serializer can create it without an enclosing DeviceData
    // instance; its own Order writes PairedAddress first and metaData last.
    @Root(name = "SystemData")
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    @org.simpleframework.xml.Order(attributes = {}, elements = {"PairedAddress", "CustomizedSerialNumber", "OwnershipNumber", "GlobalAddress", "DeviceInterface", "metaData"})
    public static class SystemData {

        @Element(name = "CustomizedSerialNumber", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private String customizedSerialNumber;

        // Written as repeated DeviceInterface siblings, and absent from the output when the list
        // is null or empty.
        @ElementList(name = "DeviceInterface", entry = "DeviceInterface", inline = true, required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private List<DmDeviceInterfaceType> deviceInterface;

        @Element(name = "GlobalAddress", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private DmAddressType globalAddress;

        // The element name is lowercase metaData and matches the order list exactly; the entries
        // use the tagged-value type from the shared library package, not a type from this package.
        @ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private List<DmTaggedValue> metaData;

        @Element(name = "OwnershipNumber", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private String ownershipNumber;

        // A single optional pairing element; DmAddressType has a field with the same name and
        // type, but the two are mapped independently.
        @Element(name = "PairedAddress", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private DmPairing pairedAddress;
        public String getCustomizedSerialNumber() {
            return customizedSerialNumber;
        }

        // Same lazy pattern as the outer lists: the first call stores an empty list, and a later
        // setDeviceInterface(null) restores null until the next get.
        public List<DmDeviceInterfaceType> getDeviceInterface() {
            if (deviceInterface == null) {
                deviceInterface = new ArrayList<DmDeviceInterfaceType>();
            }
            return deviceInterface;
        }

        public DmAddressType getGlobalAddress() {
            return globalAddress;
        }

        // The returned list is live, so entries added here are written as metaData elements on the
        // next serialization.
        public List<DmTaggedValue> getMetaData() {
            if (metaData == null) {
                metaData = new ArrayList<DmTaggedValue>();
            }
            return metaData;
        }

        public String getOwnershipNumber() {
            return ownershipNumber;
        }

        public DmPairing getPairedAddress() {
            return pairedAddress;
        }

        public void setCustomizedSerialNumber(String customizedSerialNumber) {
            this.customizedSerialNumber = customizedSerialNumber;
        }

        public void setDeviceInterface(List<DmDeviceInterfaceType> deviceInterface) {
            this.deviceInterface = deviceInterface;
        }

        public void setGlobalAddress(DmAddressType globalAddress) {
            this.globalAddress = globalAddress;
        }

        public void setMetaData(List<DmTaggedValue> metaData) {
            this.metaData = metaData;
        }

        public void setOwnershipNumber(String ownershipNumber) {
            this.ownershipNumber = ownershipNumber;
        }

        public void setPairedAddress(DmPairing pairedAddress) {
            this.pairedAddress = pairedAddress;
        }

    }

}
