/*
 * Binds the hyTertiary root element, which holds a required version attribute, a required info
 * child, seventeen optional Dm child elements and an optional XML digital signature. Each optional
 * child is a single nested object that stays null when its element is absent and is left out when
 * null on write. The @Order annotation fixes the written sequence, with info first and Signature
 * last, regardless of the alphabetical field order. Getters and setters only read and store
 * references; nothing here builds, verifies or validates the nested content.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig.SignatureType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {"version"}, elements = {"info", "adp", "cpp", "dcp", "ddp", "dsp", "mdp", "rpp", "tpp", "cdp", "edn", "elp", "ldp", "pdp", "rdp", "tdp", "aap", "acp", "Signature"})
@Root(name="hyTertiary")
public class HyTertiary {
  
  // All the optional children follow this pattern: required=false, the shared vendor namespace,
  // and a nested type with its own mapping.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="aap")
  private DmAAP aap;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="acp")
  private DmACP acp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="adp")
  private DmADP adp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="cdp")
  private DmCDP cdp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="cpp")
  private DmCPP cpp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="dcp")
  private DmDCP dcp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="ddp")
  private DmDDP ddp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="dsp")
  private DmDSP dsp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="edn")
  private DmEDN edn;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="elp")
  private DmELP elp;
  
  // The only required child element: reading fails without it, and writing fails while it is null.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="info")
  private DmInfo info;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="ldp")
  private DmLDP ldp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="mdp")
  private DmMDP mdp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="pdp")
  private DmPDP pdp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="rdp")
  private DmRDP rdp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="rpp")
  private DmRPP rpp;
  
  // Uses the W3C XML Signature namespace instead of the vendor namespace shared by every other
  // element, and its element name is capitalised.
  @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
  @Element(required=false, name="Signature")
  private SignatureType signature;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="tdp")
  private DmTDP tdp;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="tpp")
  private DmTPP tpp;
  
  // Required attribute kept as raw text; no version comparison or check happens in this class.
  @Attribute(required=true, name="version")
  private String version;
  
  /**
   * @return aap
   */
  public DmAAP getAap() {
    return this.aap;
  }
  
  /**
   * @return acp
   */
  public DmACP getAcp() {
    return this.acp;
  }
  
  /**
   * @return adp
   */
  public DmADP getAdp() {
    return this.adp;
  }
  
  /**
   * @return cdp
   */
  public DmCDP getCdp() {
    return this.cdp;
  }
  
  /**
   * @return cpp
   */
  public DmCPP getCpp() {
    return this.cpp;
  }
  
  /**
   * @return dcp
   */
  public DmDCP getDcp() {
    return this.dcp;
  }
  
  /**
   * @return ddp
   */
  public DmDDP getDdp() {
    return this.ddp;
  }
  
  /**
   * @return dsp
   */
  public DmDSP getDsp() {
    return this.dsp;
  }
  
  /**
   * @return edn
   */
  public DmEDN getEdn() {
    return this.edn;
  }
  
  /**
   * @return elp
   */
  public DmELP getElp() {
    return this.elp;
  }
  
  /**
   * @return info
   */
  public DmInfo getInfo() {
    // Non-null after a successful read, since info is required; a freshly built instance returns
    // null until setInfo is called.
    return this.info;
  }
  
  /**
   * @return ldp
   */
  public DmLDP getLdp() {
    return this.ldp;
  }
  
  /**
   * @return mdp
   */
  public DmMDP getMdp() {
    return this.mdp;
  }
  
  /**
   * @return pdp
   */
  public DmPDP getPdp() {
    return this.pdp;
  }
  
  /**
   * @return rdp
   */
  public DmRDP getRdp() {
    return this.rdp;
  }
  
  /**
   * @return rpp
   */
  public DmRPP getRpp() {
    return this.rpp;
  }
  
  /**
   * @return signature
   */
  public SignatureType getSignature() {
    // Null when the document carried no Signature element.
    return this.signature;
  }
  
  /**
   * @return tdp
   */
  public DmTDP getTdp() {
    return this.tdp;
  }
  
  /**
   * @return tpp
   */
  public DmTPP getTpp() {
    return this.tpp;
  }
  
  /**
   * @return version
   */
  public String getVersion() {
    // Returns the version text exactly as read, without normalisation.
    return this.version;
  }
  
  /**
   * @param aap
   */
  public void setAap(DmAAP aap) {
    this.aap = aap;
  }
  
  /**
   * @param acp
   */
  public void setAcp(DmACP acp) {
    this.acp = acp;
  }
  
  /**
   * @param adp
   */
  public void setAdp(DmADP adp) {
    this.adp = adp;
  }
  
  /**
   * @param cdp
   */
  public void setCdp(DmCDP cdp) {
    this.cdp = cdp;
  }
  
  /**
   * @param cpp
   */
  public void setCpp(DmCPP cpp) {
    this.cpp = cpp;
  }
  
  /**
   * @param dcp
   */
  public void setDcp(DmDCP dcp) {
    this.dcp = dcp;
  }
  
  /**
   * @param ddp
   */
  public void setDdp(DmDDP ddp) {
    this.ddp = ddp;
  }
  
  /**
   * @param dsp
   */
  public void setDsp(DmDSP dsp) {
    this.dsp = dsp;
  }
  
  /**
   * @param edn
   */
  public void setEdn(DmEDN edn) {
    this.edn = edn;
  }
  
  /**
   * @param elp
   */
  public void setElp(DmELP elp) {
    this.elp = elp;
  }
  
  /**
   * @param info
   */
  public void setInfo(DmInfo info) {
    // Setting null is allowed here, but a later write then fails because info is required.
    this.info = info;
  }
  
  /**
   * @param ldp
   */
  public void setLdp(DmLDP ldp) {
    this.ldp = ldp;
  }
  
  /**
   * @param mdp
   */
  public void setMdp(DmMDP mdp) {
    this.mdp = mdp;
  }
  
  /**
   * @param pdp
   */
  public void setPdp(DmPDP pdp) {
    this.pdp = pdp;
  }
  
  /**
   * @param rdp
   */
  public void setRdp(DmRDP rdp) {
    this.rdp = rdp;
  }
  
  /**
   * @param rpp
   */
  public void setRpp(DmRPP rpp) {
    this.rpp = rpp;
  }
  
  /**
   * @param signature
   */
  public void setSignature(SignatureType signature) {
    // Stores the given SignatureType as is; no signing or digest computation happens here.
    this.signature = signature;
  }
  
  /**
   * @param tdp
   */
  public void setTdp(DmTDP tdp) {
    this.tdp = tdp;
  }
  
  /**
   * @param tpp
   */
  public void setTpp(DmTPP tpp) {
    this.tpp = tpp;
  }
  
  /**
   * @param version
   */
  public void setVersion(String version) {
    // Likewise, a null version makes a later write fail, because the attribute is required.
    this.version = version;
  }
}
