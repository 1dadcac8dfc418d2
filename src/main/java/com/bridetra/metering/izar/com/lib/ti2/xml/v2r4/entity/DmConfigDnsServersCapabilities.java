package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for DmConfigDnsServersCapabilities complex type.
 *
 */
@Root(name = "DmConfigDnsServersCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity"})
public class DmConfigDnsServersCapabilities {

	@Element(name = "capacity")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer capacity;

    // Writes capacity under field id 467, the id readJson matches. The field is emitted even when
    // capacity is null, so the output always carries the key.
    public final void writeJson(Gson gson, JsonWriter in, FieldIdWriter id) throws IOException {
        in.beginObject();
		// always true: the field is written even when it is null
		if ((Object) this != capacity) {
			id.writeFieldName(in, 467);
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, Integer.class, capacity);
			adapter.write(in, capacity);
		}
        in.endObject();
    }

    // Accepts fields in any order. Unknown ids are skipped, so extra fields from a sender do not
    // fail the read. A repeated id keeps the last value.
    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            // A JSON null is peeked first so it is consumed with nextNull and clears the field.
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 467: {
					if (flag) {
						capacity = gson.getAdapter( Integer.class ).read( out );
					} else {
						capacity = null;
						out.nextNull();
					}
				}
				// Nothing follows the switch in the loop, so continue and break both move on to
				// the next field.
				continue;
                default: {
					out.skipValue();
                }
            }
        }
        out.endObject();
    }

	/**
	 * Gets the value of the capacity property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link Integer }
	 *
	 */
	public Integer getCapacity() {
		return capacity;
	}

	/**
	 * Sets the value of the capacity property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link Integer }
	 *
	 */
	public void setCapacity(Integer value) {
		this.capacity = value;
	}

}
