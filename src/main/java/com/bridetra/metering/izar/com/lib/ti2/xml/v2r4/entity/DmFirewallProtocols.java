/*
 * Wraps the optional IPv4 and IPv6 protocol collections of a firewall, bound to XML by Simple XML
 * and to JSON by writeFields/readFields. writeFields emits ipv4Protocols under field id 292 and
 * then ipv6Protocols under 95, each through an adapter looked up for its declared class.
 * readFields reverses this by matching those two ids. A JSON null for either id clears the
 * matching field, while an id missing from the input leaves that field as it was.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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

@Root(name = "DmFirewallProtocols")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"ipv4Protocols", "ipv6Protocols"})
public class DmFirewallProtocols {

	// Optional in XML, so a document without this element leaves the field null.
	@Element(name = "ipv4Protocols", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallProtocolsIpv4 ipv4Protocols;

	@Element(name = "ipv6Protocols", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallProtocolsIpv6 ipv6Protocols;

	// Fields are keyed by numeric ids; the identity checks are always true, so null fields are written too.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
		out.beginObject();
		// Both the declared class and the current value go to TypeAdapterLookup.adapterFor, and
		// the write call is made even when the value is null.
		if ((this != (Object) ipv4Protocols)) {
			fieldIdWriter.writeFieldId(out, 292);
			java.lang.Class type = DmFirewallProtocolsIpv4.class;
			DmFirewallProtocolsIpv4 ipv4Protocols = this.ipv4Protocols;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, ipv4Protocols)).write(out,
					ipv4Protocols);
		}
		if ((this != (Object) ipv6Protocols)) {
			fieldIdWriter.writeFieldId(out, 95);
			java.lang.Class type = DmFirewallProtocolsIpv6.class;
			DmFirewallProtocolsIpv6 ipv6Protocols = this.ipv6Protocols;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, ipv6Protocols)).write(out,
					ipv6Protocols);
		}
		out.endObject();
	}

	public final void readFields(Gson gson, JsonReader in, FieldIdReader fieldIdReader) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(in);
			// A present value is read by the adapter for the declared class and the loop moves on
			// with continue. A JSON null clears the field and drops to nextNull below, which
			// consumes the token.
			boolean present = (in.peek() != (JsonToken.NULL));
			switch (fieldId) {
			case 292:
				if (present) {
					this.ipv4Protocols = (gson.getAdapter(DmFirewallProtocolsIpv4.class)).read(in);
					continue;
				}
				this.ipv4Protocols = null;
				break;
			case 95:
				if (present) {
					this.ipv6Protocols = (gson.getAdapter(DmFirewallProtocolsIpv6.class)).read(in);
					continue;
				}
				this.ipv6Protocols = null;
				break;
			// An unknown id has its whole value skipped, including any nested object or array, so
			// the loop stays aligned on the next field id.
			default:
				in.skipValue();
				continue;
			}
			in.nextNull();
		}
		in.endObject();
	}

	public DmFirewallProtocolsIpv4 getIpv4Protocols() {
		return ipv4Protocols;
	}

	public DmFirewallProtocolsIpv6 getIpv6Protocols() {
		return ipv6Protocols;
	}

	public void setIpv4Protocols(DmFirewallProtocolsIpv4 ipv4Protocols) {
		this.ipv4Protocols = ipv4Protocols;
	}

	public void setIpv6Protocols(DmFirewallProtocolsIpv6 ipv6Protocols) {
		this.ipv6Protocols = ipv6Protocols;
	}
}
