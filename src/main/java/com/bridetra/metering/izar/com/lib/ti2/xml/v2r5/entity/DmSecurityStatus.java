/*
 * Maps a status element with one required code, an optional message and name, optional lists of
 * event strings and DmTaggedValue entries, and three optional Boolean flags. Simple writes the
 * children in the @Order sequence, metaData first and the flags last, and name is the only
 * attribute. Both list getters create and store an empty ArrayList when the field is null. Callers
 * can therefore add to the returned list directly, and the additions stay on the object.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"metaData", "code", "message", "events", "useCipheredFileSystem", "useTpm", "useHsm"}, attributes={"name"})
@Root(name="DmSecurityStatus")
public class DmSecurityStatus {
	// code is the only required child, so reading fails without it. Its text is converted through
	// the DmSecurityStatusCode enum.
	@Element(name="code", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private DmSecurityStatusCode code;
	// inline=true writes each string as a repeated events element directly under the parent, with
	// no wrapping element. required=false lets the field stay null when no entries appear.
	@ElementList(entry="events", inline=true, name="events", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private List<String> events;
	@Element(name="message", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private String message;
	@ElementList(entry="metaData", inline=true, name="metaData", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	@Attribute(name="name", required=false)
	private String name;
	// The three flags are boxed, so a missing element leaves null, which callers must tell apart
	// from false.
	@Element(name="useCipheredFileSystem", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private Boolean useCipheredFileSystem;
	@Element(name="useHsm", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private Boolean useHsm;
	@Element(name="useTpm", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private Boolean useTpm;
	
	public DmSecurityStatusCode getCode() {
		return code;
	}
	// Lazy creation stores the new list in the field. If a setter later passes null, the next get
	// replaces it with a fresh empty list.
	public List<String> getEvents() {
		if (events == null) {
			events = new ArrayList<String>();
		}
		return events;
	}
	public String getMessage() {
		return message;
	}
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return metaData;
	}
	public String getName() {
		return name;
	}
	public Boolean getUseCipheredFileSystem() {
		return useCipheredFileSystem;
	}
	public Boolean getUseHsm() {
		return useHsm;
	}
	public Boolean getUseTpm() {
		return useTpm;
	}
	public void setCode(DmSecurityStatusCode code) {
		this.code = code;
	}
	public void setEvents(List<String> events) {
		this.events = events;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUseCipheredFileSystem(Boolean useCipheredFileSystem) {
		this.useCipheredFileSystem = useCipheredFileSystem;
	}
	public void setUseHsm(Boolean useHsm) {
		this.useHsm = useHsm;
	}
	public void setUseTpm(Boolean useTpm) {
		this.useTpm = useTpm;
	}
	
	
}
