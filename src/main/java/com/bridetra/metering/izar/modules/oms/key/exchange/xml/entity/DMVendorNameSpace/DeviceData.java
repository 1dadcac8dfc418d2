/*
 * Describes one device as optional XML sections bound by the Simple framework: hardware,
 * manufacturer, approval, metrological, delivery, system and production data. Two of those
 * sections are mapped by the nested SystemData and ProductionData classes. The delivery type is
 * imported from the parent entity package, and the remaining section types are separate classes.
 * Every element uses the same namespace reference. The approval, production and device-interface
 * lists are exposed through getters that create an empty list on first access. Nothing here checks
 * values or consistency between fields; each getter returns exactly what was read or set.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DmDeliveryDataType;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DeviceData")
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DeviceData {

  /**
   * Each single-valued section is optional: a missing element leaves its field null, and a null
   * field produces no element when writing.
   */
  @Element(name = "HardwareData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmHardwareDataType               hardwareData;

  @Element(name = "ManufacturerData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmManufacturerDataType           manufacturerData;

  /**
   * Inline list: each approval appears as a repeated ApprovalData child directly under DeviceData,
   * with no wrapping element, and entries keep the order in which they were read.
   */
  @ElementList(entry = "ApprovalData", inline = true, name = "ApprovalData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private List<DmApprovalDataType>         approvalData;

  @Element(name = "MetrologicalData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmMetrologicalDataType           metrologicalData;

  /**
   * This is the same delivery type that DmCommercialDataType uses for its own delivery element.
   */
  @Element(name = "DeliveryData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmDeliveryDataType               deliveryData;

  /**
   * SystemData and ProductionData are the static nested classes below, so the shape of both
   * sections is defined in this file.
   */
  @Element(name = "SystemData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private SystemData                       systemData;

  @Element(name = "ProductionData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private ProductionData                   productionData;

  public DmManufacturerDataType getManufacturerData() {
    return manufacturerData;
  }

  public void setManufacturerData(DmManufacturerDataType manufacturerData) {
    this.manufacturerData = manufacturerData;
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

  /**
   * Returns the live list, creating and storing an empty one when the field is null. A caller can
   * therefore append approvals without calling the setter, and a field later set to null is
   * replaced in the same way on the next call.
   */
  public List<DmApprovalDataType> getApprovalData() {
    if (approvalData == null) {
      approvalData = new ArrayList<DmApprovalDataType>();
    }
    return this.approvalData;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list show up in this
   * object and in what it writes.
   */
  public void setApprovalData(List<DmApprovalDataType> value) {
    this.approvalData = value;
  }

  public SystemData getSystemData() {
    return systemData;
  }

  public void setSystemData(SystemData systemData) {
    this.systemData = systemData;
  }

  public ProductionData getProductionData() {
    return productionData;
  }

  public void setProductionData(ProductionData productionData) {
    this.productionData = productionData;
  }

  /**
   * Maps the production section: six optional text elements, a repeatable ProductionUS list and
   * one ProductionFIT element.
   */
  @Root(name = "ProductionData")
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  public static class ProductionData {

    @Element(name = "ProductionAdjustment", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             productionAdjustment;

    @Element(name = "ProductionCalibrationOffset", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             productionCalibrationOffset;

    /**
     * Kept as text, so no date parsing or format check happens during reading or writing.
     */
    @Element(name = "ProductionCheckDate", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             productionCheckDate;

    /**
     * The three check values stay unparsed strings; this class applies no conversion or range
     * check to them.
     */
    @Element(name = "ProductionCheckQ1", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             productionCheckQ1;

    @Element(name = "ProductionCheckQ2", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             productionCheckQ2;

    @Element(name = "ProductionCheckQ3", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             productionCheckQ3;

    /**
     * Inline list, so each entry is a ProductionUS child placed directly under ProductionData
     * rather than inside a container element.
     */
    @ElementList(entry = "ProductionUS", inline = true, name = "ProductionUS", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private List<DmProductionUSDataType>       productionUS;

    @Element(name = "ProductionFIT", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmProductionFITDataType            productionFIT;

    public String getProductionCheckQ1() {
      return productionCheckQ1;
    }

    public void setProductionCheckQ1(String productionCheckQ1) {
      this.productionCheckQ1 = productionCheckQ1;
    }

    public String getProductionCheckQ2() {
      return productionCheckQ2;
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

    public void setProductionCalibrationOffset(
                                               String productionCalibrationOffset) {
      this.productionCalibrationOffset = productionCalibrationOffset;
    }

    public String getProductionAdjustment() {
      return productionAdjustment;
    }

    public void setProductionAdjustment(String productionAdjustment) {
      this.productionAdjustment = productionAdjustment;
    }

    /**
     * Uses the same lazy creation as the other list getters: an empty list is made and stored on
     * first access when nothing was read or set.
     */
    public List<DmProductionUSDataType> getProductionUS() {
      if (productionUS == null) {
        productionUS = new ArrayList<DmProductionUSDataType>();
      }
      return this.productionUS;
    }

    public void setProductionUS(List<DmProductionUSDataType> value) {
      this.productionUS = value;
    }

    public DmProductionFITDataType getProductionFIT() {
      return productionFIT;
    }

    public void setProductionFIT(DmProductionFITDataType productionFIT) {
      this.productionFIT = productionFIT;
    }

  }

  /**
   * Maps the system section: a pairing element, ownership and customized serial numbers as text, a
   * repeatable interface list and a parameter dump held as one string.
   */
  @Root(name = "SystemData")
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  public static class SystemData {

    @Element(name = "PairedAddress", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmPairing                          pairedAddress;

    @Element(name = "OwnershipNumber", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             ownershipNumber;

    @Element(name = "CustomizedSerialNumber", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             customizedSerialNumber;

    /**
     * Inline list, so each interface is a DeviceInterface child directly under SystemData, read in
     * document order.
     */
    @ElementList(entry = "DeviceInterface", inline = true, name = "DeviceInterface", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private List<DmDeviceInterfaceType>        deviceInterface;

    /**
     * The dump is carried as a single opaque string; nothing here splits, decodes or validates it.
     */
    @Element(name = "DeviceParameterDump", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String                             deviceParameterDump;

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

    /**
     * Creates and stores an empty list when the field is null, so callers can add interfaces to
     * the returned list directly.
     */
    public List<DmDeviceInterfaceType> getDeviceInterface() {
      if (deviceInterface == null) {
        deviceInterface = new ArrayList<DmDeviceInterfaceType>();
      }
      return this.deviceInterface;
    }

    public void setDeviceInterface(List<DmDeviceInterfaceType> value) {
      this.deviceInterface = value;
    }

    public String getDeviceParameterDump() {
      return deviceParameterDump;
    }

    public void setDeviceParameterDump(String value) {
      this.deviceParameterDump = value;
    }
  }

}
