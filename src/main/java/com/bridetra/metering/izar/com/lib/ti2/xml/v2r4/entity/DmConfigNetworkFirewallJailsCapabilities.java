/*
 * Holds an Integer capacity and a DmFirewallJailServices value, mapped to an XML element through
 * Simple XML annotations and streamed to and from JSON by hand. writeFields opens one JSON object
 * and calls a private helper for each field, which writes an id through FieldIdWriter and then the
 * value. readFields reads id/value pairs back in any order and routes each one by id through a
 * switch. The ids in that switch must match the ones the helpers write, or the value is treated as
 * unknown and skipped.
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
@Root(name = "DmConfigNetworkFirewallJailsCapabilities")
@Order(elements = {"capacity", "services" })
public class DmConfigNetworkFirewallJailsCapabilities {
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private Integer         capacity;
	@Element(name="services", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallJailServices services;
	
	public final void writeFields(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {

	    out.beginObject();
	        // The helpers run in the @Order sequence, so the JSON carries capacity before
	        // services; readFields does not rely on this order.
	        writeField_capacity(gson, out, fieldIdWriter);
	        writeField_services(gson, out, fieldIdWriter);
	    out.endObject();
	}

	public final void readFields(
	        final Gson gson,
	        final JsonReader in,
	        final FieldIdReader fieldIdReader) throws IOException {

		in.beginObject();

		// A field whose id never appears keeps whatever value it held before the call; if an id
		// appears twice, the later value wins.
		while (in.hasNext()) {
	        int fieldId = fieldIdReader.readId(in);
	        // True when a real value follows the id. On a JSON null the field is cleared and
	        // nextNull consumes the token, so the next pass of the loop starts at the next id.
	        boolean isNullsWillBeWritten = in.peek() != JsonToken.NULL;

			switch (fieldId) {
				case 0x1D3:		// capacity
					if (isNullsWillBeWritten)
						this.capacity = gson.getAdapter(Integer.class).read(in);
					else {
						this.capacity = null;
						in.nextNull();
					}
					break;
				case 0x162:		// services
					if (isNullsWillBeWritten)
						this.services = gson.getAdapter(DmFirewallJailServices.class).read(in);
					else {
						this.services = null;
						in.nextNull();
					}
					break;
				default:		// Unknown
					// skipValue discards the whole value of an unrecognised id, nested objects
					// included, so the reader stays aligned on the next id/value pair.
					in.skipValue();
					break;
			}
		}
		in.endObject();
	}

	private void writeField_capacity(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {
	    
	    // capacity; the identity check never fails, so a null value is written as well
	    if ((Object) this != this.capacity) {
	        fieldIdWriter.writeId(out, 0x1D3); //467
	        TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, Integer.class, this.capacity);
	        adapter.write(out, this.capacity);
	    }
	}
	
	private void writeField_services(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {
	    
	    // services
	    if ((Object) this != this.services) {
	        fieldIdWriter.writeId(out, 0x162); //354
	        TypeAdapter<DmFirewallJailServices> adapter = TypeAdapterLookup.adapterFor(gson, DmFirewallJailServices.class, this.services);
	        adapter.write(out, this.services);
	    }
	}

	/**
	 * @return the capacity
	 */
	public Integer getCapacity() {
		return capacity;
	}

	/**
	 * @param capacity the capacity to set
	 */
	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}

	/**
	 * @return the services
	 */
	public DmFirewallJailServices getServices() {
		return services;
	}

	/**
	 * @param services the services to set
	 */
	public void setServices(DmFirewallJailServices services) {
		this.services = services;
	}
}
