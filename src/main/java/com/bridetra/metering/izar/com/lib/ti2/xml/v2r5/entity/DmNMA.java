/*
 * Maps the DmNMA XML element to Java objects through the Simple XML annotations, so a Persister
 * can read or write it. The library fills and reads the annotated fields directly, and the getters
 * and setters serve the calling code. The outer class holds one required netMngAction child and an
 * optional version attribute. Its nested NetMngAction class holds six optional slots, and each
 * slot points to one of the DmNetMngAction types. Nothing in these classes limits how many of the
 * six slots are set at once.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements = {"netMngAction"}, attributes = {"version"})
@Root(name="DmNMA")
public class DmNMA {

	// Because this element is required, reading a DmNMA that lacks netMngAction fails. Writing one
	// while this field is null throws an exception instead of leaving the element out.
	@Element(name = "netMngAction", required = true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private NetMngAction netMngAction;
	// The version attribute is optional, so a null value leaves the attribute off when writing and
	// stays null when the input has none.
	@Attribute (name = "version", required = false)
	private String version;
	
	public NetMngAction getNetMngAction() {
		return netMngAction;
	}

	public String getVersion() {
		return version;
	}

	public void setNetMngAction(NetMngAction netMngAction) {
		this.netMngAction = netMngAction;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	// The Order annotation fixes the written element order as joinRequest, joinResponse,
	// joinResponseAck, nwkSKeyAdd, nwkSKeyRemove, genericAction. This differs from the order of
	// the field declarations below, which does not affect the output.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Order(elements = {"joinRequest", "joinResponse", "joinResponseAck", "nwkSKeyAdd",
			"nwkSKeyRemove", "genericAction"}, attributes = {})
	@Root(name="netMngAction")
	public static class NetMngAction
	{
		// Each of the six slots is optional. A null slot is left out when writing, so an instance
		// with nothing set is written as an empty netMngAction element.
		@Element(name = "genericAction", required = false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private DmNetMngActionGeneric genericAction;
		@Element(name = "joinRequest", required = false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private DmNetMngActionJoinRequest joinRequest;
		@Element(name = "joinResponse", required = false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private DmNetMngActionJoinResponse joinResponse;
		@Element(name = "joinResponseAck", required = false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private DmNetMngActionJoinResponseAck joinResponseAck;
		@Element(name = "nwkSKeyAdd", required = false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private DmNetMngActionNwkSKeyAdd nwkSKeyAdd;
		@Element(name = "nwkSKeyRemove", required = false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private DmNetMngActionNwkSKeyRemove nwkSKeyRemove;

		public DmNetMngActionGeneric getGenericAction() {
			return genericAction;
		}
		public DmNetMngActionJoinRequest getJoinRequest() {
			return joinRequest;
		}
		public DmNetMngActionJoinResponse getJoinResponse() {
			return joinResponse;
		}
		public DmNetMngActionJoinResponseAck getJoinResponseAck() {
			return joinResponseAck;
		}
		public DmNetMngActionNwkSKeyAdd getNwkSKeyAdd() {
			return nwkSKeyAdd;
		}
		public DmNetMngActionNwkSKeyRemove getNwkSKeyRemove() {
			return nwkSKeyRemove;
		}
		public void setGenericAction(DmNetMngActionGeneric genericAction) {
			this.genericAction = genericAction;
		}
		public void setJoinRequest(DmNetMngActionJoinRequest joinRequest) {
			this.joinRequest = joinRequest;
		}
		public void setJoinResponse(DmNetMngActionJoinResponse joinResponse) {
			this.joinResponse = joinResponse;
		}
		public void setJoinResponseAck(DmNetMngActionJoinResponseAck joinResponseAck) {
			this.joinResponseAck = joinResponseAck;
		}
		public void setNwkSKeyAdd(DmNetMngActionNwkSKeyAdd nwkSKeyAdd) {
			this.nwkSKeyAdd = nwkSKeyAdd;
		}
		public void setNwkSKeyRemove(DmNetMngActionNwkSKeyRemove nwkSKeyRemove) {
			this.nwkSKeyRemove = nwkSKeyRemove;
		}


	}
}
