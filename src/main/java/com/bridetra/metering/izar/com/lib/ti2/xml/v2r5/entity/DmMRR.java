/*
 * Maps the DmMRR XML element through the Simple XML framework. It holds three optional repeated
 * child element lists and an optional version attribute. Each list getter creates an empty
 * ArrayList on first use when the field is null, so callers can add entries straight to the
 * returned list without calling a setter first. The setters replace the list reference outright,
 * and passing null makes the next getter call start a fresh empty list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * On output the version attribute comes first, then every ctoGeneric entry, then every ctStatusReq
 * entry, then every ctCancelReq entry, following the Order annotation rather than the field
 * declaration order.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "ctoGeneric", "ctStatusReq", "ctCancelReq" })
@Root(name = "DmMRR")
public class DmMRR
{

//*******************
//* internal caches *
//*******************

	@ElementList(entry = "ctCancelReq", inline = true,
			name = "ctCancelReq", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmCTOCancelRequest> ctCancelReq;

	@ElementList(entry = "ctStatusReq", inline = true,
			name = "ctStatusReq", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmCTOStatusRequest> ctStatusReq;

	@ElementList(entry = "ctoGeneric", inline = true,
			name = "ctoGeneric", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmGenericCTO> ctoGeneric;

	@Attribute(name = "version", required = false)
	private String version;

//***********
//* getters *
//***********

	public List<DmCTOCancelRequest> getCtCancelReq()
	{
		// Reading a DmMRR without any ctCancelReq entries leaves the field null; this check turns
		// that into an empty list which the object then keeps and returns on later calls.
		if (ctCancelReq == null)
		{
			ctCancelReq = new ArrayList<DmCTOCancelRequest>();
		}
		return ctCancelReq;
	}

	public List<DmCTOStatusRequest> getCtStatusReq()
	{
		if (ctStatusReq == null)
		{
			ctStatusReq = new ArrayList<DmCTOStatusRequest>();
		}
		return ctStatusReq;
	}

	public List<DmGenericCTO> getCtoGeneric()
	{
		if (ctoGeneric == null)
		{
			ctoGeneric = new ArrayList<DmGenericCTO>();
		}
		return ctoGeneric;
	}

	public String getVersion()
	{
		return version;
	}

//***********
//* setters *
//***********

	public void setCtCancelReq(List<DmCTOCancelRequest> set)
	{
		ctCancelReq = set;
	}

	public void setCtStatusReq(List<DmCTOStatusRequest> set)
	{
		ctStatusReq = set;
	}

	public void setCtoGeneric(List<DmGenericCTO> set)
	{
		ctoGeneric = set;
	}

	public void setVersion(String set)
	{
		version = set;
	}
}
