/*
 * Describes the capacity, protocols, interface types and actions supported for firewall rules,
 * mapped to XML with Simple XML and to JSON by hand. writeFields writes all four fields inline,
 * with no helper methods. Inside one JSON object, each field gets a FieldIdWriter id followed by
 * its value, in the @Order sequence. readFields consumes id/value pairs in any order and matches
 * each id against the same four constants the writer uses.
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
@Root(name = "DmConfigNetworkFirewallRulesCapabilities")
@Order(elements = {"capacity", "protocols", "interfaces", "actions" })
public class DmConfigNetworkFirewallRulesCapabilities {
	// Every element is required, and @Order places them in the XML as capacity, protocols,
	// interfaces, actions.
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private Integer         capacity;
	@Element(name="protocols", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallProtocols protocols;
	@Element(name="interfaces", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmNetworkInterfaceTypes interfaces;
	@Element(name="actions", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirewallActions actions;
	
	public final void writeFields(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {

		// Each block gets its adapter from TypeAdapterLookup, given the declared class and the
		// current value, while readFields asks Gson directly for the adapter of the declared
		// class.
		out.beginObject();

		// capacity; the identity check never fails, so a null value is written as well
		if ((Object) this != this.capacity) {
			fieldIdWriter.writeId(out, 0x1D3);                    //467
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, Integer.class, this.capacity);
			adapter.write(out, this.capacity);
		}

		// protocols
		if ((Object) this != this.protocols) {
            // protocols uses id 0x58, the only id in this class that
            // DmConfigNetworkFirewallPoliciesCapabilities does not also use.
            fieldIdWriter.writeId(out, 0x58);                    //88
			TypeAdapter<DmFirewallProtocols> adapter = TypeAdapterLookup.adapterFor(gson, DmFirewallProtocols.class, this.protocols);
			adapter.write(out, this.protocols);
		}

		// interfaces
		if ((Object) this != this.interfaces) {
            fieldIdWriter.writeId(out, 0x198);                    //408
			TypeAdapter<DmNetworkInterfaceTypes> adapter = TypeAdapterLookup.adapterFor(gson, DmNetworkInterfaceTypes.class, this.interfaces);
			adapter.write(out, this.interfaces);
		}

		// actions
		if ((Object) this != this.actions) {
            fieldIdWriter.writeId(out, 0x14D);                    //333
			TypeAdapter<DmFirewallActions> adapter = TypeAdapterLookup.adapterFor(gson, DmFirewallActions.class, this.actions);
			adapter.write(out, this.actions);
		}

		out.endObject();
	}

	public final void readFields(
	        final Gson gson,
	        final JsonReader in,
	        final FieldIdReader fieldIdReader) throws IOException {

		in.beginObject();

		// Suppose all four fields are set and the stream holds only a protocols pair: protocols is
		// replaced and the other three fields keep their previous values.
		while (in.hasNext()) {
	        int fieldId = fieldIdReader.readId(in);
	        // True when a value follows the id. A JSON null clears the field, and nextNull
	        // consumes the token so that the next readId starts at the next pair.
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
				case 0x58:		// protocols
					if (isNullsWillBeWritten)
						this.protocols = gson.getAdapter(DmFirewallProtocols.class).read(in);
					else {
						this.protocols = null;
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
					// skipValue drops the value of any id outside the four cases, nested content
					// included, so the loop stays in step with the stream.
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
	 * @return the protocols
	 */
	public DmFirewallProtocols getProtocols() {
		return protocols;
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

	/**
	 * @param protocols the protocols to set
	 */
	public void setProtocols(DmFirewallProtocols protocols) {
		this.protocols = protocols;
	}

}
