package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Simple XML entity for one US production data entry. The class root and every child element use
 * the vendor namespace, so a reader must use that namespace URI to match them.
 */
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmProductionUSDataType")
public class DmProductionUSDataType {

  /**
   * All child elements are optional. Each of these Double fields stays null when its element is
   * absent, so callers must null-check before unboxing.
   */
  @Element(name = "USVoltage", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private Double usVoltage;
  @Element(name = "IMP1_HR_R_MIN_OHM", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private Double imp1HRRMINOHM;
  @Element(name = "IMP1_HR_R_MIN_HZ", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private Double imp1HRRMINHZ;
  @Element(name = "IMP2_HR_R_MIN_OHM", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private Double imp2HRRMINOHM;
  @Element(name = "IMP2_HR_R_MIN_HZ", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private Double imp2HRRMINHZ;
  @Element(name = "IMP3_HR_R_MIN_OHM", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private Double imp3HRRMINOHM;
  @Element(name = "IMP3_HR_R_MIN_HZ", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private Double imp3HRRMINHZ;
  /**
   * USIndex is the only required value, and Simple XML rejects a document that lacks it. It is an
   * attribute with no namespace annotation of its own, unlike the elements above.
   */
  @Attribute(name = "USIndex", required = true)
  private Long usIndex;

  /**
   * @return the usVoltage
   */
  public Double getUsVoltage() {
    return usVoltage;
  }

  /**
   * @param usVoltage
   *          the usVoltage to set
   */
  public void setUsVoltage(Double usVoltage) {
    this.usVoltage = usVoltage;
  }

  /**
   * @return the imp1HRRMINOHM
   */
  public Double getImp1HRRMINOHM() {
    return imp1HRRMINOHM;
  }

  /**
   * @param imp1hrrminohm
   *          the imp1HRRMINOHM to set
   */
  public void setImp1HRRMINOHM(Double imp1hrrminohm) {
    imp1HRRMINOHM = imp1hrrminohm;
  }

  /**
   * @return the imp1HRRMINHZ
   */
  public Double getImp1HRRMINHZ() {
    return imp1HRRMINHZ;
  }

  /**
   * @param imp1hrrminhz
   *          the imp1HRRMINHZ to set
   */
  public void setImp1HRRMINHZ(Double imp1hrrminhz) {
    imp1HRRMINHZ = imp1hrrminhz;
  }

  /**
   * @return the imp2HRRMINOHM
   */
  public Double getImp2HRRMINOHM() {
    return imp2HRRMINOHM;
  }

  /**
   * @param imp2hrrminohm
   *          the imp2HRRMINOHM to set
   */
  public void setImp2HRRMINOHM(Double imp2hrrminohm) {
    imp2HRRMINOHM = imp2hrrminohm;
  }

  /**
   * @return the imp2HRRMINHZ
   */
  public Double getImp2HRRMINHZ() {
    return imp2HRRMINHZ;
  }

  /**
   * @param imp2hrrminhz
   *          the imp2HRRMINHZ to set
   */
  public void setImp2HRRMINHZ(Double imp2hrrminhz) {
    imp2HRRMINHZ = imp2hrrminhz;
  }

  /**
   * @return the imp3HRRMINOHM
   */
  public Double getImp3HRRMINOHM() {
    return imp3HRRMINOHM;
  }

  /**
   * @param imp3hrrminohm
   *          the imp3HRRMINOHM to set
   */
  public void setImp3HRRMINOHM(Double imp3hrrminohm) {
    imp3HRRMINOHM = imp3hrrminohm;
  }

  /**
   * @return the imp3HRRMINHZ
   */
  public Double getImp3HRRMINHZ() {
    return imp3HRRMINHZ;
  }

  /**
   * @param imp3hrrminhz
   *          the imp3HRRMINHZ to set
   */
  public void setImp3HRRMINHZ(Double imp3hrrminhz) {
    imp3HRRMINHZ = imp3hrrminhz;
  }

  /**
   * @return the usIndex
   */
  public Long getUsIndex() {
    return usIndex;
  }

  /**
   * @param usIndex
   *          the usIndex to set
   */
  public void setUsIndex(Long usIndex) {
    this.usIndex = usIndex;
  }

}
