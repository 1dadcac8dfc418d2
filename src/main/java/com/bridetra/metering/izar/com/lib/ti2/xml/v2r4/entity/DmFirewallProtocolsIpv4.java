/*
 * Holds the list of IPv4 firewall protocol entries, written to XML as repeated inline protocol
 * elements and to JSON as one list under field id 505. writeFields and readFields both use a
 * generic type token, so the list keeps its element type. getProtocol lazily creates an empty
 * list, so callers can add entries to it directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv4;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFirewallProtocolsIpv4")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"protocol"})
public class DmFirewallProtocolsIpv4 {

	// With inline = true, each entry appears directly under the parent as a protocol element, with
	// no wrapping list element.
	@ElementList(entry = "protocol", inline = true, name = "protocol", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmFirewallProtocolIpv4> protocol;

	// Fields are keyed by numeric ids; the identity check is always true, so a null list is written too.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
		out.beginObject();
		if ((this != protocol)) {
			fieldIdWriter.writeFieldId(out, 505);
			// A type token is needed here because a plain Class cannot carry the element type of a
			// List; readFields builds the same token for reading.
			java.lang.reflect.Type type = new ProtocolIpv4ListTypeToken().getType();
			List<DmFirewallProtocolIpv4> protocol = this.protocol;
			(TypeAdapterLookup.adapterFor(gson, type, protocol)).write(out, protocol);
		}
		out.endObject();
	}

	public final void readFields(Gson gson, JsonReader in, FieldIdReader fieldIdReader) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(in);
			boolean present = (in.peek() != (JsonToken.NULL));
			switch (fieldId) {
			case 505:
				if (present) {
					this.protocol = (gson.getAdapter(new ProtocolIpv4ListTypeToken())).read(in);
					continue;
				}
				this.protocol = null;
				break;
			default:
				in.skipValue();
				continue;
			}
			in.nextNull();
		}
		in.endObject();
	}

	public List<DmFirewallProtocolIpv4> getProtocol() {
		// Once getProtocol has run, the field is non-null, so a later writeFields hands an empty
		// list instead of null to the adapter for id 505.
		if (protocol == null) {
			this.protocol = new ArrayList<DmFirewallProtocolIpv4>();
		}
		return this.protocol;
	}

	public void setProtocol(List<DmFirewallProtocolIpv4> protocol) {
		this.protocol = protocol;
	}
}
