/*
 * Holds thirteen optional metrological attributes of a meter, such as calibration years, flow
 * rates Q1 to Q4, and installation and pressure-loss data, for mapping to and from
 * vendor-namespace XML with Simple XML. Every attribute is stored as raw text and none is parsed,
 * compared or checked against another. Consistency between related values, such as calibration
 * year and end of calibration, is left to whatever reads them. The getters and setters only pass
 * values through, and because Simple accesses the annotated fields, their order and naming have no
 * effect on the XML.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmMetrologicalDataType")
public class DmMetrologicalDataType
  {
    /**
     * Every element in this class is optional: absence on read leaves the field null, and a null
     * field is skipped on write, so a document can carry any subset of the thirteen values.
     */
    @Element(name = "DeviceClass", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceClass;
    @Element(name = "DynamicRange", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String dynamicRange;
    /**
     * End of calibration and the two year fields are plain strings, not dates; any text is
     * accepted, with no date or range check.
     */
    @Element(name = "EndOfCalibration", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String endOfCalibration;
    /**
     * The four flow rates are text without unit or number handling, so a value like "2.5" is never
     * compared with the other rates, and their ordering is not enforced here.
     */
    @Element(name = "FlowRateQ1", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String flowRateQ1;
    @Element(name = "FlowRateQ2", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String flowRateQ2;
    @Element(name = "FlowRateQ3", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String flowRateQ3;
    @Element(name = "FlowRateQ4", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String flowRateQ4;
    /**
     * Installation type and direction are unrestricted strings; this class enforces no fixed set
     * of values.
     */
    @Element(name = "InstallationDirection", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String installationDirection;
    @Element(name = "InstallationType", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String installationType;
    @Element(name = "MeasuringPrinciple", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String measuringPrinciple;
    @Element(name = "PressureLoss", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String pressureLoss;
    @Element(name = "YearOfCalibration", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String yearOfCalibration;
    /**
     * Year of manufacture is independent of the calibration fields; nothing here checks that it
     * comes before them.
     */
    @Element(name = "YearOfManufacture", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String yearOfManufacture;

    /**
     * Getters return the stored string as is, or null when the element was absent or never set.
     */
    public String getYearOfCalibration()
      {
        return this.yearOfCalibration;
      }

    public void setYearOfCalibration(String value)
      {
        this.yearOfCalibration = value;
      }

    public String getEndOfCalibration()
      {
        return this.endOfCalibration;
      }

    public void setEndOfCalibration(String value)
      {
        this.endOfCalibration = value;
      }

    public String getYearOfManufacture()
      {
        return this.yearOfManufacture;
      }

    public void setYearOfManufacture(String value)
      {
        this.yearOfManufacture = value;
      }

    public String getInstallationType()
      {
        return this.installationType;
      }

    public void setInstallationType(String value)
      {
        this.installationType = value;
      }

    public String getInstallationDirection()
      {
        return this.installationDirection;
      }

    public void setInstallationDirection(String value)
      {
        this.installationDirection = value;
      }

    public String getDeviceClass()
      {
        return this.deviceClass;
      }

    public void setDeviceClass(String value)
      {
        this.deviceClass = value;
      }

    public String getFlowRateQ1()
      {
        return this.flowRateQ1;
      }

    public void setFlowRateQ1(String value)
      {
        this.flowRateQ1 = value;
      }

    public String getFlowRateQ2()
      {
        return this.flowRateQ2;
      }

    public void setFlowRateQ2(String value)
      {
        this.flowRateQ2 = value;
      }

    public String getFlowRateQ3()
      {
        return this.flowRateQ3;
      }

    public void setFlowRateQ3(String value)
      {
        this.flowRateQ3 = value;
      }

    public String getFlowRateQ4()
      {
        return this.flowRateQ4;
      }

    public void setFlowRateQ4(String value)
      {
        this.flowRateQ4 = value;
      }

    public String getPressureLoss()
      {
        return this.pressureLoss;
      }

    public void setPressureLoss(String value)
      {
        this.pressureLoss = value;
      }

    public String getDynamicRange()
      {
        return this.dynamicRange;
      }

    /**
     * No setter here validates its argument; null is allowed and simply drops the element from the
     * next write.
     */
    public void setDynamicRange(String value)
      {
        this.dynamicRange = value;
      }

    public String getMeasuringPrinciple()
      {
        return this.measuringPrinciple;
      }

    public void setMeasuringPrinciple(String value)
      {
        this.measuringPrinciple = value;
      }
  }
