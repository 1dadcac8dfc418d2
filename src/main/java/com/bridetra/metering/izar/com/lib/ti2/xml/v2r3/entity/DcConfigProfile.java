/*
 * Maps a configuration profile document to and from XML through Simple XML annotations: a required
 * version attribute, then info, name, an optional description, the device configuration and an
 * optional signature, written in the order the @Order annotation lists. Every child element except
 * the signature is in the vendor namespace, and the signature element is qualified by the XML
 * Signature namespace. The class holds no logic; its getters and setters only read and write the
 * fields that the serializer fills or reads.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig.SignatureType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "dcConfigProfile")
@Order(
    attributes = {"version"}, elements = {"info", "name", "description", "configProfile", "Signature"}
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DcConfigProfile {

  // Required element, so reading a document without it fails, and writing an instance while it is
  // null also fails.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmDeviceConfiguration configProfile;

  @Element(required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String description;

  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmInfo info;

  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String name;

  // The element name is given explicitly as a capital-S "Signature" to match the XML Signature
  // element rather than the field name; it is optional, so a null value leaves the element out.
  @Element(name = "Signature", required = false)
  @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
  private SignatureType signature;

  // Required attribute with no namespace annotation, so it is written unqualified on the root
  // element and must be set before writing.
  @Attribute
  private String version;

  /**
   * 
   * @return
   *     The configProfile
   */
  public DmDeviceConfiguration getConfigProfile() {
    return configProfile;
  }

  /**
   * 
   * @param configProfile
   *     The configProfile
   */
  public void setConfigProfile(DmDeviceConfiguration configProfile) {
    this.configProfile = configProfile;
  }

  /**
   * 
   * @return
   *     The description
   */
  public String getDescription() {
    return description;
  }

  /**
   * 
   * @param description
   *     The description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * 
   * @return
   *     The info
   */
  public DmInfo getInfo() {
    return info;
  }

  /**
   * 
   * @param info
   *     The info
   */
  public void setInfo(DmInfo info) {
    this.info = info;
  }

  /**
   * 
   * @return
   *     The name
   */
  public String getName() {
    return name;
  }

  /**
   * 
   * @param name
   *     The name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * 
   * @return
   *     The signature
   */
  public SignatureType getSignature() {
    return signature;
  }

  /**
   * 
   * @param signature
   *     The Signature
   */
  public void setSignature(SignatureType signature) {
    this.signature = signature;
  }

  /**
   * 
   * @return
   *     The version
   */
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

}
