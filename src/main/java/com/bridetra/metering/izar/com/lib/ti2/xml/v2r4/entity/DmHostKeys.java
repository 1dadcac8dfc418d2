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

/**
 * Entity class for {@code DmHostKeys} complex type.
 * 
 */
@Root(name = "DmHostKeys")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "hostKey" })
public class DmHostKeys {

	// Inline means each entry is its own hostKey element, with no wrapping list element around
	// them.
	@ElementList(inline = true, name = "hostKey", entry = "hostKey", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> hostKey;

	/**
	 * Gets the value of the hostKey property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
	 * will be present inside this object. The list is created on first access.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getHostKey().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getHostKey() {
		// The getter never returns null. Calling it on an unset object leaves an empty list
		// behind, which writeFields then writes as id 412 with an empty array instead of omitting
		// it.
		if (this.hostKey == null) {
			this.hostKey = new ArrayList<String>();
		}
		return this.hostKey;
	}

	/**
	 * Setter for hostKey
	 * 
	 * @param hostKey
	 *            the hostKey to set
	 */
	public void setHostKey(List<String> hostKey) {
		// Stores the given list itself, so later changes to it show through getHostKey. Passing
		// null makes the next getHostKey start a new empty list.
		this.hostKey = hostKey;
	}

	/**
	 * Reads the fields from a JSON object whose names are mapped to numeric field ids.
	 */
	public final void readFields(Gson gson, JsonReader in, FieldIdReader field) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = field.readFieldId(in);
			boolean isNotNull = in.peek() != JsonToken.NULL;
			switch (fieldId) {
			case 412: {
				if (isNotNull) {
					// Replaces the whole list rather than appending to an existing one.
					this.hostKey = gson.getAdapter(new StringListType6()).read(in);
				} else {
					this.hostKey = null;
					in.nextNull();
				}
				break;
			}
			default: {
				in.skipValue();
				break;
			}
			}
		}
		in.endObject();
	}

	/**
	 * Writes the fields as a JSON object whose names are mapped from numeric field ids.
	 */
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter field) throws IOException {
		out.beginObject();
		if (null != this.hostKey) {
			field.writeFieldId(out, 412);
			TypeAdapterLookup.adapterFor(gson, new StringListType6(), this.hostKey).write(out, this.hostKey);
		}
		out.endObject();
	}

}
