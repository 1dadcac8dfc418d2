/*
 * Maps the hyTertiary XML element to a plain Java object for the Simple XML framework, which fills
 * the annotated fields when reading and emits them when writing. The element carries a required
 * version attribute, a required info child, a run of optional Dm-typed children and an optional
 * XML Signature element. The getters and setters only read and assign fields, so nothing here
 * validates or defaults a value, and callers must null-check the optional parts. The class-level
 * Order annotation fixes the sequence in which children are written, not the alphabetical order of
 * the field declarations.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig.SignatureType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Order list puts version first among attributes and writes info first and Signature last; for
 * example aap and acp, declared first here, are written after tdp.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "info", "adp", "cpp", "dpp", "ddp", "dsp", "mdp", "rpp", "tpp", "cdp",
        "dhp", "edn", "elp", "ldp", "pdp", "rdp", "tdp", "aap", "acp", "dcp", "xdp", "xpp", "Signature" })
@Root(name = "hyTertiary")
public class HyTertiary {

    // Optional child: if the element is absent on reading, the field stays null, and a null value
    // is left out on writing; the other Dm fields below follow the same pattern.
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
    @Element(name = "dhp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDHP dhp;
    @Element(name = "dpp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDPP dpp;
    @Element(name = "dsp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDSP dsp;
    @Element(name = "edn", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmEDN edn;
    @Element(name = "elp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmELP elp;
    // The only required child element: reading fails if info is missing, and the framework rejects
    // writing this object while info is null.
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
    // Unlike its siblings, Signature is placed in the XML Signature namespace rather than the
    // document's own, and it is the last child in the written order.
    @Element(name = "Signature", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureType signature;
    @Element(name = "tdp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTDP tdp;
    @Element(name = "tpp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTPP tpp;
    // Required attribute kept as raw text; it has no namespace annotation, so it is written
    // unqualified, and nothing here checks its format.
    @Attribute(name = "version", required = true)
    private String version;
    @Element(name = "xdp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmXDP xdp;
    @Element(name = "xpp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmXPP xpp;

    // Returns null whenever aap was absent from the input or never set; the getters of the other
    // optional parts behave the same way.
    public DmAAP getAap() {
        return aap;
    }

    public DmACP getAcp() {
        return acp;
    }

    public DmADP getAdp() {
        return adp;
    }

    public DmCDP getCdp() {
        return cdp;
    }

    public DmCPP getCpp() {
        return cpp;
    }

    public DmDCP getDcp() {
        return dcp;
    }

    public DmDDP getDdp() {
        return ddp;
    }

    public DmDHP getDhp() {
        return dhp;
    }

    public DmDPP getDpp() {
        return dpp;
    }

    public DmDSP getDsp() {
        return dsp;
    }

    public DmEDN getEdn() {
        return edn;
    }

    public DmELP getElp() {
        return elp;
    }

    // Non-null after a successful read because info is required, but null on a newly constructed
    // object until setInfo is called.
    public DmInfo getInfo() {
        return info;
    }

    public DmLDP getLdp() {
        return ldp;
    }

    public DmMDP getMdp() {
        return mdp;
    }

    public DmPDP getPdp() {
        return pdp;
    }

    public DmRDP getRdp() {
        return rdp;
    }

    public DmRPP getRpp() {
        return rpp;
    }

    // Returns the mapped signature element as it was read; nothing in this class checks it against
    // the content parts.
    public SignatureType getSignature() {
        return signature;
    }

    public DmTDP getTdp() {
        return tdp;
    }

    public DmTPP getTpp() {
        return tpp;
    }

    // Returns whatever text the version attribute held; callers that depend on a specific format
    // must check it themselves.
    public String getVersion() {
        return version;
    }

    public DmXDP getXdp() {
        return xdp;
    }

    public DmXPP getXpp() {
        return xpp;
    }

    // Stores the reference directly without copying; passing null drops aap from the next written
    // output.
    public void setAap(DmAAP aap) {
        this.aap = aap;
    }

    public void setAcp(DmACP acp) {
        this.acp = acp;
    }

    public void setAdp(DmADP adp) {
        this.adp = adp;
    }

    public void setCdp(DmCDP cdp) {
        this.cdp = cdp;
    }

    public void setCpp(DmCPP cpp) {
        this.cpp = cpp;
    }

    public void setDcp(DmDCP dcp) {
        this.dcp = dcp;
    }

    public void setDdp(DmDDP ddp) {
        this.ddp = ddp;
    }

    public void setDhp(DmDHP dhp) {
        this.dhp = dhp;
    }

    public void setDpp(DmDPP dpp) {
        this.dpp = dpp;
    }

    public void setDsp(DmDSP dsp) {
        this.dsp = dsp;
    }

    public void setEdn(DmEDN edn) {
        this.edn = edn;
    }

    public void setElp(DmELP elp) {
        this.elp = elp;
    }

    // Must be given a non-null value before a newly built object is written, since info is
    // required.
    public void setInfo(DmInfo info) {
        this.info = info;
    }

    public void setLdp(DmLDP ldp) {
        this.ldp = ldp;
    }

    public void setMdp(DmMDP mdp) {
        this.mdp = mdp;
    }

    public void setPdp(DmPDP pdp) {
        this.pdp = pdp;
    }

    public void setRdp(DmRDP rdp) {
        this.rdp = rdp;
    }

    public void setRpp(DmRPP rpp) {
        this.rpp = rpp;
    }

    // The signature is held independently of the content parts, so changing those parts later does
    // not update or clear it.
    public void setSignature(SignatureType signature) {
        this.signature = signature;
    }

    public void setTdp(DmTDP tdp) {
        this.tdp = tdp;
    }

    public void setTpp(DmTPP tpp) {
        this.tpp = tpp;
    }

    // Also needed before writing a newly built object, as version is a required attribute.
    public void setVersion(String version) {
        this.version = version;
    }

    public void setXdp(DmXDP xdp) {
        this.xdp = xdp;
    }

    // Like the other setters, this assigns the passed reference with no check, so later changes to
    // that object show up here too.
    public void setXpp(DmXPP xpp) {
        this.xpp = xpp;
    }
}
