package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig.SignatureType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * HyTertiary class.
 * 
 * 
 */
@Order(attributes = { "version" }, elements = { "info", "adp", "cpp", "dcp", "ddp", "dsp", "mdp", "rpp", "tpp", "cdp",
    "edn", "elp", "ldp", "pdp", "rdp", "tdp", "aap", "acp", "Signature" })
@Root(name = "hyTertiary")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class HyTertiary {

  // Every child except info is optional, and the fields are declared alphabetically. Output order
  // instead follows the class-level Order: info first, then adp, cpp, dcp, ddp, dsp, mdp, rpp,
  // tpp, cdp, edn, elp, ldp, pdp, rdp, tdp, aap, acp, and Signature last. Reordering the fields
  // does not change the XML.
  @Element(name = "aap", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmAAP aap;

  @Element(name = "acp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmACP acp;

  @Element(name = "adp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmADP adp;

  @Element(name = "cdp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmCDP cdp;

  @Element(name = "cpp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmCPP cpp;

  @Element(name = "dcp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmDCP dcp;

  @Element(name = "ddp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmDDP ddp;

  @Element(name = "dsp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmDSP dsp;

  @Element(name = "edn", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmEDN edn;

  @Element(name = "elp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmELP elp;

  // The only required element. Reading a hyTertiary without info fails, and so does writing one
  // while info is null.
  @Element(name = "info", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmInfo info;

  @Element(name = "ldp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmLDP ldp;

  @Element(name = "mdp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmMDP mdp;

  @Element(name = "pdp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmPDP pdp;

  @Element(name = "rdp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmRDP rdp;

  @Element(name = "rpp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmRPP rpp;

  // Bound to the W3C XML Signature namespace, unlike every other child here, which all use the
  // default namespace. The element name Signature keeps its capital S, and the class-level Order
  // writes it after every other child.
  @Element(name = "Signature", required = false)
  @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
  private SignatureType signature;

  @Element(name = "tdp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmTDP tdp;

  @Element(name = "tpp", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmTPP tpp;

  // The only attribute, and it is mandatory, so a null version fails on write. The root element is
  // named hyTertiary with a lowercase h, not after the class.
  @Attribute(name = "version", required = true)
  private String version;

  /**
   * GetAap() method.
   * 
   * @return DmAAP
   */
  public DmAAP getAap() {
    // Each getter returns the stored child as is. Null means the element was absent from the XML
    // read.
    return this.aap;
  }

  /**
   * GetAcp() method.
   * 
   * @return DmACP
   */
  public DmACP getAcp() {
    return this.acp;
  }

  /**
   * GetAdp() method.
   * 
   * @return DmADP
   */
  public DmADP getAdp() {
    return this.adp;
  }

  /**
   * GetCdp() method.
   * 
   * @return DmCDP
   */
  public DmCDP getCdp() {
    return this.cdp;
  }

  /**
   * GetCpp() method.
   * 
   * @return DmCPP
   */
  public DmCPP getCpp() {
    return this.cpp;
  }

  /**
   * GetDcp() method.
   * 
   * @return DmDCP
   */
  public DmDCP getDcp() {
    return this.dcp;
  }

  /**
   * GetDdp() method.
   * 
   * @return DmDDP
   */
  public DmDDP getDdp() {
    return this.ddp;
  }

  /**
   * GetDsp() method.
   * 
   * @return DmDSP
   */
  public DmDSP getDsp() {
    return this.dsp;
  }

  /**
   * GetEdn() method.
   * 
   * @return DmEDN
   */
  public DmEDN getEdn() {
    return this.edn;
  }

  /**
   * GetElp() method.
   * 
   * @return DmELP
   */
  public DmELP getElp() {
    return this.elp;
  }

  /**
   * GetInfo() method.
   * 
   * @return DmInfo
   */
  public DmInfo getInfo() {
    return this.info;
  }

  /**
   * GetLdp() method.
   * 
   * @return DmLDP
   */
  public DmLDP getLdp() {
    return this.ldp;
  }

  /**
   * GetMdp() method.
   * 
   * @return DmMDP
   */
  public DmMDP getMdp() {
    return this.mdp;
  }

  /**
   * GetPdp() method.
   * 
   * @return DmPDP
   */
  public DmPDP getPdp() {
    return this.pdp;
  }

  /**
   * GetRdp() method.
   * 
   * @return DmRDP
   */
  public DmRDP getRdp() {
    return this.rdp;
  }

  /**
   * GetRpp() method.
   * 
   * @return DmRPP
   */
  public DmRPP getRpp() {
    return this.rpp;
  }

  /**
   * GetSignature() method.
   * 
   * @return SignatureType
   */
  public SignatureType getSignature() {
    // Null when the document carried no Signature element.
    return this.signature;
  }

  /**
   * GetTdp() method.
   * 
   * @return DmTDP
   */
  public DmTDP getTdp() {
    return this.tdp;
  }

  /**
   * GetTpp() method.
   * 
   * @return DmTPP
   */
  public DmTPP getTpp() {
    return this.tpp;
  }

  /**
   * GetVersion() method.
   * 
   * @return String
   */
  public String getVersion() {
    return this.version;
  }

  /**
   * SetAap() method.
   * 
   * @param aap DmAAP
   */
  public void setAap(final DmAAP aap) {
    // Each setter stores the reference it is given. Passing null drops that element from the next
    // write.
    this.aap = aap;
  }

  /**
   * SetAcp() method.
   * 
   * @param acp DmACP
   */
  public void setAcp(final DmACP acp) {
    this.acp = acp;
  }

  /**
   * SetAdp() method.
   * 
   * @param adp DmADP
   */
  public void setAdp(final DmADP adp) {
    this.adp = adp;
  }

  /**
   * SetCdp() method.
   * 
   * @param cdp DmCDP
   */
  public void setCdp(final DmCDP cdp) {
    this.cdp = cdp;
  }

  /**
   * SetCpp() method.
   * 
   * @param cpp DmCPP
   */
  public void setCpp(final DmCPP cpp) {
    this.cpp = cpp;
  }

  /**
   * SetDcp() method.
   * 
   * @param dcp DmDCP
   */
  public void setDcp(final DmDCP dcp) {
    this.dcp = dcp;
  }

  /**
   * SetDdp() method.
   * 
   * @param ddp DmDDP
   */
  public void setDdp(final DmDDP ddp) {
    this.ddp = ddp;
  }

  /**
   * SetDsp() method.
   * 
   * @param dsp DmDSP
   */
  public void setDsp(final DmDSP dsp) {
    this.dsp = dsp;
  }

  /**
   * SetEdn() method.
   * 
   * @param edn DmEDN
   */
  public void setEdn(final DmEDN edn) {
    this.edn = edn;
  }

  /**
   * SetElp() method.
   * 
   * @param elp DmELP
   */
  public void setElp(final DmELP elp) {
    this.elp = elp;
  }

  /**
   * SetInfo() method.
   * 
   * @param info DmInfo
   */
  public void setInfo(final DmInfo info) {
    // Setting info to null leaves this object unwritable, since info is required.
    this.info = info;
  }

  /**
   * SetLdp() method.
   * 
   * @param ldp DmLDP
   */
  public void setLdp(final DmLDP ldp) {
    this.ldp = ldp;
  }

  /**
   * SetMdp() method.
   * 
   * @param mdp DmMDP
   */
  public void setMdp(final DmMDP mdp) {
    this.mdp = mdp;
  }

  /**
   * SetPdp() method.
   * 
   * @param pdp DmPDP
   */
  public void setPdp(final DmPDP pdp) {
    this.pdp = pdp;
  }

  /**
   * SetRdp() method.
   * 
   * @param rdp DmRDP
   */
  public void setRdp(final DmRDP rdp) {
    this.rdp = rdp;
  }

  /**
   * SetRpp() method.
   * 
   * @param rpp DmRPP
   */
  public void setRpp(final DmRPP rpp) {
    this.rpp = rpp;
  }

  /**
   * SetSignature() method.
   * 
   * @param signature SignatureType
   */
  public void setSignature(final SignatureType signature) {
    this.signature = signature;
  }

  /**
   * SetTdp() method.
   * 
   * @param tdp DmTDP
   */
  public void setTdp(final DmTDP tdp) {
    this.tdp = tdp;
  }

  /**
   * SetTpp() method.
   * 
   * @param tpp DmTPP
   */
  public void setTpp(final DmTPP tpp) {
    this.tpp = tpp;
  }

  /**
   * SetVersion() method.
   * 
   * @param version String
   */
  public void setVersion(final String version) {
    // Stored as given. This class does not check the content of the version string.
    this.version = version;
  }

}
