/*
 * Maps one DmMiotyFMCTO element: nine attributes, of which transactionId, packetCnt, mpf and
 * cntDepend are required, a required inline list of command strings and an optional generic child.
 * The other five attributes and generic stay null when absent. All accessors store or return
 * fields directly; only getCommand adds behaviour, creating an empty list when the field is null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written in the listed order, starting with packetCnt and ending with
 * crystalTolerance, and the generic child comes before the command entries.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "packetCnt", "extensionBlockInterval", "coreFrameHandling", "responseExp", "mpf", "format",
		"transactionId", "cntDepend", "crystalTolerance" }, elements =
{ "generic", "command" })
@Root(name = "DmMiotyFMCTO")
public class DmMiotyFMCTO
{

//*******************
//* internal caches *
//*******************

	@Attribute(name = "cntDepend", required = true)
	private Boolean cntDepend;

	// Required inline list: each string is written as its own command element, and reading an
	// element with no command entry fails.
	@ElementList(entry = "command", inline = true,
			name = "command", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> command;

	// Typed as DmCoreFrameHandling, so the attribute text is converted to that type on read;
	// crystalTolerance and extensionBlockInterval work the same way with their own types.
	@Attribute(name = "coreFrameHandling", required = false)
	private DmCoreFrameHandling coreFrameHandling;

	@Attribute(name = "crystalTolerance", required = false)
	private DmCrystalTolerance crystalTolerance;

	@Attribute(name = "extensionBlockInterval", required = false)
	private DmExtensionBlockInterval extensionBlockInterval;

	@Attribute(name = "format", required = false)
	private Integer format;

	@Element(name = "generic", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmCTOBasics generic;

	@Attribute(name = "mpf", required = true)
	private Integer mpf;

	// packetCnt and mpf are required Integer attributes, so either one missing or not parsing as a
	// whole number makes the read fail.
	@Attribute(name = "packetCnt", required = true)
	private Integer packetCnt;

	@Attribute(name = "responseExp", required = false)
	private Boolean responseExp;

	@Attribute(name = "transactionId", required = true)
	private String transactionId;

//***********
//* getters *
//***********

	public Boolean getCntDepend()
	{
		return cntDepend;
	}

	public List<String> getCommand()
	{
		// Creates the command list on demand, so a new request can be filled by appending to
		// getCommand before it is written.
		if (command == null)
		{
			command = new ArrayList<String>();
		}
		return command;
	}

	public DmCoreFrameHandling getCoreFrameHandling()
	{
		return coreFrameHandling;
	}

	public DmCrystalTolerance getCrystalTolerance()
	{
		return crystalTolerance;
	}

	public DmExtensionBlockInterval getExtensionBlockInterval()
	{
		return extensionBlockInterval;
	}

	public Integer getFormat()
	{
		return format;
	}

	public DmCTOBasics getGeneric()
	{
		return generic;
	}

	public Integer getMpf()
	{
		return mpf;
	}

	public Integer getPacketCnt()
	{
		return packetCnt;
	}

	public Boolean getResponseExp()
	{
		return responseExp;
	}

	public String getTransactionId()
	{
		return transactionId;
	}

//***********
//* setters *
//***********

	public void setCntDepend(Boolean set)
	{
		cntDepend = set;
	}

	public void setCommand(List<String> set)
	{
		command = set;
	}

	public void setCoreFrameHandling(DmCoreFrameHandling set)
	{
		coreFrameHandling = set;
	}

	public void setCrystalTolerance(DmCrystalTolerance set)
	{
		crystalTolerance = set;
	}

	public void setExtensionBlockInterval(DmExtensionBlockInterval set)
	{
		extensionBlockInterval = set;
	}

	public void setFormat(Integer set)
	{
		format = set;
	}

	public void setGeneric(DmCTOBasics set)
	{
		generic = set;
	}

	public void setMpf(Integer set)
	{
		mpf = set;
	}

	public void setPacketCnt(Integer set)
	{
		packetCnt = set;
	}

	public void setResponseExp(Boolean set)
	{
		responseExp = set;
	}

	public void setTransactionId(String set)
	{
		transactionId = set;
	}
}
