/*
 * Holds fourteen optional numeric production test values, grouped by the FIT, HFT and SHT prefixes
 * of their element names, for mapping to and from vendor-namespace XML with Simple XML. Each value
 * is a boxed Double, so an absent element can be represented as null. Simple converts the element
 * text to and from Double, and the getters and setters pass these objects through unchanged.
 * Nothing here relates the values to each other or checks their ranges.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmProductionFITDataType")
public class DmProductionFITDataType
  {
    /**
     * Element names use underscores while field names drop them; for example, FIT_ActiveCurrent
     * maps to fitActiveCurrent. Only the annotation name matters to the XML, so fields can be
     * renamed without changing the format.
     */
    @Element(name = "FIT_ActiveCurrent", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitActiveCurrent;
    /**
     * Element text must parse as a double; a non-numeric value such as "n/a" makes reading fail
     * rather than leaving the field null.
     */
    @Element(name = "FIT_E_NT", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitENT;
    @Element(name = "FIT_E_RecVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitERecVoltage;
    /**
     * On write, a value goes out in Java's Double text form, so an input of "4" comes back as
     * "4.0" after a read and write round trip.
     */
    @Element(name = "FIT_LPM4", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitLPM4;
    @Element(name = "FIT_N_RecVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitNRecVoltage;
    @Element(name = "HFT_ActiveCurrent", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftActiveCurrent;
    @Element(name = "HFT_Current_CWO", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftCurrentCWO;
    @Element(name = "HFT_LPM4", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftLPM4;
    @Element(name = "HFT_R4_R4_Fixed_CWO_Power", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftR4R4FixedCWOPower;
    @Element(name = "HFT_R4_R4_Fixed_Stop_HZ", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftR4R4FixedStopHZ;
    /**
     * The SHT values follow the same pattern as the FIT and HFT ones; each element is independent,
     * and any subset may appear.
     */
    @Element(name = "SHT_LPM4", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double shtLPM4;
    @Element(name = "SHT_US_E_NTC", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double shtUSENTC;
    @Element(name = "SHT_US_E_RecVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double shtUSERecVoltage;
    @Element(name = "SHT_US_N_RecVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double shtUSNRecVoltage;

    /**
     * Returns null when the element was missing, so callers must check before unboxing into a
     * primitive double, where null throws NullPointerException.
     */
    public Double getFitLPM4()
      {
        return this.fitLPM4;
      }

    /**
     * Accepts null to drop the element on the next write; NaN or infinite values are stored too,
     * since no range check is made.
     */
    public void setFitLPM4(Double value)
      {
        this.fitLPM4 = value;
      }

    public Double getFitActiveCurrent()
      {
        return this.fitActiveCurrent;
      }

    public void setFitActiveCurrent(Double value)
      {
        this.fitActiveCurrent = value;
      }

    public Double getFitENT()
      {
        return this.fitENT;
      }

    public void setFitENT(Double value)
      {
        this.fitENT = value;
      }

    public Double getFitERecVoltage()
      {
        return this.fitERecVoltage;
      }

    public void setFitERecVoltage(Double value)
      {
        this.fitERecVoltage = value;
      }

    public Double getFitNRecVoltage()
      {
        return this.fitNRecVoltage;
      }

    public void setFitNRecVoltage(Double value)
      {
        this.fitNRecVoltage = value;
      }

    public Double getHftLPM4()
      {
        return this.hftLPM4;
      }

    public void setHftLPM4(Double value)
      {
        this.hftLPM4 = value;
      }

    public Double getHftActiveCurrent()
      {
        return this.hftActiveCurrent;
      }

    public void setHftActiveCurrent(Double value)
      {
        this.hftActiveCurrent = value;
      }

    public Double getHftCurrentCWO()
      {
        return this.hftCurrentCWO;
      }

    public void setHftCurrentCWO(Double value)
      {
        this.hftCurrentCWO = value;
      }

    public Double getHftR4R4FixedCWOPower()
      {
        return this.hftR4R4FixedCWOPower;
      }

    public void setHftR4R4FixedCWOPower(Double value)
      {
        this.hftR4R4FixedCWOPower = value;
      }

    public Double getHftR4R4FixedStopHZ()
      {
        return this.hftR4R4FixedStopHZ;
      }

    public void setHftR4R4FixedStopHZ(Double value)
      {
        this.hftR4R4FixedStopHZ = value;
      }

    public Double getShtUSERecVoltage()
      {
        return this.shtUSERecVoltage;
      }

    public void setShtUSERecVoltage(Double value)
      {
        this.shtUSERecVoltage = value;
      }

    public Double getShtUSNRecVoltage()
      {
        return this.shtUSNRecVoltage;
      }

    public void setShtUSNRecVoltage(Double value)
      {
        this.shtUSNRecVoltage = value;
      }

    public Double getShtUSENTC()
      {
        return this.shtUSENTC;
      }

    public void setShtUSENTC(Double value)
      {
        this.shtUSENTC = value;
      }

    public Double getShtLPM4()
      {
        return this.shtLPM4;
      }

    /**
     * As with every setter in this class, the value is stored directly and only affects the XML
     * when the object is next serialized.
     */
    public void setShtLPM4(Double value)
      {
        this.shtLPM4 = value;
      }
  }
