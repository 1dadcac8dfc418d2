package com.veltedex.gpx;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * A track segment: its track points in order, with no gap between them.
 */
@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "trkpt", "extensions" }, attributes = {  })
@Root(name = "trksegType")
public class TrksegType {

	@ElementList(name = "trkpt", entry = "trkpt", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<WptType> trkpt;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private ExtensionsType extensions;

	public List<WptType> getTrkpt() {
		if (this.trkpt == null) {
			this.trkpt = new ArrayList<WptType>();
		}
		return this.trkpt;
	}

	public ExtensionsType getExtensions() {
		return this.extensions;
	}

	public void setExtensions(ExtensionsType extensions) {
		this.extensions = extensions;
	}
}
