package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The sequence must carry the "startFrom" and "startEnd" attributes when read. "oneShotFirst" is
 * optional and stays null when absent, not false.
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {"startEnd", "oneShotFirst", "startFrom"}, elements = {"command"})
@Root(name = "DmWMBusCommandSequence")
public class DmWMBusCommandSequence {

	// Inline list, so "command" elements appear directly under the sequence element with no
	// wrapper element.
	@ElementList(entry = "command", inline = true, name = "command", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmWMBusCommand> command;

	@Attribute(name = "oneShotFirst", required = false)
	private Boolean oneShotFirst;

	@Attribute(name = "startEnd", required = true)
	private Long startEnd;

	@Attribute(name = "startFrom", required = true)
	private Long startFrom;

	/**
	 * @return the command
	 */
	public List<DmWMBusCommand> getCommand() {
		// The list is created on first access, so callers can add to it without a null check. The
		// field itself is returned, so any changes stick.
		if (this.command == null) {
			this.command = new ArrayList<DmWMBusCommand>();
		}
		return command;
	}

	/**
	 * @return the oneShotFirst
	 */
	public Boolean getOneShotFirst() {
		return oneShotFirst;
	}

	/**
	 * @return the startEnd
	 */
	public Long getStartEnd() {
		return startEnd;
	}

	/**
	 * @return the startFrom
	 */
	public Long getStartFrom() {
		return startFrom;
	}

	/**
	 * @param command the command to set
	 */
	public void setCommand(final List<DmWMBusCommand> command) {
		this.command = command;
	}

	/**
	 * @param oneShotFirst the oneShotFirst to set
	 */
	public void setOneShotFirst(final Boolean oneShotFirst) {
		this.oneShotFirst = oneShotFirst;
	}

	/**
	 * @param startEnd the startEnd to set
	 */
	public void setStartEnd(final Long startEnd) {
		this.startEnd = startEnd;
	}

	/**
	 * @param startFrom the startFrom to set
	 */
	public void setStartFrom(final Long startFrom) {
		this.startFrom = startFrom;
	}
}
