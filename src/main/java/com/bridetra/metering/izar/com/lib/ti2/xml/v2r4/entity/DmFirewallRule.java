/*
 * Groups an optional IPv4 rule and an optional IPv6 rule, mapped to XML by Simple XML and to JSON
 * by writeFields/readFields. writeFields sends ipv4 under field id 273 and then ipv6 under 276,
 * each through an adapter chosen for its declared class. readFields sets whichever of the two ids
 * it finds, clearing a field on a JSON null. Either part may be absent in XML.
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

@Root(name = "DmFirewallRule")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"ipv4", "ipv6"})
public class DmFirewallRule {

	@Element(name = "ipv4", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallRuleIpv4 ipv4;

	@Element(name = "ipv6", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallRuleIpv6 ipv6;

	// Fields are keyed by numeric ids; the identity checks are always true, so null fields are written too.
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
		out.beginObject();
		if ((this != (Object) ipv4)) {
			fieldIdWriter.writeFieldId(out, 273);
			java.lang.Class type = DmFirewallRuleIpv4.class;
			DmFirewallRuleIpv4 ipv4 = this.ipv4;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, ipv4)).write(out, ipv4);
		}
		if ((this != (Object) ipv6)) {
			fieldIdWriter.writeFieldId(out, 276);
			java.lang.Class type = DmFirewallRuleIpv6.class;
			DmFirewallRuleIpv6 ipv6 = this.ipv6;
			(TypeAdapterLookup.adapterFor(gson, (java.lang.reflect.Type) type, ipv6)).write(out, ipv6);
		}
		out.endObject();
	}

	public final void readFields(Gson gson, JsonReader in, FieldIdReader fieldIdReader) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(in);
			// For 273 with an object value, ipv4 is replaced by a freshly read DmFirewallRuleIpv4.
			// For 273 with null, ipv4 becomes null and nextNull consumes the token. An id that
			// does not appear in the input leaves its field untouched.
			boolean present = (in.peek() != (JsonToken.NULL));
			switch (fieldId) {
			case 273:
				if (present) {
					this.ipv4 = (gson.getAdapter(DmFirewallRuleIpv4.class)).read(in);
					continue;
				}
				this.ipv4 = null;
				break;
			case 276:
				if (present) {
					this.ipv6 = (gson.getAdapter(DmFirewallRuleIpv6.class)).read(in);
					continue;
				}
				this.ipv6 = null;
				break;
			default:
				// Values under unknown ids are skipped whole, so only 273 and 276 ever change this
				// object.
				in.skipValue();
				continue;
			}
			in.nextNull();
		}
		in.endObject();
	}

	public DmFirewallRuleIpv4 getIpv4() {
		return ipv4;
	}

	public DmFirewallRuleIpv6 getIpv6() {
		return ipv6;
	}

	public void setIpv4(DmFirewallRuleIpv4 ipv4) {
		this.ipv4 = ipv4;
	}

	public void setIpv6(DmFirewallRuleIpv6 ipv6) {
		this.ipv6 = ipv6;
	}
}
