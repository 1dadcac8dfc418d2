/*
 * Mapped XML message read and written through the Simple XML framework, which fills and reads the
 * annotated fields directly. It carries a required version attribute, a required action and
 * status, and optional repeated logs, infos and options entries, all in one shared namespace.
 * Callers build it through the setters or by adding to the lazily created lists.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAAP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "action", "status", "logs", "infos", "options" })
public class DmAAP {

	// Version is an attribute on the root element and has no namespace annotation of its own,
	// unlike every child element.
	@Attribute(name = "version", required = true)
	private String version;

	@Element(name = "action", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAction action;

	// Inline lists have no wrapping element, so each string becomes its own logs element directly
	// under DmAAP; the list may be absent.
	@ElementList(name = "logs", entry = "logs", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> logs;

	@ElementList(name = "infos", entry = "infos", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> infos;

	@ElementList(name = "options", entry = "options", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmOption> options;

	@Element(name = "status", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmStatus status;

	public DmAction getAction() {
		return this.action;
	}

	public List<String> getInfos() {
		// Creates and stores an empty list on first access, so callers can add entries without a
		// null check. Later calls return the same instance, so anything added reaches
		// serialization.
		if ((this.infos == null)) {
			this.infos = new ArrayList<String>();
		}
		return this.infos;
	}

	public List<String> getLogs() {
		// Same lazy creation as getInfos: this never returns null.
		if ((this.logs == null)) {
			this.logs = new ArrayList<String>();
		}
		return this.logs;
	}

	public List<DmOption> getOptions() {
		if ((this.options == null)) {
			this.options = new ArrayList<DmOption>();
		}
		return this.options;
	}

	public DmStatus getStatus() {
		return this.status;
	}

	public String getVersion() {
		return this.version;
	}

	public void setAction(final DmAction action) {
		this.action = action;
	}

	// Null is accepted here; the next getInfos call then replaces it with a fresh empty list.
	public void setInfos(final List<String> infos) {
		this.infos = infos;
	}

	public void setLogs(final List<String> logs) {
		this.logs = logs;
	}

	public void setOptions(final List<DmOption> options) {
		this.options = options;
	}

	public void setStatus(final DmStatus status) {
		this.status = status;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
