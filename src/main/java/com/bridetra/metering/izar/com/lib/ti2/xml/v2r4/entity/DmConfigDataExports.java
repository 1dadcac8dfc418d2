/*
 * Holds an optional list of DmDataExport entries for Simple XML and the id-keyed JSON codec.
 * writeFields emits the list under id 500, and readFields restores it from that id and skips any
 * other id with its value.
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

@Root(name = "DmConfigDataExports")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"dataExport"}, attributes = {})
public class DmConfigDataExports {

    // required = false, so the inline dataExport elements may be missing altogether, leaving the
    // field null until getDataExport is called.
    @ElementList(entry = "dataExport", name = "dataExport", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDataExport> dataExport;

    public DmConfigDataExports() {
    }
	public final void writeFields(Gson g, JsonWriter w, FieldIdWriter idWriter) throws IOException {
		w.beginObject();
		// Compares this object with the field, not with null, so a null list is still announced
		// with id 500 and passed to the adapter.
		if ((Object) this != this.dataExport) {
			idWriter.writeId(w, 500);
			// DmDataExportListTypeToken supplies the list type here and in readFields. Both sides must use the
			// same one, or the elements read back would not match what was written.
			TypeAdapterLookup.adapterFor(g, new DmDataExportListTypeToken(), this.dataExport)
				.write(w, this.dataExport);
		}
		w.endObject();
	}

	public final void readFields(Gson g, JsonReader r, FieldIdReader idReader) throws IOException {
		r.beginObject();
		while (r.hasNext()) {
			// An id that never appears leaves dataExport as it was. A repeated id overwrites the
			// earlier list.
			int i = idReader.readId(r);
			boolean isNotNull = r.peek() != JsonToken.NULL;
			switch(i) {
			case 500:
				if (isNotNull) {
					dataExport = g.getAdapter(new DmDataExportListTypeToken())
						.read(r);
				} else {
					dataExport = null;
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


    public List<DmDataExport> getDataExport() {
        // Lazily creates an empty list so the getter never returns null. From then on, writeFields
        // sends an empty list instead of null.
        if (dataExport == null) {
            dataExport = new ArrayList<DmDataExport>();
        }
        return this.dataExport;
    }

    public void setDataExport(List<DmDataExport> value) {
        this.dataExport = value;
    }

}
