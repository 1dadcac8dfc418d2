/*
 * Maps one command sequence element. It has two required Long attributes, startEnd and startFrom,
 * and command children placed directly inside it without a wrapper element. Each child becomes a
 * DmWMBusCommand, kept in document order. DmWMBusCommandSequences holds a list of these sequences.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWMBusCommandSequence")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"command" }, attributes = {"startEnd", "startFrom" })
public class DmWMBusCommandSequence
{
	@Attribute(name = "startEnd", required = true) private Long startEnd;
	@Attribute(name = "startFrom", required = true) private Long startFrom;
	// Required inline list: reading fails when no command child is present. Two command children,
	// for example, yield a two-entry list in the same order.
	@ElementList(name = "command", entry = "command", required = true, inline = true) @Namespace(reference = "http://www.bridetra-metering.com/") private List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommand> command;

	/**
	 * @return the command
	 */
	public List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommand> getCommand()
	{
		// Lazily creates an empty list so callers can add commands straight to the returned list.
		// It returns the stored list itself, not a copy.
		if(this.command == null) {
			this.command = new ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommand>();
		}
		return this.command;
	}

	/**
	 * @return the startEnd
	 */
	public Long getStartEnd()
	{
		return this.startEnd;
	}

	/**
	 * @return the startFrom
	 */
	public Long getStartFrom()
	{
		return this.startFrom;
	}

	/**
	 * @param command the command to set
	 */
	public void setCommand(List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommand> command)
	{
		this.command = command;
	}

	/**
	 * @param startEnd the startEnd to set
	 */
	public void setStartEnd(Long startEnd)
	{
		this.startEnd = startEnd;
	}

	/**
	 * @param startFrom the startFrom to set
	 */
	public void setStartFrom(Long startFrom)
	{
		this.startFrom = startFrom;
	}
}
