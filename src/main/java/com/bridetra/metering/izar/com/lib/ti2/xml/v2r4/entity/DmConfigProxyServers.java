/*
 * Wraps a list of proxy server entries for XML binding with Simple XML and for a JSON form keyed
 * by integer field ids. In XML the entries sit inline as repeated proxyServer elements. In JSON
 * the whole list is stored under a single id and encoded with a list type token, and readJson
 * reads it back through the same token type.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

@Root(name = "DmConfigProxyServers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"proxyServer"})
public class DmConfigProxyServers {
	// inline = true puts each entry directly under the root as a proxyServer element, with no
	// wrapper element. Because the list is not required, it stays null when no entries are
	// present.
	@ElementList(name = "proxyServer",entry = "proxyServer",inline = true,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmProxyServer> proxyServer;

	// Writes the list under its numeric name id; the check is always true, so a null list is written too.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldIdWriter) throws IOException {
		writer.beginObject();
		if (this != this.proxyServer) {
			fieldIdWriter.writeName(writer, 484);
			// The list type token keeps the element type DmProxyServer for the adapter lookup; an
			// equivalent token is used when reading.
			TypeAdapterLookup.adapterFor(gson, new DmProxyServerListTypeToken(), this.proxyServer).write(writer, this.proxyServer);
		}
		writer.endObject();
	}

	// Reads the list by its numeric name id into this instance; unknown ids are skipped.
	@SuppressWarnings("unchecked")
	public final void readJson(final Gson gson, final JsonReader reader, final FieldIdReader fieldIdReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			final int fieldId = fieldIdReader.readFieldId(reader);
			final boolean _notnull = reader.peek() != JsonToken.NULL;
			switch (fieldId) {
				case 484: {
					if (_notnull) {
						this.proxyServer = gson.getAdapter(new DmProxyServerListTypeToken()).read(reader);
						break;
					}
					this.proxyServer = null;
					reader.nextNull();
					break;
				}
				default: {
					reader.skipValue();
					break;
				}
			}
		}
		reader.endObject();
	}
	public List<DmProxyServer> getProxyServer() {
		// The getter creates and stores an empty list on first access, so callers can add entries
		// to the returned list and the changes persist. After this call, writeJson serializes an
		// empty list instead of null.
		if(this.proxyServer == null){
			this.proxyServer = new ArrayList<>();
		}
		return this.proxyServer;
	}
	public void setProxyServer(final List<DmProxyServer> proxyServer) {
		// The setter stores the caller's list itself, so later changes the caller makes to that
		// list are visible through this object.
		this.proxyServer = proxyServer;
	}
}
