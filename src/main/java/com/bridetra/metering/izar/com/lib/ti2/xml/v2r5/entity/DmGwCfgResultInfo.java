/*
 * Wraps up to three information results, status, reception list and diagnostic, written in that
 * order with no attributes. Each is an optional child element, and a child missing from the XML
 * leaves its field null, so callers must check each getter's result before use.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgResult_Info")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "status", "receptionList", "diagnostic" }, attributes = {})
public class DmGwCfgResultInfo {

	// Named status in the XML but typed as the GetStatus result, which itself contains a further
	// status element of a different type.
	@Element(name = "status", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgResultInfoGetStatus status;

	@Element(name = "receptionList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgResultInfoGetReceptionList receptionList;

	@Element(name = "diagnostic", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgResultInfoGetDiagnostic diagnostic;

	public DmGwCfgResultInfoGetDiagnostic getDiagnostic() {
		return diagnostic;
	}

	public DmGwCfgResultInfoGetReceptionList getReceptionList() {
		return receptionList;
	}

	public DmGwCfgResultInfoGetStatus getStatus() {
		return status;
	}

	public void setDiagnostic(DmGwCfgResultInfoGetDiagnostic diagnostic) {
		this.diagnostic = diagnostic;
	}

	public void setReceptionList(DmGwCfgResultInfoGetReceptionList receptionList) {
		this.receptionList = receptionList;
	}

	public void setStatus(DmGwCfgResultInfoGetStatus status) {
		this.status = status;
	}

}
