/*
 * Describes import capabilities: a required capacity and connectorTypes, plus five optional
 * Boolean flags (fallbackConnector, retries, delay, encryption and description). Simple XML
 * annotations map them to XML. writeFields emits the seven fields in @Order sequence, each behind
 * its numeric id, and readFields restores them by id in any order. Each field uses the same id as
 * the field of the same name in DmConfigDataExportsCapabilities, so the codec treats them alike.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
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

@Root(name = "DmConfigDataImportsCapapilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity", "fallbackConnector", "connectorTypes", "retries", "delay", "encryption", "description"}, attributes = {})
public class DmConfigDataImportsCapapilities {

    // Boxed Integer so null can mean absent, in XML and after reading a JSON null.
    @Element(name = "capacity", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer capacity;
    // Required nested object, written and read through the adapter for DmExportImportConnectors.
    @Element(name = "connectorTypes", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExportImportConnectors connectorTypes;
    @Element(name = "delay", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean delay;
    @Element(name = "description", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean description;
    @Element(name = "encryption", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean encryption;
    @Element(name = "fallbackConnector", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean fallbackConnector;
    @Element(name = "retries", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean retries;

    public DmConfigDataImportsCapapilities() {
    }
	public final void writeFields(Gson g, JsonWriter w, FieldIdWriter idWriter) throws IOException {
		w.beginObject();
		// Integer is final, so this check always passes and a null capacity still goes out under
		// id 467 through the adapter.
		if ((Object) this != this.capacity) {
			idWriter.writeId(w, 467);
			TypeAdapterLookup.adapterFor(g, Integer.class, this.capacity)
				.write(w, this.capacity);
		}
		// Flags are written directly with JsonWriter.value(Boolean), which emits JSON null for a
		// null flag. For example, an unset retries becomes id 27 followed by null.
		if ((Object) this != this.fallbackConnector) {
			idWriter.writeId(w, 158);
			w.value(this.fallbackConnector);
		}
		// Placed between fallbackConnector and retries, as in the @Order list.
		if ((Object) this != this.connectorTypes) {
			idWriter.writeId(w, 144);
			TypeAdapterLookup.adapterFor(g, DmExportImportConnectors.class, this.connectorTypes)
				.write(w, this.connectorTypes);
		}
		if ((Object) this != this.retries) {
			idWriter.writeId(w, 27);
			w.value(this.retries);
		}
		if ((Object) this != this.delay) {
			idWriter.writeId(w, 30);
			w.value(this.delay);
		}
		if ((Object) this != this.encryption) {
			idWriter.writeId(w, 344);
			w.value(this.encryption);
		}
		if ((Object) this != this.description) {
			idWriter.writeId(w, 394);
			w.value(this.description);
		}
		w.endObject();
	}

	public final void readFields(Gson g, JsonReader r, FieldIdReader idReader) throws IOException {
		r.beginObject();
		while (r.hasNext()) {
			// Any id order is accepted. A missing id keeps the field's current value, and a
			// repeated one overwrites it.
			int i = idReader.readId(r);
			boolean isNotNull = r.peek() != JsonToken.NULL;
			// Each case id must equal the one used in writeFields for the same field, or values
			// are misplaced or skipped.
			switch(i) {
			case 30:
				if (isNotNull) {
					delay = g.getAdapter(Boolean.class)
						.read(r);
				} else {
					delay = null;
					r.nextNull();
				}
				break;
			case 27:
				if (isNotNull) {
					retries = g.getAdapter(Boolean.class)
						.read(r);
				} else {
					retries = null;
					r.nextNull();
				}
				break;
			case 144:
				// Read with Gson's adapter for DmExportImportConnectors, the class
				// TypeAdapterLookup resolves when writing.
				if (isNotNull) {
					connectorTypes = g.getAdapter(DmExportImportConnectors.class)
						.read(r);
				} else {
					connectorTypes = null;
					r.nextNull();
				}
				break;
			case 344:
				if (isNotNull) {
					encryption = g.getAdapter(Boolean.class)
						.read(r);
				} else {
					encryption = null;
					r.nextNull();
				}
				break;
			case 394:
				if (isNotNull) {
					description = g.getAdapter(Boolean.class)
						.read(r);
				} else {
					description = null;
					r.nextNull();
				}
				break;
			case 467:
				if (isNotNull) {
					capacity = g.getAdapter(Integer.class)
						.read(r);
				} else {
					capacity = null;
					r.nextNull();
				}
				break;
			case 158:
				if (isNotNull) {
					fallbackConnector = g.getAdapter(Boolean.class)
						.read(r);
				} else {
					fallbackConnector = null;
					r.nextNull();
				}
				break;
			default:
				// An unknown id is skipped with its whole value, including any nested object or
				// array, so reading continues.
				r.skipValue();
				break;
			}
		}
		r.endObject();
	}


    public Integer getCapacity() {
        return capacity;
    }

    public DmExportImportConnectors getConnectorTypes() {
        return connectorTypes;
    }

    public Boolean getDelay() {
        return delay;
    }

    public Boolean getDescription() {
        return description;
    }

    public Boolean getEncryption() {
        return encryption;
    }

    public Boolean getFallbackConnector() {
        return fallbackConnector;
    }

    public Boolean getRetries() {
        return retries;
    }

    public void setCapacity(Integer value) {
        this.capacity = value;
    }

    public void setConnectorTypes(DmExportImportConnectors value) {
        this.connectorTypes = value;
    }

    public void setDelay(Boolean value) {
        this.delay = value;
    }

    public void setDescription(Boolean value) {
        this.description = value;
    }

    public void setEncryption(Boolean value) {
        this.encryption = value;
    }

    public void setFallbackConnector(Boolean value) {
        this.fallbackConnector = value;
    }

    public void setRetries(Boolean value) {
        this.retries = value;
    }

}
