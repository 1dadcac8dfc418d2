/*
 * Wraps one required Boolean, active, for Simple XML mapping and for the id-keyed JSON form.
 * writeFields puts it under id 18, and readFields restores it from that id.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCompression")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"active"}, attributes = {})
public class DmCompression {

    @Element(name = "active", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean active;

    public DmCompression() {
    }
	public final void writeFields(Gson g, JsonWriter w, FieldIdWriter idWriter) throws IOException {
		w.beginObject();
		// Boolean is final, so the field can never be this object and the check always passes. A
		// null active is still written, because JsonWriter.value(Boolean) emits JSON null for it.
		if ((Object) this != this.active) {
			idWriter.writeId(w, 18);
			w.value(this.active);
		}
		w.endObject();
	}

	public final void readFields(Gson g, JsonReader r, FieldIdReader idReader) throws IOException {
		r.beginObject();
		while (r.hasNext()) {
			int i = idReader.readId(r);
			// A JSON null is consumed with nextNull and leaves active null. Any other token goes
			// to Gson's Boolean adapter.
			boolean isNotNull = r.peek() != JsonToken.NULL;
			switch(i) {
			case 18:
				if (isNotNull) {
					active = g.getAdapter(Boolean.class)
						.read(r);
				} else {
					active = null;
					r.nextNull();
				}
				break;
			default:
				// Skipping unknown ids keeps the reader aligned on the next name.
				r.skipValue();
				break;
			}
		}
		r.endObject();
	}


    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean value) {
        this.active = value;
    }

}
