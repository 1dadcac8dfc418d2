/*
 * Wraps a list of DmDnsServer entries for XML and id-keyed JSON. The list travels as a single JSON
 * value under id 238, encoded and decoded by adapters for the full generic list type. The getter
 * creates an empty list when none is set, so code can append servers without checking for null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigDnsServers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "dnsServer" }, attributes = {})
public class DmConfigDnsServers {

	// The list is inline, so each entry appears as a repeated dnsServer element directly under the
	// root element.
	@ElementList(name = "dnsServer", inline = true, entry = "dnsServer", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmDnsServer>	dnsServer;

	public final void writeFields(final Gson pContext, final JsonWriter pWriter, final FieldIdWriter pId)
			throws IOException {
		pWriter.beginObject();
		// never equal, so the field is written even when it is null
		if ((Object) this != this.dnsServer) {
			pId.writeFieldId(pWriter, 238);
			// The TypeToken subclass keeps the List of DmDnsServer type at run time for the
			// adapter lookup.
			TypeAdapterLookup.adapterFor(pContext, new TypeToken<List<DmDnsServer>>() {
				// captures the generic list type
			}, this.dnsServer).write(pWriter, this.dnsServer);
		}
		pWriter.endObject();
	}

	public final void readFields(final Gson pContext, final JsonReader pReader, final FieldIdReader pId)
			throws IOException {
		pReader.beginObject();
		while (pReader.hasNext()) {
			int id = pId.readFieldId(pReader);
			boolean notNull = pReader.peek() != JsonToken.NULL;
			switch (id) {
			case 238:
				if (notNull) {
					// A new list from the adapter replaces the current one, so entries are never
					// appended to an existing list.
					this.dnsServer = pContext.getAdapter(new TypeToken<List<DmDnsServer>>() {
						// captures the generic list type
					}).read(pReader);
				} else {
					this.dnsServer = null;
					pReader.nextNull();
				}
				break;
			default:
				pReader.skipValue();
				break;
			}
		}
		pReader.endObject();
	}

	/**
	 * @return the dnsServer
	 */
	public List<DmDnsServer>
	getDnsServer() {
		// After this runs on a fresh object, writeFields emits an empty JSON array under 238
		// instead of a null.
		if (dnsServer == null) {
			dnsServer = new ArrayList<>();
		}
		return dnsServer;
	}

	/**
	 * @param pDnsServer
	 *            the dnsServer to set
	 */
	public void
	setDnsServer(final List<DmDnsServer> pDnsServer) {
		this.dnsServer = pDnsServer;
	}

}
