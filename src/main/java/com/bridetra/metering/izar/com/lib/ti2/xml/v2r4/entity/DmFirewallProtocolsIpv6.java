/*
 * Holds the list of IPv6 firewall protocol entries, written to XML as repeated inline protocol
 * elements and to JSON as one list under field id 505. Writing and reading both describe the list
 * through ProtocolIpv6ListTypeToken, so its element type survives the round trip. getProtocol
 * creates and stores an empty list on first use, which callers may then fill in place.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv6;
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

@Root(name = "DmFirewallProtocolsIpv6")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"protocol"})
public class DmFirewallProtocolsIpv6 {

	// Entries sit directly under the parent as protocol elements because the list is inline. The
	// list is optional, so it may be null after reading XML.
	@ElementList(entry = "protocol", inline = true, name = "protocol", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmFirewallProtocolIpv6> protocol;

	// Fields are keyed by numeric ids; the identity check is always true, so a null list is written too.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
		out.beginObject();
		if ((this != protocol)) {
			fieldIdWriter.writeFieldId(out, 505);
			// The token carries List<DmFirewallProtocolIpv6> as a full generic type, which a Class
			// object cannot express.
			java.lang.reflect.Type type = new ProtocolIpv6ListTypeToken().getType();
			List<DmFirewallProtocolIpv6> protocol = this.protocol;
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
					this.protocol = (gson.getAdapter(new ProtocolIpv6ListTypeToken())).read(in);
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

	public List<DmFirewallProtocolIpv6> getProtocol() {
		// Lazy creation means the returned list is the stored field itself, so additions made by
		// the caller show up in the next writeFields.
		if (protocol == null) {
			this.protocol = new ArrayList<DmFirewallProtocolIpv6>();
		}
		return this.protocol;
	}

	public void setProtocol(List<DmFirewallProtocolIpv6> protocol) {
		this.protocol = protocol;
	}
}
