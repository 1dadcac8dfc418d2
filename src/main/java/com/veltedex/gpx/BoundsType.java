/*
 * Simple XML mapping for a bounds element that holds four required attributes: the minimum and
 * maximum latitude and longitude. The values are kept as text exactly as read and are never parsed
 * as numbers. On write, the attributes appear in the order minlon, maxlon, minlat, maxlat.
 */
package com.veltedex.gpx;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = {}, attributes = { "minlon", "maxlon", "minlat", "maxlat" })
@Root(name = "boundsType")
public class BoundsType {

	// Because required is true, reading fails when this attribute is absent; no check compares it
	// against minlat.
	@Attribute(name = "maxlat", required = true)
	private String maxlat;

	@Attribute(name = "maxlon", required = true)
	private String maxlon;

	@Attribute(name = "minlat", required = true)
	private String minlat;

	@Attribute(name = "minlon", required = true)
	private String minlon;

	// Returns the raw text, so callers must parse it themselves before doing any numeric
	// comparison.
	public String getMaxlat() {
		return this.maxlat;
	}

	public String getMaxlon() {
		return this.maxlon;
	}

	public String getMinlat() {
		return this.minlat;
	}

	public String getMinlon() {
		return this.minlon;
	}

	public void setMaxlat(String maxlat) {
		this.maxlat = maxlat;
	}

	public void setMaxlon(String maxlon) {
		this.maxlon = maxlon;
	}

	public void setMinlat(String minlat) {
		this.minlat = minlat;
	}

	public void setMinlon(String minlon) {
		this.minlon = minlon;
	}

}
