/*
 * Holds an optional list of DmDataImport entries for Simple XML and the id-keyed JSON codec.
 * writeFields sends the list under id 189, and readFields restores it from that id and skips all
 * others.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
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

@Root(name = "DmConfigDataImports")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"dataImport"}, attributes = {})
public class DmConfigDataImports {

    // Optional inline list: dataImport elements sit directly under the root, and their absence
    // leaves the field null.
    @ElementList(entry = "dataImport", name = "dataImport", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDataImport> dataImport;

    public DmConfigDataImports() {
    }
	public final void writeFields(Gson g, JsonWriter w, FieldIdWriter idWriter) throws IOException {
		w.beginObject();
		// Compares this object with the field instead of null, so id 189 is written even when the
		// list is null.
		if ((Object) this != this.dataImport) {
			idWriter.writeId(w, 189);
			// DmDataImportListTypeToken gives the element type for writing. readFields must use
			// the same token to get DmDataImport entries back.
			TypeAdapterLookup.adapterFor(g, new DmDataImportListTypeToken(), this.dataImport)
				.write(w, this.dataImport);
		}
		w.endObject();
	}

	public final void readFields(Gson g, JsonReader r, FieldIdReader idReader) throws IOException {
		r.beginObject();
		while (r.hasNext()) {
			int i = idReader.readId(r);
			boolean isNotNull = r.peek() != JsonToken.NULL;
			switch(i) {
			case 189:
				if (isNotNull) {
					dataImport = g.getAdapter(new DmDataImportListTypeToken())
						.read(r);
				} else {
					// A JSON null clears the list and consumes the token, so the loop can move on
					// to the next name.
					dataImport = null;
					r.nextNull();
				}
				break;
			default:
				r.skipValue();
				break;
			}
		}
		r.endObject();
	}


    public List<DmDataImport> getDataImport() {
        // Lazily creates an empty list so callers can add without a null check. Later writes then
        // emit an empty list rather than null.
        if (dataImport == null) {
            dataImport = new ArrayList<DmDataImport>();
        }
        return this.dataImport;
    }

    public void setDataImport(List<DmDataImport> value) {
        this.dataImport = value;
    }

}
