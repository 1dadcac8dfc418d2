package com.veltedex.gpx;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * A waypoint, route point or track point: lat and lon are required attributes (decimal degrees, WGS84), the rest optional children in GPX 1.1 order.
 */
@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "ele", "time", "magvar", "geoidheight", "name", "cmt", "desc", "src", "link", "sym", "type", "fix", "sat", "hdop", "vdop", "pdop", "ageofdgpsdata", "dgpsid", "extensions" }, attributes = { "lat", "lon" })
@Root(name = "wptType")
public class WptType {

	@Attribute(name = "lat", required = true)
	private String lat;

	@Attribute(name = "lon", required = true)
	private String lon;

	@Element(name = "ele", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String ele;

	@Element(name = "time", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String time;

	@Element(name = "magvar", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String magvar;

	@Element(name = "geoidheight", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String geoidheight;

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

	@Element(name = "sym", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String sym;

	@Element(name = "type", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String type;

	@Element(name = "fix", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String fix;

	@Element(name = "sat", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private Long sat;

	@Element(name = "hdop", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String hdop;

	@Element(name = "vdop", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String vdop;

	@Element(name = "pdop", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String pdop;

	@Element(name = "ageofdgpsdata", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String ageofdgpsdata;

	@Element(name = "dgpsid", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private Integer dgpsid;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private ExtensionsType extensions;

	public String getLat() {
		return this.lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return this.lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getEle() {
		return this.ele;
	}

	public void setEle(String ele) {
		this.ele = ele;
	}

	public String getTime() {
		return this.time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMagvar() {
		return this.magvar;
	}

	public void setMagvar(String magvar) {
		this.magvar = magvar;
	}

	public String getGeoidheight() {
		return this.geoidheight;
	}

	public void setGeoidheight(String geoidheight) {
		this.geoidheight = geoidheight;
	}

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

	public String getSym() {
		return this.sym;
	}

	public void setSym(String sym) {
		this.sym = sym;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFix() {
		return this.fix;
	}

	public void setFix(String fix) {
		this.fix = fix;
	}

	public Long getSat() {
		return this.sat;
	}

	public void setSat(Long sat) {
		this.sat = sat;
	}

	public String getHdop() {
		return this.hdop;
	}

	public void setHdop(String hdop) {
		this.hdop = hdop;
	}

	public String getVdop() {
		return this.vdop;
	}

	public void setVdop(String vdop) {
		this.vdop = vdop;
	}

	public String getPdop() {
		return this.pdop;
	}

	public void setPdop(String pdop) {
		this.pdop = pdop;
	}

	public String getAgeofdgpsdata() {
		return this.ageofdgpsdata;
	}

	public void setAgeofdgpsdata(String ageofdgpsdata) {
		this.ageofdgpsdata = ageofdgpsdata;
	}

	public Integer getDgpsid() {
		return this.dgpsid;
	}

	public void setDgpsid(Integer dgpsid) {
		this.dgpsid = dgpsid;
	}

	public ExtensionsType getExtensions() {
		return this.extensions;
	}

	public void setExtensions(ExtensionsType extensions) {
		this.extensions = extensions;
	}
}
