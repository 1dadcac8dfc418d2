package com.veltedex.gpx;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "name", "desc", "author", "copyright", "link", "time", "keywords", "bounds", "extensions" }, attributes = {})
@Root(name = "metadataType")
public class MetadataType {

	// Nested PersonType, which is read from the author child element when that element is present.
	@Element(name = "author", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private PersonType author;

	// Nested BoundsType; if this element appears, all four of its attributes must be present for
	// reading to succeed.
	@Element(name = "bounds", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private BoundsType bounds;

	@Element(name = "copyright", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private CopyrightType copyright;

	@Element(name = "desc", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String desc;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private ExtensionsType extensions;

	@Element(name = "keywords", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String keywords;

	// Inline, so multiple link elements sit directly inside metadata and are collected in document
	// order.
	@ElementList(name = "link", entry = "link", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<LinkType> link;

	@Element(name = "name", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String name;

	// Time is kept as unparsed text, so its format is never checked here.
	@Element(name = "time", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String time;

	public PersonType getAuthor() {
		return this.author;
	}

	public BoundsType getBounds() {
		return this.bounds;
	}

	public CopyrightType getCopyright() {
		return this.copyright;
	}

	public String getDesc() {
		return this.desc;
	}

	public ExtensionsType getExtensions() {
		return this.extensions;
	}

	public String getKeywords() {
		return this.keywords;
	}

	// Creates and stores an empty list on first access, so a block without links still returns a
	// usable list.
	public List<LinkType> getLink() {
		if (this.link == null) {
			this.link = new ArrayList<LinkType>();
		}
		return this.link;
	}

	public String getName() {
		return this.name;
	}

	public String getTime() {
		return this.time;
	}

	public void setAuthor(PersonType author) {
		this.author = author;
	}

	public void setBounds(BoundsType bounds) {
		this.bounds = bounds;
	}

	public void setCopyright(CopyrightType copyright) {
		this.copyright = copyright;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setExtensions(ExtensionsType extensions) {
		this.extensions = extensions;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	// Replaces the stored list; a null value makes the next getLink call start a new empty one.
	public void setLink(List<LinkType> link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
