package com.veltedex.gpx;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * A track: an ordered list of segments, each a run of track points.
 */
@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "name", "cmt", "desc", "src", "link", "number", "type", "extensions", "trkseg" }, attributes = {  })
@Root(name = "trkType")
public class TrkType {

	@Element(name = "name", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String name;

	@Element(name = "cmt", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String cmt;

	@Element(name = "desc", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String desc;

	@Element(name = "src", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String src;

	@ElementList(name = "link", entry = "link", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<LinkType> link;

	@Element(name = "number", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private Long number;

	@Element(name = "type", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String type;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private ExtensionsType extensions;

	@ElementList(name = "trkseg", entry = "trkseg", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<TrksegType> trkseg;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCmt() {
		return this.cmt;
	}

	public void setCmt(String cmt) {
		this.cmt = cmt;
	}

	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getSrc() {
		return this.src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public List<LinkType> getLink() {
		if (this.link == null) {
			this.link = new ArrayList<LinkType>();
		}
		return this.link;
	}

	public Long getNumber() {
		return this.number;
	}

	public void setNumber(Long number) {
		this.number = number;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ExtensionsType getExtensions() {
		return this.extensions;
	}

	public void setExtensions(ExtensionsType extensions) {
		this.extensions = extensions;
	}

	public List<TrksegType> getTrkseg() {
		if (this.trkseg == null) {
			this.trkseg = new ArrayList<TrksegType>();
		}
		return this.trkseg;
	}
}
