/*
 * Maps the vendor DeviceData block: optional manufacturer, customer, delivery, hardware,
 * metrological, approval, production, configuration, system and key-value sections, each in a
 * separate vendor namespace distinct from the one used by the key file elements. Simple reads and
 * writes the fields by reflection in the @Order sequence, not in the order they are declared here.
 * The nested SystemData class groups addressing details for the device in the same way. List
 * getters create an empty list on first access so callers can add entries without checking for
 * null.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DeviceData")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = { "ManufacturerData", "CustomerData", "DeliveryData", "HardwareData", "MetrologicalData", "ApprovalData", "SystemData", "ConfigurationData", "ProductionData", "KeyValues"})
public class DeviceData {

    // Every child carries the same namespace as the class, so each element is written in the
    // vendor namespace rather than inheriting the namespace of the enclosing key file element.
    @Element(name = "ManufacturerData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmManufacturerDataType manufacturerData;

    @Element(name = "CustomerData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmCustomerDataType customerData;

    @Element(name = "DeliveryData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmDeliveryDataType deliveryData;

    @Element(name = "HardwareData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmHardwareDataType hardwareData;

    @Element(name = "MetrologicalData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmMetrologicalDataType metrologicalData;

    // Inline list: each DmApprovalDataType becomes its own ApprovalData element directly under
    // DeviceData, and since required is false a device with no approvals writes none.
    @ElementList(entry = "ApprovalData", name = "ApprovalData", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private List<DmApprovalDataType> approvalData;

    @Element(name = "ProductionData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmProductionDataType productionData;

    @Element(name = "ConfigurationData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmConfigDataType configurationData;

    // A single KeyValues element holding a DmTaggedValues object, unlike SystemData, whose
    // metaData is an inline list of individual DmTaggedValue entries.
    @Element(name = "KeyValues", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmTaggedValues keyValues;

    @Element(name = "SystemData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private SystemData systemData;



    // Returns the live list, creating it when the field is still null after reading or after
    // setApprovalData(null); entries added through it are written on the next serialization.
    public List<DmApprovalDataType> getApprovalData()  {
        if (approvalData == null) {
            approvalData = new ArrayList<DmApprovalDataType>();
        }
        return this.approvalData;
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

    public SystemData getSystemData() {
        return systemData;
    }

    // Stores the caller's list by reference, so later changes the caller makes to that list show
    // up in this object and in its output.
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

    public void setSystemData(SystemData systemData) {
        this.systemData = systemData;
    }

    // Static nested class, so Simple can instantiate it without an enclosing DeviceData; it maps
    // the SystemData element with its own order and namespace.
    @Root(name = "SystemData")
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    @Order(elements = { "PairedAddress", "CustomizedSerialNumber", "OwnershipNumber", "GlobalAddress", "DeviceInterface", "metaData"})
    public static class SystemData {

        // Paired address uses the Dm-prefixed DmPairing type, separate from the Pairing type that
        // DeviceType uses for its PairedDevice element.
        @Element(name = "PairedAddress", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private DmPairing pairedAddress;

        @Element(name = "CustomizedSerialNumber", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private String customizedSerialNumber;

        @Element(name = "OwnershipNumber", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private String ownershipNumber;

        @Element(name = "GlobalAddress", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private DmAddressType globalAddress;

        // Inline list: each interface is written as its own DeviceInterface element under
        // SystemData, with no wrapping element.
        @ElementList(entry = "DeviceInterface", name = "DeviceInterface", inline = true, required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private List<DmDeviceInterfaceType> deviceInterface;

        // Inline list of tagged values, each written as a separate metaData element under
        // SystemData.
        @ElementList(entry = "metaData", name = "metaData", inline = true, required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
        private List<DmTaggedValue> metaData;

        public String getCustomizedSerialNumber() {
            return customizedSerialNumber;
        }

        // Lazily creates the list so callers can append interfaces; the same instance is returned
        // on later calls until setDeviceInterface replaces it.
        public List<DmDeviceInterfaceType> getDeviceInterface()  {
            if (deviceInterface == null) {
                deviceInterface = new ArrayList<DmDeviceInterfaceType>();
            }
            return this.deviceInterface;
        }

        public DmAddressType getGlobalAddress() {
            return globalAddress;
        }

        // Same lazy pattern as getDeviceInterface: a null field becomes an empty list that Simple
        // then writes as zero metaData elements.
        public List<DmTaggedValue> getMetaData()  {
            if (metaData == null) {
                metaData = new ArrayList<DmTaggedValue>();
            }
            return this.metaData;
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
