/*
 * Holds the receive metadata of one message as an XML-mapped bean for the Simple XML framework. It
 * has a required rxMetaDataId element and six optional child elements, each an object of one of
 * the sibling DmRxMetaData* classes. On write, rxMetaDataId comes first, followed by the children
 * in the @Order list; children left null are not written. Nothing in this class checks that the
 * child that is set matches the id, so choosing which children to fill is up to the caller.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"rxMetaDataId", "mdT", "mdC", "mdR4", "mdMioty", "mdBurst", "mdLora"})
public class DmRxMetaData {

	// Fields are declared alphabetically, and that order has no effect on the XML. The @Order list
	// on the class decides the output sequence, so reordering these fields changes nothing.
	@Element(name = "mdBurst", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataBurst mdBurst;

	@Element(name = "mdC", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataC mdC;

	@Element(name = "mdLora", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataLora mdLora;

	@Element(name = "mdMioty", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataMioty mdMioty;

	@Element(name = "mdR4", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataR4 mdR4;

	@Element(name = "mdT", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataT mdT;

	// This is the only required member. Reading XML that has no rxMetaDataId element fails, and
	// writing while the field is null fails too.
	@Element(name = "rxMetaDataId", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataId rxMetaDataId;

	public DmRxMetaDataBurst getMdBurst() {
		return mdBurst;
	}

	public DmRxMetaDataC getMdC() {
		return mdC;
	}

	public DmRxMetaDataLora getMdLora() {
		return mdLora;
	}

	public DmRxMetaDataMioty getMdMioty() {
		return mdMioty;
	}

	public DmRxMetaDataR4 getMdR4() {
		return mdR4;
	}

	public DmRxMetaDataT getMdT() {
		return mdT;
	}

	public DmRxMetaDataId getRxMetaDataId() {
		return rxMetaDataId;
	}

	public void setMdBurst(DmRxMetaDataBurst mdBurst) {
		this.mdBurst = mdBurst;
	}

	public void setMdC(DmRxMetaDataC mdC) {
		this.mdC = mdC;
	}

	public void setMdLora(DmRxMetaDataLora mdLora) {
		this.mdLora = mdLora;
	}

	public void setMdMioty(DmRxMetaDataMioty mdMioty) {
		this.mdMioty = mdMioty;
	}

	public void setMdR4(DmRxMetaDataR4 mdR4) {
		this.mdR4 = mdR4;
	}

	public void setMdT(DmRxMetaDataT mdT) {
		this.mdT = mdT;
	}

	public void setRxMetaDataId(DmRxMetaDataId rxMetaDataId) {
		this.rxMetaDataId = rxMetaDataId;
	}
}
