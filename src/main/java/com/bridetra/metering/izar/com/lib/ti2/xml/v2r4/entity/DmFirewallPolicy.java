/*
 * Holds one firewall policy entry (id, interface, action and an active flag) that maps to XML
 * through Simple XML annotations and to JSON through the hand-written writeFields/readFields pair.
 * writeFields emits the four fields under numeric field ids in the same sequence as the XML
 * element order. readFields accepts them in any order and matches each id back to its field. The
 * two methods share only these four fields. A value set through a setter is what the next
 * writeFields sends, and readFields overwrites only the fields whose ids appear in the input.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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

@Root(name = "DmFirewallPolicy")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"id", "interface", "action", "active"})
public class DmFirewallPolicy {

	@Element(name = "action", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallAction action;

	@Element(name = "active", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Boolean active;

	@Element(name = "id", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer id;

	@Element(name = "interface", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmNetworkInterfaceType _interface;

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
		if ((this != (Object) action)) {
			fieldIdWriter.writeFieldId(out, 160);
			java.lang.Class type = DmFirewallAction.class;
			DmFirewallAction action = this.action;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, action)).write(out, action);
		}
		// Unlike the other fields, active skips the adapter lookup and goes straight through
		// JsonWriter.value(Boolean), which writes a JSON null when the field is null.
		if ((this != (Object) active)) {
			fieldIdWriter.writeFieldId(out, 18);
			out.value(active);
		}
		out.endObject();
	}

	public final void readFields(Gson gson, JsonReader in, FieldIdReader fieldIdReader) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(in);
			// The peek before the switch decides how the value is consumed. A present value is
			// read by the field's adapter and the loop continues; a JSON null clears the field and
			// falls through to nextNull. For example, id 163 with value 7 sets id to 7, while id
			// 18 with null sets active to null.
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
			// Ids this class does not handle have their value skipped, null or not, so extra
			// entries in the input do not stop parsing.
			default:
				in.skipValue();
				continue;
			}
			// Only reached after a null field was cleared; it consumes the null token that the
			// peek left in place.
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

	public Integer getId() {
		return id;
	}

	public DmNetworkInterfaceType getInterface() {
		return _interface;
	}

	public void setAction(DmFirewallAction action) {
		this.action = action;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInterface(DmNetworkInterfaceType _interface) {
		this._interface = _interface;
	}
}
