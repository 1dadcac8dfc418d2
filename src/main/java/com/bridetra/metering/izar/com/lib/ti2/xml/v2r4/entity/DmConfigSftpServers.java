/*
 * Wraps a list of SFTP server entries for XML binding with Simple XML and for a JSON form keyed by
 * integer field ids. XML holds the entries as inline sftpServer elements. JSON stores the list
 * under a single id and handles it with a list type token on both write and read.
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

@Root(name = "DmConfigSftpServers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"sftpServer"})
public class DmConfigSftpServers {
	// Because the list is inline and optional, each entry is an sftpServer element directly under
	// the root, and the field is null when there are none.
	@ElementList(name = "sftpServer",entry = "sftpServer",inline = true,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmSftpServer> sftpServer;

	// Writes the list under its numeric name id; the check is always true, so a null list is written too.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldIdWriter) throws IOException {
		writer.beginObject();
		if (this != this.sftpServer) {
			fieldIdWriter.writeName(writer, 347);
			// The type token gives the adapter lookup the element type DmSftpServer, so each entry
			// is encoded with its own adapter.
			TypeAdapterLookup.adapterFor(gson, new DmSftpServerListTypeToken(), this.sftpServer).write(writer, this.sftpServer);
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
				case 347: {
					if (_notnull) {
						// A non-null value replaces the stored list with a newly decoded list.
						this.sftpServer = gson.getAdapter(new DmSftpServerListTypeToken()).read(reader);
						break;
					}
					this.sftpServer = null;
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
	public List<DmSftpServer> getSftpServer() {
		// The first call creates an empty list and stores it, so callers can add entries that
		// persist. After that, writeJson writes an empty list instead of null.
		if(this.sftpServer == null){
			this.sftpServer = new ArrayList<>();
		}
		return this.sftpServer;
	}
	public void setSftpServer(final List<DmSftpServer> sftpServer) {
		// The setter keeps the caller's list reference, so changes the caller makes later show up
		// here.
		this.sftpServer = sftpServer;
	}
}
