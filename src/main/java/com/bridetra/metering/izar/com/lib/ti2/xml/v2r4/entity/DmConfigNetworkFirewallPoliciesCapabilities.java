/*
 * Carries the capacity, interface types and actions that a firewall policy supports, both as a
 * Simple XML element and as a hand-streamed JSON object. writeFields wraps three private helpers
 * in one JSON object. Each helper writes a FieldIdWriter id and then the value through an adapter
 * that TypeAdapterLookup returns. readFields loops over id/value pairs, dispatches on the id and
 * reads each value with the Gson adapter for the declared class. The helpers are declared before
 * writeFields but run in the @Order sequence: capacity, interfaces, actions.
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
@Root(name = "DmConfigNetworkFirewallPoliciesCapabilities")
@Order(elements = {"capacity", "interfaces", "actions" })
public class DmConfigNetworkFirewallPoliciesCapabilities {
	// All three elements are marked required, so Simple XML fails to deserialize XML that lacks
	// any of them.
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private Integer         capacity;
	@Element(name="interfaces", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmNetworkInterfaceTypes interfaces;
	@Element(name="actions", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallActions actions;
	
	private void writeField_capacity(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {
	    
	    // capacity; the identity check never fails, so a null value is written as well
	    if ((Object) this != this.capacity) {
	        // The jails and rules capability classes write their capacity with this same id, and
	        // readFields in each of them expects it.
	        fieldIdWriter.writeId(out, 0x1D3); //467
	        TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, Integer.class, this.capacity);
	        adapter.write(out, this.capacity);
	    }
	}

	private void writeField_interfaces(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {
	    
	    // interfaces
	    if ((Object) this != this.interfaces) {
	        // interfaces and actions use the same ids, 0x198 and 0x14D, as the matching fields of
	        // DmConfigNetworkFirewallRulesCapabilities.
	        fieldIdWriter.writeId(out, 0x198); //408
	        TypeAdapter<DmNetworkInterfaceTypes> adapter = TypeAdapterLookup.adapterFor(gson, DmNetworkInterfaceTypes.class, this.interfaces);
	        adapter.write(out, this.interfaces);
	    }
	}

	private void writeField_actions(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {
	    
	    // actions
	    if ((Object) this != this.actions) {
	        fieldIdWriter.writeId(out, 0x14D); //333
	        TypeAdapter<DmFirewallActions> adapter = TypeAdapterLookup.adapterFor(gson, DmFirewallActions.class, this.actions);
	        adapter.write(out, this.actions);
	    }
	}

	public final void writeFields(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {

	    out.beginObject();
	        // Each helper first writes its id and then its value, and readFields relies on that
	        // pairing when it calls readId before it reads a value.
	        writeField_capacity(gson, out, fieldIdWriter);
	        writeField_interfaces(gson, out, fieldIdWriter);
	        writeField_actions(gson, out, fieldIdWriter);
	    out.endObject();
	    
	}

	public final void readFields(
	        final Gson gson,
	        final JsonReader in,
	        final FieldIdReader fieldIdReader) throws IOException {

		in.beginObject();

		// Pairs are accepted in any order. An id that is absent leaves its field as it was, so
		// reading into an object that already holds data can mix old and new values.
		while (in.hasNext()) {
	        int fieldId = fieldIdReader.readId(in);
	        // True when the token after the id is not a JSON null. In the null case the field is
	        // set to null and nextNull consumes the token, so the loop can go on to the next id.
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
				case 0x198:		// interfaces
					if (isNullsWillBeWritten)
						this.interfaces = gson.getAdapter(DmNetworkInterfaceTypes.class).read(in);
					else {
						this.interfaces = null;
						in.nextNull();
					}
					break;
				case 0x14D:		// actions
					if (isNullsWillBeWritten)
						this.actions = gson.getAdapter(DmFirewallActions.class).read(in);
					else {
						this.actions = null;
						in.nextNull();
					}
					break;
				default:		// Unknown
					// An unrecognised id has its entire value skipped, so reading continues with
					// the following pair and does not fail.
					in.skipValue();
					break;
			}
		}
		in.endObject();
	}

	/**
	 * @return the actions
	 */
	public DmFirewallActions getActions() {
		return actions;
	}

	/**
	 * @return the capacity
	 */
	public Integer getCapacity() {
		return capacity;
	}

	/**
	 * @return the interfaces
	 */
	public DmNetworkInterfaceTypes getInterfaces() {
		return interfaces;
	}

	/**
	 * @param actions the actions to set
	 */
	public void setActions(DmFirewallActions actions) {
		this.actions = actions;
	}

	/**
	 * @param capacity the capacity to set
	 */
	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}

	/**
	 * @param interfaces the interfaces to set
	 */
	public void setInterfaces(DmNetworkInterfaceTypes interfaces) {
		this.interfaces = interfaces;
	}

}
