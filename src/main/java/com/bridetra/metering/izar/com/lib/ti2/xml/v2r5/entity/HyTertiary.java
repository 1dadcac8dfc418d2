/*
 * Maps the hyTertiary root element for the Simple XML framework: a required info element and
 * version attribute, then a run of optional child blocks of differing Dm types and an optional XML
 * digital signature. When reading, Simple builds the object through the no-argument constructor
 * and fills only the fields whose elements appear, leaving the rest null. When writing, null
 * optional fields are skipped and the rest follow the @Order sequence. Getters return each field
 * as stored and setters replace it without checks, so callers must test every optional part for
 * null before use.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig.SignatureType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "hyTertiary")
@Namespace(reference = "http://www.vendor.example/")
@Order(
        elements = {"info", "ttt", "mdp", "adp", "gpp", "dpp", "ddp", "dsp", "rpp", "tpp", "mir", "edn", "elp", "gcp", "dhp", "rdp",
                "tdp", "dcp", "mrr", "aap", "acp", "nma", "xdp", "xpp", "Signature"},
        attributes = {"version"})
public class HyTertiary {

    // Required: Simple fails when reading a hyTertiary without an info element and when writing
    // one whose info is null.
    @Element(required = true, name = "info")
    @Namespace(reference = "http://www.vendor.example/")
    private DmInfo info;

    // Holds a DmTDP, the same type as tdp further down; the two are kept apart only by their
    // element names, ttt and tdp, and by their places in the element order.
    @Element(required = false, name = "ttt")
    @Namespace(reference = "http://www.vendor.example/")
    private DmTDP ttt;

    @Element(required = false, name = "mdp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmMDP mdp;

    @Element(required = false, name = "adp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmADP adp;

    @Element(required = false, name = "gpp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmGPP gpp;

    @Element(required = false, name = "dpp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDPP dpp;

    @Element(required = false, name = "ddp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDDP ddp;

    @Element(required = false, name = "dsp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDSP dsp;

    @Element(required = false, name = "rpp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmRPP rpp;

    @Element(required = false, name = "tpp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmTPP tpp;

    @Element(required = false, name = "mir")
    @Namespace(reference = "http://www.vendor.example/")
    private DmMIR mir;

    @Element(required = false, name = "edn")
    @Namespace(reference = "http://www.vendor.example/")
    private DmEDN edn;

    @Element(required = false, name = "elp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmELP elp;

    @Element(required = false, name = "gcp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmGCP gcp;

    @Element(required = false, name = "dhp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDHP dhp;

    @Element(required = false, name = "rdp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmRDP rdp;

    // Second DmTDP slot, read and written under the name tdp and reached through getTdp and
    // setTdp, separate from ttt.
    @Element(required = false, name = "tdp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmTDP tdp;

    @Element(required = false, name = "dcp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDCP dcp;

    @Element(required = false, name = "mrr")
    @Namespace(reference = "http://www.vendor.example/")
    private DmMRR mrr;

    @Element(required = false, name = "aap")
    @Namespace(reference = "http://www.vendor.example/")
    private DmAAP aap;

    @Element(required = false, name = "acp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmACP acp;

    @Element(required = false, name = "nma")
    @Namespace(reference = "http://www.vendor.example/")
    private DmNMA nma;

    @Element(required = false, name = "xdp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmXDP xdp;

    @Element(required = false, name = "xpp")
    @Namespace(reference = "http://www.vendor.example/")
    private DmXPP xpp;

    // Unlike every other child, this element uses the W3C XML Signature namespace, so it is
    // written as Signature in that namespace rather than the vendor one.
    @Element(required = false, name = "Signature")
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureType signature;

    // Required attribute: reading fails when it is missing and writing fails while it is null.
    @Attribute(required = true, name = "version")
    private String version;

    // Simple needs this no-argument constructor to create the instance before it sets fields by
    // reflection.
    public HyTertiary() {
        super();
    }

    // Accessors are sorted by name, not by the element order, so their sequence says nothing about
    // the XML layout.
    public DmAAP getAap() {
        return aap;
    }

    public DmACP getAcp() {
        return acp;
    }

    public DmADP getAdp() {
        return adp;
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

    public DmGCP getGcp() {
        return gcp;
    }

    public DmGPP getGpp() {
        return gpp;
    }

    public DmInfo getInfo() {
        return info;
    }

    public DmMDP getMdp() {
        return mdp;
    }

    public DmMIR getMir() {
        return mir;
    }

    public DmMRR getMrr() {
        return mrr;
    }

    public DmNMA getNma() {
        return nma;
    }

    public DmRDP getRdp() {
        return rdp;
    }

    public DmRPP getRpp() {
        return rpp;
    }

    public SignatureType getSignature() {
        return signature;
    }

    // Returns the DmTDP read from the tdp element, never the one from ttt.
    public DmTDP getTdp() {
        return tdp;
    }

    public DmTPP getTpp() {
        return tpp;
    }

    // Returns the DmTDP read from the ttt element; despite the shared type it is a separate field
    // from tdp.
    public DmTDP getTtt() {
        return ttt;
    }

    public String getVersion() {
        return version;
    }

    public DmXDP getXdp() {
        return xdp;
    }

    public DmXPP getXpp() {
        return xpp;
    }

    public void setAap(DmAAP aap) {
        this.aap = aap;
    }

    public void setAcp(DmACP acp) {
        this.acp = acp;
    }

    public void setAdp(DmADP adp) {
        this.adp = adp;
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

    public void setGcp(DmGCP gcp) {
        this.gcp = gcp;
    }

    public void setGpp(DmGPP gpp) {
        this.gpp = gpp;
    }

    public void setInfo(DmInfo info) {
        this.info = info;
    }

    public void setMdp(DmMDP mdp) {
        this.mdp = mdp;
    }

    public void setMir(DmMIR mir) {
        this.mir = mir;
    }

    public void setMrr(DmMRR mrr) {
        this.mrr = mrr;
    }

    public void setNma(DmNMA nma) {
        this.nma = nma;
    }

    public void setRdp(DmRDP rdp) {
        this.rdp = rdp;
    }

    public void setRpp(DmRPP rpp) {
        this.rpp = rpp;
    }

    public void setSignature(SignatureType signature) {
        this.signature = signature;
    }

    public void setTdp(DmTDP tdp) {
        this.tdp = tdp;
    }

    public void setTpp(DmTPP tpp) {
        this.tpp = tpp;
    }

    // Sets only the ttt slot; setTdp must be used for the tdp element.
    public void setTtt(DmTDP ttt) {
        this.ttt = ttt;
    }

    // Setting null here makes the next write fail, as version is required.
    public void setVersion(String version) {
        this.version = version;
    }

    public void setXdp(DmXDP xdp) {
        this.xdp = xdp;
    }

    public void setXpp(DmXPP xpp) {
        this.xpp = xpp;
    }

}
