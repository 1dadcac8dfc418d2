/*
 * Maps a DmCommandSequence element with two optional integer attributes, startEnd and startFrom,
 * and a list of DmCommandData entries. The entries are written inline as repeated "command"
 * children with no wrapping element. @Order fixes the attribute order and places the commands
 * after the attributes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "startEnd", "startFrom" }, elements = { "command" })
@Root(name = "DmCommandSequence")
public class DmCommandSequence {

	// Optional and boxed, so it stays null when the attribute is absent; the same holds for
	// startFrom.
	@Attribute(name = "startEnd", required = false)
	private Integer startEnd;

	@Attribute(name = "startFrom", required = false)
	private Integer startFrom;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "command", entry = "command", inline = true, required = true)
	private List<DmCommandData> command;

	// Never returns null. A missing list is replaced by an empty ArrayList stored in the field, so
	// entries added to the returned list belong to this object.
	public List<DmCommandData> getCommand() {
		if( command == null){
			command = new ArrayList<DmCommandData>();
		}
		
		return command;
	}

	public Integer getStartEnd() {
		return startEnd;
	}

	public Integer getStartFrom() {
		return startFrom;
	}

	public void setCommand(List<DmCommandData> command) {
		this.command = command;
	}

	public void setStartEnd(Integer startEnd) {
		this.startEnd = startEnd;
	}

	public void setStartFrom(Integer startFrom) {
		this.startFrom = startFrom;
	}

}
