package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Only version is required, so a document may carry neither tour data nor meter data. On output,
 * tourData precedes the md entries.
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "tourData", "md" }, attributes = { "recordEnd", "version", "source", "recordStart" })
@Root(name = "DmADP")
public class DmADP
{
	// Inline list: each meter data entry is a direct md child, with no wrapping element.
	@ElementList(entry = "md", inline = true, name = "md", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmMeterData> md;
	// recordStart and recordEnd are kept as raw strings. Nothing here checks their format or that
	// start precedes end.
	@Attribute(name = "recordEnd", required = false)
	private String recordEnd;
	@Attribute(name = "recordStart", required = false)
	private String recordStart;
	@Attribute(name = "source", required = false)
	private String source;
	@Element(name = "tourData", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTourData tourData;
	@Attribute(name = "version", required = true)
	private String version;

	/**
	 * @return the md
	 */
	public List<DmMeterData> getMd()
	{
		// Lazily replaces a null list with an empty one so callers can add entries directly. The
		// returned list is the stored one.
		if (md == null)
		{
			this.md = new ArrayList<DmMeterData>();
		}
		return md;
	}

	/**
	 * @return the recordEnd
	 */
	public String getRecordEnd()
	{
		return recordEnd;
	}

	/**
	 * @return the recordStart
	 */
	public String getRecordStart()
	{
		return recordStart;
	}

	/**
	 * @return the source
	 */
	public String getSource()
	{
		return source;
	}

	/**
	 * @return the tourData
	 */
	public DmTourData getTourData()
	{
		return tourData;
	}

	/**
	 * @return the version
	 */
	public String getVersion()
	{
		return version;
	}

	/**
	 * @param md
	 *            the md to set
	 */
	public void setMd(
			List<DmMeterData> md)
	{
		this.md = md;
	}

	/**
	 * @param recordEnd
	 *            the recordEnd to set
	 */
	public void setRecordEnd(
			String recordEnd)
	{
		this.recordEnd = recordEnd;
	}

	/**
	 * @param recordStart
	 *            the recordStart to set
	 */
	public void setRecordStart(
			String recordStart)
	{
		this.recordStart = recordStart;
	}

	/**
	 * @param source
	 *            the source to set
	 */
	public void setSource(
			String source)
	{
		this.source = source;
	}

	/**
	 * @param tourData
	 *            the tourData to set
	 */
	public void setTourData(
			DmTourData tourData)
	{
		this.tourData = tourData;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(
			String version)
	{
		this.version = version;
	}

}
