/*
 * Wraps a list of radio filter entries for XML binding with Simple XML and for a JSON form keyed
 * by integer field ids. XML holds the entries as repeated inline radioFilter elements. JSON stores
 * the list under a single id and encodes and decodes it with a list type token.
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

@Root(name = "DmConfigRadioFilters")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"radioFilter"})
public class DmConfigRadioFilters {
	// With inline = true each entry is a radioFilter element directly under the root. Because the
	// list is optional, it is null when no entries exist.
	@ElementList(name = "radioFilter",entry = "radioFilter",inline = true,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmRadioFilter> radioFilter;

	// Writes the list under its numeric name id; the check is always true, so a null list is written too.
	public final void writeJson(final Gson gson, final JsonWriter writer, final FieldIdWriter fieldIdWriter) throws IOException {
		writer.beginObject();
		if (this != this.radioFilter) {
			fieldIdWriter.writeName(writer, 342);
			// The type token carries the DmRadioFilter element type, so the adapter lookup handles
			// a list of that type rather than raw objects.
			TypeAdapterLookup.adapterFor(gson, new DmRadioFilterListTypeToken(), this.radioFilter).write(writer, this.radioFilter);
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
				case 342: {
					if (_notnull) {
						// Reading replaces the whole list with a newly decoded one; it does not
						// merge into any list already stored in the field.
						this.radioFilter = gson.getAdapter(new DmRadioFilterListTypeToken()).read(reader);
						break;
					}
					this.radioFilter = null;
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
	public List<DmRadioFilter> getRadioFilter() {
		// The first call stores an empty list, so the returned list can be added to directly. From
		// then on writeJson emits an empty list instead of null.
		if(this.radioFilter == null){
			this.radioFilter = new ArrayList<>();
		}
		return this.radioFilter;
	}
	public void setRadioFilter(final List<DmRadioFilter> radioFilter) {
		// The setter stores the given list reference as it is, and a null value is allowed.
		this.radioFilter = radioFilter;
	}
}
