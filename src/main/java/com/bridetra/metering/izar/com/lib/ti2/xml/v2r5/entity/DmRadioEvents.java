/*
 * Maps one named set of radio event counters to and from XML through the Simple XML framework,
 * which reads and writes the private fields directly from their annotations. The name is carried
 * as an attribute, and the eight counters are child elements in the namespace declared on the
 * class. Every one of these is marked required, so a document missing any of them is rejected when
 * read. The getters and setters only copy values in and out and do no checking.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRadioEvents")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "name" }, elements = { "readEvents", "sendEvents", "sendEventsTXP",
		"occupationMismatches", "seqNbrMismatchEvents", "startUps", "nextOutgoingSeqNbr",
		"nextIncomingSeqNbr" })
public class DmRadioEvents {

	@Attribute(name = "name", required = true)
	private String name;
	// The counters are boxed Integer, so an object built in code and not yet filled returns null
	// from each getter rather than zero, and unboxing such a value throws.
	@Element(name = "nextIncomingSeqNbr", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer nextIncomingSeqNbr;
	@Element(name = "nextOutgoingSeqNbr", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer nextOutgoingSeqNbr;
	@Element(name = "occupationMismatches", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer occupationMismatches;
	@Element(name = "readEvents", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer readEvents;
	@Element(name = "sendEvents", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer sendEvents;
	@Element(name = "sendEventsTXP", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer sendEventsTXP;
	@Element(name = "seqNbrMismatchEvents", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer seqNbrMismatchEvents;
	@Element(name = "startUps", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer startUps;

	public String getName() {
		return this.name;
	}

	public Integer getNextIncomingSeqNbr() {
		return this.nextIncomingSeqNbr;
	}

	public Integer getNextOutgoingSeqNbr() {
		return this.nextOutgoingSeqNbr;
	}

	public Integer getOccupationMismatches() {
		return this.occupationMismatches;
	}

	public Integer getReadEvents() {
		return this.readEvents;
	}

	public Integer getSendEvents() {
		return this.sendEvents;
	}

	public Integer getSendEventsTXP() {
		return this.sendEventsTXP;
	}

	public Integer getSeqNbrMismatchEvents() {
		return this.seqNbrMismatchEvents;
	}

	public Integer getStartUps() {
		return this.startUps;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNextIncomingSeqNbr(Integer nextIncomingSeqNbr) {
		this.nextIncomingSeqNbr = nextIncomingSeqNbr;
	}

	public void setNextOutgoingSeqNbr(Integer nextOutgoingSeqNbr) {
		this.nextOutgoingSeqNbr = nextOutgoingSeqNbr;
	}

	public void setOccupationMismatches(Integer occupationMismatches) {
		this.occupationMismatches = occupationMismatches;
	}

	public void setReadEvents(Integer readEvents) {
		this.readEvents = readEvents;
	}

	public void setSendEvents(Integer sendEvents) {
		this.sendEvents = sendEvents;
	}

	public void setSendEventsTXP(Integer sendEventsTXP) {
		this.sendEventsTXP = sendEventsTXP;
	}

	public void setSeqNbrMismatchEvents(Integer seqNbrMismatchEvents) {
		this.seqNbrMismatchEvents = seqNbrMismatchEvents;
	}

	public void setStartUps(Integer startUps) {
		this.startUps = startUps;
	}

}
