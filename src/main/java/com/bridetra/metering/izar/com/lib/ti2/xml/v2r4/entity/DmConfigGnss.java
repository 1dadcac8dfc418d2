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

/**
 * <p>Java class for DmConfigGnss complex type.
 *
 */
@Root(name = "DmConfigGnss")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"active"})
public class DmConfigGnss {

	@Element(name = "active")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean active;

    // Writes active under field id 18. @Element marks it required in XML, but the JSON key is
    // written even when active is null.
    public final void writeJson(Gson gson, JsonWriter in, FieldIdWriter id) throws IOException {
        in.beginObject();
		// always true: the field is written even when it is null
		if ((Object) this != active) {
			id.writeFieldName(in, 18);
			// JsonWriter.value(Boolean) turns a null active into a JSON null.
			in.value(active);
		}
        in.endObject();
    }

    // Unknown ids are skipped. A JSON null for 18 is consumed with nextNull and sets active to
    // null, so a later getActive may return null.
    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 18: {
					if (flag) {
						active = gson.getAdapter( Boolean.class ).read( out );
					} else {
						active = null;
						out.nextNull();
					}
				}
				// Nothing follows the switch in the loop, so continue just reads the next field.
				continue;
                default: {
					out.skipValue();
                }
            }
        }
        out.endObject();
    }

	/**
	 * Gets the value of the active property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link Boolean }
	 *
	 */
	public Boolean getActive() {
		return active;
	}

	/**
	 * Sets the value of the active property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link Boolean }
	 *
	 */
	public void setActive(Boolean value) {
		this.active = value;
	}

}
