package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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

/**
 * <p>Java class for DmConfigExportInterfaces complex type.
 *
 */
@Root(name = "DmConfigExportInterfaces")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"exportInterface"})
public class DmConfigExportInterfaces {

	@ElementList(entry = "exportInterface", inline = true, required = false, name = "exportInterface")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmExportInterface> exportInterface;

    // Writes the list under field id 74. A null list is still emitted under that key.
    public final void writeJson(Gson gson, JsonWriter in, FieldIdWriter id) throws IOException {
        in.beginObject();
		// always true: the field is written even when it is null
		if (this != exportInterface) {
			id.writeFieldName(in, 74);
			// readJson uses DmExportInterfaceListTypeToken too. The two calls must stay in step so the
			// list reads back as DmExportInterface elements.
			TypeAdapter<List<DmExportInterface>> adapter = TypeAdapterLookup.adapterFor(gson, new DmExportInterfaceListTypeToken(), exportInterface);
			adapter.write(in, exportInterface);
		}
        in.endObject();
    }

    // Unknown ids are skipped, so extra fields do not stop the read. A JSON null for 74 is
    // consumed with nextNull and leaves exportInterface null until getExportInterface replaces it.
    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 74: {
					if (flag) {
						exportInterface = gson.getAdapter( new DmExportInterfaceListTypeToken() ).read( out );
					} else {
						exportInterface = null;
						out.nextNull();
					}
				}
				continue;
                default: {
					out.skipValue();
                }
            }
        }
        out.endObject();
    }

	/**
	 * Gets the value of the exportInterface property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *	getExportInterface().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link DmExportInterface }
	 *
	 */
	public List<DmExportInterface> getExportInterface() {
		// Created lazily, so the getter never returns null, even after readJson or
		// setExportInterface stored null.
		if (exportInterface == null) {
			exportInterface = new ArrayList<DmExportInterface>();
		}
		return this.exportInterface;
	}
	// Keeps the caller's list itself, not a copy.
	public void setExportInterface(List<DmExportInterface> exportInterface) {
		this.exportInterface = exportInterface;
	}
}
