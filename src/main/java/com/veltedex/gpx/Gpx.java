/*
 * Root Simple XML mapping for a GPX document. It requires the creator and version attributes,
 * holds optional metadata and extensions blocks, and keeps three repeated lists: waypoints, routes
 * and tracks. On write, the children appear in the order metadata, wpt, rte, trk, extensions. Each
 * list getter creates and stores an empty list when the field is null, so callers can add items to
 * the returned list directly. The setters replace the stored reference.
 */
package com.veltedex.gpx;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "metadata", "wpt", "rte", "trk", "extensions" }, attributes = { "creator", "version" })
@Root(name = "gpx")
public class Gpx {

	// Required attribute, so reading fails if the root element has no creator.
	@Attribute(name = "creator", required = true)
	private String creator;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private ExtensionsType extensions;

	@Element(name = "metadata", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private MetadataType metadata;

	// Inline, so each route is written as its own rte element directly under the root with no
	// wrapper element.
	@ElementList(name = "rte", entry = "rte", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<RteType> rte;

	@ElementList(name = "trk", entry = "trk", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<TrkType> trk;

	// Required, but kept as free text; no value is enforced for it.
	@Attribute(name = "version", required = true)
	private String version;

	@ElementList(name = "wpt", entry = "wpt", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<WptType> wpt;

	public String getCreator() {
		return this.creator;
	}

	public ExtensionsType getExtensions() {
		return this.extensions;
	}

	public MetadataType getMetadata() {
		return this.metadata;
	}

	// Lazily creates the list and stores it, so getRte().add(route) persists and a second call
	// returns that same list.
	public List<RteType> getRte() {
		if (this.rte == null) {
			this.rte = new ArrayList<RteType>();
		}
		return this.rte;
	}

	public List<TrkType> getTrk() {
		if (this.trk == null) {
			this.trk = new ArrayList<TrkType>();
		}
		return this.trk;
	}

	public String getVersion() {
		return this.version;
	}

	public List<WptType> getWpt() {
		if (this.wpt == null) {
			this.wpt = new ArrayList<WptType>();
		}
		return this.wpt;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setExtensions(ExtensionsType extensions) {
		this.extensions = extensions;
	}

	public void setMetadata(MetadataType metadata) {
		this.metadata = metadata;
	}

	// Passing null here makes the next getRte call create a fresh empty list.
	public void setRte(List<RteType> rte) {
		this.rte = rte;
	}

	public void setTrk(List<TrkType> trk) {
		this.trk = trk;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWpt(List<WptType> wpt) {
		this.wpt = wpt;
	}

}
