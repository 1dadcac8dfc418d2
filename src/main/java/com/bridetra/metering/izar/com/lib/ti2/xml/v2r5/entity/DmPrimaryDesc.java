package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Describes a primary according to TI 2.x who is owner of the Metrological Device
 * 
 * 
 * 
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "uid", "type", "typeTr", "typeDesc", "typeDescTr", "radio", "twoWay", "phy" }, attributes = { "name" })
@Root(name = "DmPrimaryDesc")
public class DmPrimaryDesc {

  // Children are written in the @Order sequence: metaData, uid, the four optional type texts,
  // radio, twoWay, then the phy entries. name is the only attribute.
  @Attribute(name = "name", required = false)
  private String name;
  @ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmTaggedValue> metaData;
  // uid, radio and twoWay are required. Reading fails when one of them is absent, and writing
  // fails while one of them is null.
  @Element(name = "uid", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String uid;
  @Element(name = "type", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String type;
  @Element(name = "typeTr", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String typeTr;
  @Element(name = "typeDesc", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String typeDesc;
  @Element(name = "typeDescTr", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String typeDescTr;
  // radio and twoWay are required but boxed. A new instance returns null from getRadio and
  // getTwoWay until they are set, so unboxing the result directly throws NullPointerException.
  @Element(name = "radio", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Boolean radio;
  @Element(name = "twoWay", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Boolean twoWay;
  // Inline list of plain strings: each value becomes its own phy element after twoWay, with no
  // wrapper element.
  @ElementList(name = "phy", entry = "phy", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<String> phy;

  /**
   * Gets the value of the metaData property.
   * If not present an empty list is returned.
   *
   * @return
   *         list of metadata information items
   */
  public List<DmTaggedValue> getMetaData() {
    // Creates and keeps an empty list on first call. A null given to setMetaData is replaced on
    // the next call here.
    if (metaData == null) {
      metaData = new ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  /**
   * Gets name
   *
   * @return
   *          the name
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the value of the phy property.
   * If not present an empty list is returned.
   *
   * @return
   *     list of selected international letter codes for the telegram phy type
   */
  public List<String> getPhy() {
    // Same lazy rule as getMetaData. Codes added to the returned list are serialized, since
    // this.phy is the same field that was just initialised.
    if (phy == null) {
      phy = new ArrayList<String>();
    }
    return this.phy;
  }

  /**
   * Gets the value of the radio property.
   *
   * @return
   *     possible object is
   *     {@link Boolean }
   *
   */
  public Boolean getRadio() {
    return radio;
  }

  /**
   * Gets the value of the twoWay property.
   *
   * @return
   *     possible object is
   *     {@link Boolean }
   *
   */
  public Boolean getTwoWay() {
    return twoWay;
  }

  /**
   * Gets the value of the type property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getType() {
    return type;
  }

  /**
   * Gets the value of the typeDesc property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getTypeDesc() {
    return typeDesc;
  }

  /**
   * Gets the value of the typeDescTr property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getTypeDescTr() {
    return typeDescTr;
  }

  /**
   * Gets the value of the typeTr property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getTypeTr() {
    return typeTr;
  }

  /**
   * Gets the value of the uid property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getUid() {
    return uid;
  }

  /**
   * Sets the value of the metaData property.
   *
   * @param metaData
   *          the metaData to be set
   * @see #getMetaData()
   */
  public void setMetaData(List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  /**
   * Sets name
   *
   * @param value
   *          the name to be set
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Sets the value of the phy property.
   *
   * @param value
   *     list of selected international letter codes for the telegram phy type
   */
  public void setPhy(List<String> value) {
    this.phy = value;
  }

  /**
   * Sets the value of the radio property.
   *
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *
   */
  public void setRadio(Boolean value) {
    this.radio = value;
  }

  /**
   * Sets the value of the twoWay property.
   *
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *
   */
  public void setTwoWay(Boolean value) {
    this.twoWay = value;
  }

  /**
   * Sets the value of the type property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setType(String value) {
    this.type = value;
  }

  /**
   * Sets the value of the typeDesc property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setTypeDesc(String value) {
    this.typeDesc = value;
  }

  /**
   * Sets the value of the typeDescTr property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setTypeDescTr(String value) {
    this.typeDescTr = value;
  }

  /**
   * Sets the value of the typeTr property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setTypeTr(String value) {
    this.typeTr = value;
  }

  /**
   * Sets the value of the uid property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setUid(String value) {
    this.uid = value;
  }

}
