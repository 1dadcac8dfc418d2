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
 * <p>Java class for DmConfigEventSourcesCapabilities complex type.
 *
 */
@Root(name = "DmConfigEventSourcesCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity", "types", "description"})
public class DmConfigEventSourcesCapabilities {

	@Element(name = "capacity")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer capacity;
	@Element(name = "description", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean description;
	@Element(name = "types")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigEventSourceTypesCapabilities types;

    // Writes capacity (467), types (407) and description (394) in the same sequence as @Order.
    // Each key is emitted even when its value is null.
    public final void writeJson(Gson gson, JsonWriter in, FieldIdWriter id) throws IOException {
        in.beginObject();
		// these checks are always true: every field is written even when it is null
		if ((Object) this != capacity) {
			id.writeFieldName(in, 467);
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, Integer.class, capacity);
			adapter.write(in, capacity);
		}
		if ((Object) this != types) {
			id.writeFieldName(in, 407);
			TypeAdapter<DmConfigEventSourceTypesCapabilities> adapter = TypeAdapterLookup.adapterFor(gson, DmConfigEventSourceTypesCapabilities.class, types);
			adapter.write(in, types);
		}
		if ((Object) this != description) {
			id.writeFieldName(in, 394);
			// JsonWriter.value(Boolean) writes a JSON null for a null Boolean, so description
			// needs no adapter.
			in.value(description);
		}
        in.endObject();
    }

    // Fields may come in any order and unknown ids are skipped. The ids must equal those in
    // writeJson. 467 and 407 also mean capacity and types in the other capability classes, so
    // renumbering one class breaks that shared scheme.
    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            // Peeked before the switch so a JSON null is consumed with nextNull and clears the
            // field instead of reaching the adapter.
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 394: {
					if (flag) {
						description = gson.getAdapter( Boolean.class ).read( out );
					} else {
						description = null;
						out.nextNull();
					}
				}
				// Nothing follows the switch in the loop, so break and continue both go on to the
				// next field.
				break;
				case 407: {
					if (flag) {
						// The nested object is replaced by the newly read one, not merged into the
						// old one.
						types = gson.getAdapter( DmConfigEventSourceTypesCapabilities.class ).read( out );
					} else {
						types = null;
						out.nextNull();
					}
				}
				continue;
				case 467: {
					if (flag) {
						capacity = gson.getAdapter( Integer.class ).read( out );
					} else {
						capacity = null;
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
	 * Gets the value of the description property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link Boolean }
	 *
	 */
	public Boolean getDescription() {
		return description;
	}

	/**
	 * Gets the value of the types property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link DmConfigEventSourceTypesCapabilities }
	 *
	 */
	public DmConfigEventSourceTypesCapabilities getTypes() {
		return types;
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

	/**
	 * Sets the value of the description property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link Boolean }
	 *
	 */
	public void setDescription(Boolean value) {
		this.description = value;
	}

	/**
	 * Sets the value of the types property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link DmConfigEventSourceTypesCapabilities }
	 *
	 */
	public void setTypes(DmConfigEventSourceTypesCapabilities value) {
		this.types = value;
	}

}
