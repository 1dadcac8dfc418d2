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
 * <p>Java class for DmConfigExportInterfacesCapabilities complex type.
 *
 */
@Root(name = "DmConfigExportInterfacesCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity", "types"})
public class DmConfigExportInterfacesCapabilities {

	@Element(name = "capacity")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer capacity;
	@Element(name = "types")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmNetworkInterfaceTypes types;

    // Writes capacity (467), then types (407), in @Order sequence. Both keys are emitted even when
    // the value is null. These ids match the ones the other capability classes use for the same
    // names.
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
			TypeAdapter<DmNetworkInterfaceTypes> adapter = TypeAdapterLookup.adapterFor(gson, DmNetworkInterfaceTypes.class, types);
			adapter.write(in, types);
		}
        in.endObject();
    }

    // Fields may arrive in any order. Unknown ids are skipped with skipValue. A repeated id
    // overwrites the earlier value.
    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            // A JSON null has to be consumed with nextNull. Otherwise the reader would stay on
            // that token and the next field-id read would fail.
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 407: {
					if (flag) {
						// Replaces types with a newly read object rather than merging into an
						// existing one.
						types = gson.getAdapter( DmNetworkInterfaceTypes.class ).read( out );
					} else {
						types = null;
						out.nextNull();
					}
				}
				// Nothing follows the switch in the loop, so break here and continue below both go
				// on to the next field.
				break;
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
	 * Gets the value of the types property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link DmNetworkInterfaceTypes }
	 *
	 */
	public DmNetworkInterfaceTypes getTypes() {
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
	 * Sets the value of the types property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link DmNetworkInterfaceTypes }
	 *
	 */
	public void setTypes(DmNetworkInterfaceTypes value) {
		this.types = value;
	}

}
