/*
 * Maps a hyTertiary XML document to and from Java objects with the Simple XML framework. The
 * document has a required version attribute, a required info element, sixteen optional Dm* child
 * elements and an optional XML Signature. Simple XML reads and writes the annotated fields
 * directly, and the accessors only read and assign them. On read, any child that is absent stays
 * null, while a missing version or info makes reading fail. Nothing here checks which children
 * appear together or what the signature covers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig.SignatureType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "hyTertiary")
@Order(attributes = { "version" }, elements = { "info", "adp", "cpp", "dcp", "ddp", "dsp", "mdp", "rpp", "cdp", "edn",
		 "elp", "ldp", "pdp", "rdp", "tdp", "aap", "acp", "Signature" })
public class HyTertiary {
	
	// Required, so reading a hyTertiary element that has no version attribute fails instead of
	// leaving this field null.
	@Attribute(name = "version", required = true)
	private String version;
	
	// The only required child element. Every other child below may be absent, and then it reads as
	// null.
	@Element(name = "info", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmInfo info;
	
	// Each optional field from here through acp uses the root's namespace. On write, a field that
	// holds null is left out of the output.
	@Element(name = "adp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmADP adp;
	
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
	
	@Element(name = "mdp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmMDP mdp;
	
	@Element(name = "rpp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRPP rpp;
	
	@Element(name = "cdp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmCDP cdp;
	
	@Element(name = "edn", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmEDN edn;
	
	@Element(name = "elp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmELP elp;
	
	@Element(name = "ldp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmLDP ldp;
	
	@Element(name = "pdp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPDP pdp;
	
	@Element(name = "rdp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRDP rdp;
	
	@Element(name = "tdp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTDP tdp;
	
	@Element(name = "aap", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAAP aap;
	
	@Element(name = "acp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmACP acp;

	// Unlike the other children, Signature uses the XML Signature namespace. It is the last child
	// written, and its content is the SignatureType tree from the xmldsig package.
	@Element(name = "Signature", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SignatureType signature;

	// Each getter returns the stored reference as it is, which is null for any optional element
	// that was absent. No defaults are filled in.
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

	public DmDSP getDsp() {
		return dsp;
	}

	public DmEDN getEdn() {
		return edn;
	}

	public DmELP getElp() {
		return elp;
	}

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

	public SignatureType getSignature() {
		return signature;
	}

	public DmTDP getTdp() {
		return tdp;
	}

	public String getVersion() {
		return version;
	}

	// Setters store the reference without checks. Setting an optional child to null drops that
	// element from later output.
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

	public void setDsp(DmDSP dsp) {
		this.dsp = dsp;
	}

	public void setEdn(DmEDN edn) {
		this.edn = edn;
	}

	public void setElp(DmELP elp) {
		this.elp = elp;
	}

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

	public void setSignature(SignatureType signature) {
		this.signature = signature;
	}

	public void setTdp(DmTDP tdp) {
		this.tdp = tdp;
	}

	// The value is written exactly as given, and its format is not checked here.
	public void setVersion(String version) {
		this.version = version;
	}	

}
