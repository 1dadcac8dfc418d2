/*
 * Maps the DeviceData element of a key-exchange XML file to Java objects through the Simple XML
 * framework. Nested SystemData and ProductionData classes cover two of its sections. Every element
 * is optional and belongs to the same vendor namespace, and @Order fixes the sequence in which
 * child elements are written. Single elements map to fields that stay null when absent, while
 * repeated elements map to inline lists whose getters create an empty list on first access. Values
 * are plain strings or further entity types, with no parsing or validation here.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DeviceData")
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Order(elements = {"ManufacturerData","CustomerData","DeliveryData","HardwareData","MetrologicalData","ApprovalData",
                    "SystemData","ProductionData","KeyValues"})
public class DeviceData {

    // These are single optional sections: with required = false, a missing element leaves the
    // field null instead of failing deserialization.
    @Element(name = "ManufacturerData", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmManufacturerDataType manufacturerData;

    @Element(name = "CustomerData", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmCustomerDataType customerData;

    @Element(name = "DeliveryData", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmDeliveryDataType deliveryData;

    @Element(name = "HardwareData", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmHardwareDataType hardwareData;

    @Element(name = "MetrologicalData", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmMetrologicalDataType metrologicalData;

    // inline = true means each ApprovalData entry appears directly under DeviceData with no
    // wrapping list element, so the file may hold zero, one or many of them.
    @ElementList(entry = "ApprovalData", inline = true, required = false, name = "ApprovalData")
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private List<DmApprovalDataType> approvalData;

    // SystemData and ProductionData are the nested classes defined below; the other section types
    // are separate entities.
    @Element(name = "SystemData", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private SystemData systemData;

    @Element(name = "ProductionData", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private ProductionData productionData;

    // KeyValues at this level is separate from the KeyValues inside SystemData, though both use
    // DmAdditionalFields.
    @Element(name = "KeyValues", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmAdditionalFields keyValues;


    // Plain accessors: getters return null when the element was absent, and setters accept null,
    // which leaves the element out when writing.
    public DmManufacturerDataType getManufacturerData() {
        return manufacturerData;
    }

    public void setManufacturerData(DmManufacturerDataType manufacturerData) {
        this.manufacturerData = manufacturerData;
    }

    public DmCustomerDataType getCustomerData() {
        return customerData;
    }

    public void setCustomerData(DmCustomerDataType customerData) {
        this.customerData = customerData;
    }

    public DmDeliveryDataType getDeliveryData() {
        return deliveryData;
    }

    public void setDeliveryData(DmDeliveryDataType deliveryData) {
        this.deliveryData = deliveryData;
    }

    public DmHardwareDataType getHardwareData() {
        return hardwareData;
    }

    public void setHardwareData(DmHardwareDataType hardwareData) {
        this.hardwareData = hardwareData;
    }

    public DmMetrologicalDataType getMetrologicalData() {
        return metrologicalData;
    }

    public void setMetrologicalData(DmMetrologicalDataType metrologicalData) {
        this.metrologicalData = metrologicalData;
    }

    // Never returns null: a missing list is replaced by a new empty one stored in the field, so
    // callers can add entries directly and those entries are serialized.
    public List<DmApprovalDataType> getApprovalData() {
        if (this.approvalData == null) {
            this.approvalData = new ArrayList<DmApprovalDataType>();
        }
        return this.approvalData;
    }

    // Passing null is allowed here; the next getApprovalData call then creates a fresh empty list.
    public void setApprovalData(List<DmApprovalDataType> approvalData) {
        this.approvalData = approvalData;
    }

    public SystemData getSystemData() {
        return systemData;
    }

    public void setSystemData(SystemData systemData) {
        this.systemData = systemData;
    }

    public ProductionData getProductionData() { return this.productionData; }

    public void setProductionData(ProductionData productionData) { this.productionData = productionData; }

    public DmAdditionalFields getKeyValues() { return this.keyValues; }

    // Replaces the whole top-level key-value section. To add single entries, use getFields on the
    // existing DmAdditionalFields, which creates its list on demand.
    public void setKeyValues(DmAdditionalFields kvFields) { this.keyValues = kvFields;}


    // System-level identifiers and interfaces of the device, written inside DeviceData in the
    // order given by @Order.
    @Root(name = "SystemData")
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    @Order(elements = {"EUI64","IMEI","PairedAddress","CustomizedSerialNumber", "OwnershipNumber","DeviceInterface",
            "DeviceParameterDump","KeyValues"})
    public static class SystemData {


        // EUI64, IMEI and the serial and ownership numbers are kept as text exactly as read, with
        // no format checks.
        @Element(name = "EUI64", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String eui64;

        @Element(name = "IMEI", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String imei;

        // The pairing is a structured element of type DmPairing rather than text.
        @Element(name = "PairedAddress", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private DmPairing pairedAddress;

        @Element(name = "CustomizedSerialNumber", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String customizedSerialNumber;

        @Element(name = "OwnershipNumber", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String ownershipNumber;

        // This is an inline list like ApprovalData: repeated DeviceInterface elements sit directly
        // in SystemData.
        @ElementList(entry = "DeviceInterface", inline = true, required = false, name = "DeviceInterface")
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private List<DmDeviceInterfaceType> deviceInterface;

        // The parameter dump is one text element, and any structure inside it is not interpreted
        // here.
        @Element(name = "DeviceParameterDump", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String deviceParameterDump;

        // Additional fields for this section only, independent of the top-level KeyValues.
        @Element(name = "KeyValues", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private DmAdditionalFields keyValues;

        // Plain accessors; null means the element is absent.
        public String getEui64() {
            return eui64;
        }

        public void setEui64(String eui64) {
            this.eui64 = eui64;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public DmPairing getPairedAddress() {
            return pairedAddress;
        }

        public void setPairedAddress(DmPairing pairedAddress) {
            this.pairedAddress = pairedAddress;
        }

        public String getCustomizedSerialNumber() {
            return customizedSerialNumber;
        }

        public void setCustomizedSerialNumber(String customizedSerialNumber) {
            this.customizedSerialNumber = customizedSerialNumber;
        }

        public String getOwnershipNumber() {
            return ownershipNumber;
        }

        public void setOwnershipNumber(String ownershipNumber) {
            this.ownershipNumber = ownershipNumber;
        }

        // Same lazy creation as getApprovalData: the first call on a missing list stores and
        // returns an empty one.
        public List<DmDeviceInterfaceType> getDeviceInterface() {
            if (this.deviceInterface == null) {
                this.deviceInterface = new ArrayList<DmDeviceInterfaceType>();
            }
            return this.deviceInterface;
        }

        public void setDeviceInterface(List<DmDeviceInterfaceType> deviceInterface) {
            this.deviceInterface = deviceInterface;
        }

        public String getDeviceParameterDump() {
            return deviceParameterDump;
        }

        public void setDeviceParameterDump(String deviceParameterDump) {
            this.deviceParameterDump = deviceParameterDump;
        }

        public DmAdditionalFields getKeyValues() { return this.keyValues; }

        // Same role as the top-level setKeyValues, but for this section only.
        public void setKeyValues(DmAdditionalFields kvFields) { this.keyValues = kvFields; }
    }

    // Production test and calibration results. All scalar values are strings, and ProductionUS is
    // the only repeated element.
    @Root(name = "ProductionData")
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    @Order(elements = {"ProductionCheckQ1", "ProductionCheckQ2", "ProductionCheckQ3", "ProductionCheckDate", "ProductionCalibrationOffset", "ProductionAdjustment", "ProductionUS", "ProductionFIT" })
    public static class ProductionData {

        // The check values, date and offsets are kept as text, so any number or date format is
        // left to the caller.
        @Element(name = "ProductionCheckQ1", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String productionCheckQ1;

        @Element(name = "ProductionCheckQ2", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String productionCheckQ2;

        @Element(name = "ProductionCheckQ3", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String productionCheckQ3;

        @Element(name = "ProductionCheckDate", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String productionCheckDate;

        @Element(name = "ProductionCalibrationOffset", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String productionCalibrationOffset;

        @Element(name = "ProductionAdjustment", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private String productionAdjustment;

        // Inline list: each ProductionUS entry is a direct child of ProductionData.
        @ElementList(entry = "ProductionUS", inline = true, required = false, name = "ProductionUS")
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private List<DmProductionUSDataType> productionUS;

        // ProductionFIT is a single structured element, unlike the ProductionUS list before it.
        @Element(name = "ProductionFIT", required = false)
        @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
        private DmProductionFITDataType productionFIT;


        // Plain accessors returning null for absent elements.
        public String getProductionCheckQ1() { return this.productionCheckQ1; }

        public void setProductionCheckQ1(String productionCheckQ1) {
            this.productionCheckQ1 = productionCheckQ1;
        }

        public String getProductionCheckQ2() {
            return this.productionCheckQ2;
        }

        public void setProductionCheckQ2(String productionCheckQ2) {
            this.productionCheckQ2 = productionCheckQ2;
        }

        public String getProductionCheckQ3() {
            return productionCheckQ3;
        }

        public void setProductionCheckQ3(String productionCheckQ3) {
            this.productionCheckQ3 = productionCheckQ3;
        }

        public String getProductionCheckDate() {
            return productionCheckDate;
        }

        public void setProductionCheckDate(String productionCheckDate) {
            this.productionCheckDate = productionCheckDate;
        }

        public String getProductionCalibrationOffset() {
            return productionCalibrationOffset;
        }

        public void setProductionCalibrationOffset(String productionCalibrationOffset) {
            this.productionCalibrationOffset = productionCalibrationOffset;
        }

        public String getProductionAdjustment() {
            return productionAdjustment;
        }

        public void setProductionAdjustment(String productionAdjustment) {
            this.productionAdjustment = productionAdjustment;
        }

        // Creates and stores an empty list when none was read, so it never returns null.
        public List<DmProductionUSDataType> getProductionUS() {
            if (this.productionUS == null) {
                this.productionUS = new ArrayList<DmProductionUSDataType>();
            }
            return this.productionUS;
        }

        // A null argument resets the list to absent until the next getter call.
        public void setProductionUS(List<DmProductionUSDataType> productionUS) {
            this.productionUS = productionUS;
        }

        public DmProductionFITDataType getProductionFIT() {
            return productionFIT;
        }

        public void setProductionFIT(DmProductionFITDataType productionFIT) {
            this.productionFIT = productionFIT;
        }
    }

}
