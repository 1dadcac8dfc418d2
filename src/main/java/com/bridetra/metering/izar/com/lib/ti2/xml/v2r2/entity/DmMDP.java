/*
 * Holds a batch of meter data: a required version attribute, three optional attributes and an
 * optional inline list of DmMeterData written as repeated md elements. getMd creates and stores an
 * empty list when none is set, so callers can add entries and serialize without calling setMd.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmMDP")
@Order(elements={"md"},attributes={"recordEnd","version","source","recordStart"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmMDP { 

	
	@Attribute(name="version",required=true)
	private String version;
	
	// recordStart, source and recordEnd are plain optional text. Nothing here parses them or
	// checks that the start comes before the end.
	@Attribute(name="recordStart",required=false) 
	private String recordStart;
	
	@Attribute(name="source",required=false)
	private String source;
	
	@Attribute(name="recordEnd",required=false)
	private String recordEnd;
	
	@ElementList(name="md",entry="md",inline=true,required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmMeterData> md;
	
	// Stores the new list on first call, so an empty result is a live list rather than a fresh
	// copy each time.
	public List<DmMeterData> getMd() {
		if (md==null) { 
			md=new ArrayList<DmMeterData>();
		}
		return md; 
	}
	public String getRecordEnd() {
		return recordEnd;
	}
	public String getRecordStart() {
		return recordStart;
	}
	public String getSource() {
		return source;
	}
	public String getVersion() {
		return version;
	}
	public void setMd(List<DmMeterData> md) {
	
		this.md = md;
	}
	public void setRecordEnd(String recordEnd) {
		this.recordEnd = recordEnd;
	}
	public void setRecordStart(String recordStart) {
		this.recordStart = recordStart;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
