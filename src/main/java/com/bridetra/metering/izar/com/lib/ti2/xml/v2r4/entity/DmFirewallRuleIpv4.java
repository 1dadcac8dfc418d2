/*
 * Describes one IPv4 firewall rule with id, interface, optional source, protocol, optional
 * destination port, action, active flag and optional options, bound to XML by Simple XML and to
 * JSON by writeFields/readFields. writeFields emits the eight fields in the XML element order,
 * each under its own numeric id. Most fields go through an adapter looked up for the declared
 * class, while source and active are written directly as JSON primitives. readFields takes the ids
 * in any order and routes each to the field it names, so both methods must agree on every id. Ids
 * 163, 374, 160 and 18 match those of the same-named fields in DmFirewallPolicy.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The element order in XML follows this list, not the field declarations. Id, interface, protocol,
 * action and active are required, so XML missing any of them fails to read, while source,
 * destinationPort and options may be absent.
 */
@Root(name = "DmFirewallRuleIpv4")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"id", "interface", "source", "protocol", "destinationPort", "action", "active", "options"})
public class DmFirewallRuleIpv4 {

	@Element(name = "action", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallAction action;

	@Element(name = "active", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Boolean active;

	// A boxed Integer, so an unset port is carried as null rather than 0.
	@Element(name = "destinationPort", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer destinationPort;

	@Element(name = "id", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer id;

	@Element(name = "interface", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmNetworkInterfaceType _interface;

	@Element(name = "options", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmOptions options;

	// Here protocol is a single entry, whereas DmFirewallProtocolsIpv4 uses the same field id 505
	// for a whole list of them.
	@Element(name = "protocol", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallProtocolIpv4 protocol;

	@Element(name = "source", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String source;

	// Fields are keyed by numeric ids; the identity checks are always true, so null fields are written too.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
		out.beginObject();
		if ((this != (Object) id)) {
			fieldIdWriter.writeFieldId(out, 163);
			java.lang.Class type = java.lang.Integer.class;
			Integer id = this.id;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, id)).write(out, id);
		}
		if ((this != (Object) _interface)) {
			fieldIdWriter.writeFieldId(out, 374);
			java.lang.Class type = DmNetworkInterfaceType.class;
			DmNetworkInterfaceType _interface = this._interface;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, _interface)).write(out, _interface);
		}
		// Source is written as a raw JSON string without an adapter; JsonWriter.value(String)
		// writes a JSON null when it is unset.
		if ((this != (Object) source)) {
			fieldIdWriter.writeFieldId(out, 372);
			out.value(source);
		}
		if ((this != (Object) protocol)) {
			fieldIdWriter.writeFieldId(out, 505);
			java.lang.Class type = DmFirewallProtocolIpv4.class;
			DmFirewallProtocolIpv4 protocol = this.protocol;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, protocol)).write(out, protocol);
		}
		if ((this != (Object) destinationPort)) {
			fieldIdWriter.writeFieldId(out, 460);
			java.lang.Class type = java.lang.Integer.class;
			Integer destinationPort = this.destinationPort;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, destinationPort)).write(out,
					destinationPort);
		}
		if ((this != (Object) action)) {
			fieldIdWriter.writeFieldId(out, 160);
			java.lang.Class type = DmFirewallAction.class;
			DmFirewallAction action = this.action;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, action)).write(out, action);
		}
		if ((this != (Object) active)) {
			fieldIdWriter.writeFieldId(out, 18);
			out.value(active);
		}
		if ((this != (Object) options)) {
			fieldIdWriter.writeFieldId(out, 437);
			java.lang.Class type = DmOptions.class;
			DmOptions options = this.options;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, options)).write(out, options);
		}
		out.endObject();
	}

	public final void readFields(Gson gson, JsonReader in, FieldIdReader fieldIdReader) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(in);
			// For each known id, a present value is read and the loop continues, skipping
			// nextNull. A JSON null clears the field and breaks out of the switch so that nextNull
			// consumes it.
			boolean present = (in.peek() != (JsonToken.NULL));
			switch (fieldId) {
			case 160:
				if (present) {
					this.action = (gson.getAdapter(DmFirewallAction.class)).read(in);
					continue;
				}
				this.action = null;
				break;
			case 18:
				if (present) {
					this.active = (gson.getAdapter(Boolean.class)).read(in);
					continue;
				}
				this.active = null;
				break;
			case 460:
				if (present) {
					this.destinationPort = (gson.getAdapter(Integer.class)).read(in);
					continue;
				}
				this.destinationPort = null;
				break;
			case 163:
				if (present) {
					this.id = (gson.getAdapter(Integer.class)).read(in);
					continue;
				}
				this.id = null;
				break;
			case 374:
				if (present) {
					this._interface = (gson.getAdapter(DmNetworkInterfaceType.class)).read(in);
					continue;
				}
				this._interface = null;
				break;
			case 437:
				if (present) {
					this.options = (gson.getAdapter(DmOptions.class)).read(in);
					continue;
				}
				this.options = null;
				break;
			case 505:
				if (present) {
					this.protocol = (gson.getAdapter(DmFirewallProtocolIpv4.class)).read(in);
					continue;
				}
				this.protocol = null;
				break;
			case 372:
				if (present) {
					// Source accepts more than string tokens. A JSON boolean becomes its text, so
					// true becomes "true", and nextString also returns a number token as text, so
					// 8080 becomes "8080".
					if (in.peek() != JsonToken.BOOLEAN) {
						String string = in.nextString();
						this.source = ((string != null) ? string : null);
					} else {
						this.source = java.lang.Boolean.toString(in.nextBoolean());
					}
					continue;
				}
				this.source = null;
				break;
			// Values under unknown ids are skipped, so an id that writeFields never emits does not
			// break reading.
			default:
				in.skipValue();
				continue;
			}
			// Consumes the null token of a field that was just cleared, keeping the reader
			// positioned at the next field id.
			in.nextNull();
		}
		in.endObject();
	}

	public DmFirewallAction getAction() {
		return action;
	}

	public Boolean getActive() {
		return active;
	}

	public Integer getDestinationPort() {
		return destinationPort;
	}

	public Integer getId() {
		return id;
	}

	public DmNetworkInterfaceType getInterface() {
		return _interface;
	}

	public DmOptions getOptions() {
		return options;
	}

	public DmFirewallProtocolIpv4 getProtocol() {
		return protocol;
	}

	public String getSource() {
		return source;
	}

	public void setAction(DmFirewallAction action) {
		this.action = action;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setDestinationPort(Integer destinationPort) {
		this.destinationPort = destinationPort;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInterface(DmNetworkInterfaceType _interface) {
		this._interface = _interface;
	}

	public void setOptions(DmOptions options) {
		this.options = options;
	}

	public void setProtocol(DmFirewallProtocolIpv4 protocol) {
		this.protocol = protocol;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
