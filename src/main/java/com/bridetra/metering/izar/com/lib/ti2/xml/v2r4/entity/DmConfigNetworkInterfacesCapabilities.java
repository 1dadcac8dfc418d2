/*
 * Records which network interface types are supported and whether IPv4 and IPv6 are, as a Simple
 * XML element and as a hand-streamed JSON object. writeFields writes the types through an adapter
 * from TypeAdapterLookup, but writes the two flags directly with JsonWriter.value. readFields
 * reads all three back by id and uses a Gson adapter for each one.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmConfigNetworkInterfacesCapabilities")
@Order(elements = {"types", "ipv4", "ipv6" })
public class DmConfigNetworkInterfacesCapabilities {
	// @Order and writeFields both follow the sequence types, ipv4, ipv6, while readFields accepts
	// them in any order.
	@Element(name = "types", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private DmNetworkInterfaceTypes types;
	@Element(name="ipv4", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Boolean ipv4;
	@Element(name="ipv6", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Boolean ipv6;
	
	public final void writeFields(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {

		out.beginObject();

		// types; the identity check never fails, so a null value is written as well
		if ((Object) this != this.types) {
            fieldIdWriter.writeId(out, 0x197);                    //407
			TypeAdapter<DmNetworkInterfaceTypes> adapter = TypeAdapterLookup.adapterFor(gson, DmNetworkInterfaceTypes.class, this.types);
			adapter.write(out, this.types);
		}

		// ipv4
		if ((Object) this != this.ipv4) {
            fieldIdWriter.writeId(out, 0x111);                    //273
			// JsonWriter.value(Boolean) writes a JSON null for a null flag, and readFields turns
			// that back into null through its nextNull branch.
			out.value(this.ipv4);
		}

		// ipv6
		if ((Object) this != this.ipv6) {
            fieldIdWriter.writeId(out, 0x114);                    //276
			out.value(this.ipv6);
		}

		out.endObject();
	}

	public final void readFields(
	        final Gson gson,
	        final JsonReader in,
	        final FieldIdReader fieldIdReader) throws IOException {

		in.beginObject();

		while (in.hasNext()) {
	        int fieldId = fieldIdReader.readId(in);
	        // True when a value follows the id. A JSON null clears the field, and nextNull
	        // consumes the token so that the loop can read the next id.
	        boolean isNullsWillBeWritten = in.peek() != JsonToken.NULL;

			switch (fieldId) {
				case 0x197:		// types
					if (isNullsWillBeWritten)
						this.types = gson.getAdapter(DmNetworkInterfaceTypes.class).read(in);
					else {
						this.types = null;
						in.nextNull();
					}
					break;
				case 0x111:		// ipv4
					// The flags are read through Gson's Boolean adapter but written without one,
					// so a custom Boolean adapter registered on this Gson affects only the read
					// side.
					if (isNullsWillBeWritten)
						this.ipv4 = gson.getAdapter(Boolean.class).read(in);
					else {
						this.ipv4 = null;
						in.nextNull();
					}
					break;
				case 0x114:		// ipv6
					if (isNullsWillBeWritten)
						this.ipv6 = gson.getAdapter(Boolean.class).read(in);
					else {
						this.ipv6 = null;
						in.nextNull();
					}
					break;
				default:		// Unknown
					// An unknown id has its value skipped, and the remaining pairs are still read.
					in.skipValue();
					break;
			}
		}
		in.endObject();
	}

	/**
	 * @return the ipv4
	 */
	public Boolean getIpv4() {
		return ipv4;
	}

	/**
	 * @return the ipv6
	 */
	public Boolean getIpv6() {
		return ipv6;
	}

	/**
	 * @return the types
	 */
	public DmNetworkInterfaceTypes getTypes() {
		return types;
	}

	/**
	 * @param ipv4 the ipv4 to set
	 */
	public void setIpv4(Boolean ipv4) {
		this.ipv4 = ipv4;
	}

	/**
	 * @param ipv6 the ipv6 to set
	 */
	public void setIpv6(Boolean ipv6) {
		this.ipv6 = ipv6;
	}

	/**
	 * @param types the types to set
	 */
	public void setTypes(DmNetworkInterfaceTypes types) {
		this.types = types;
	}

}
