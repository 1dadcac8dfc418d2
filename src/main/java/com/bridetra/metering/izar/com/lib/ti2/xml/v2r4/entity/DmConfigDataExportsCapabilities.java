/*
 * Describes export capabilities: a required capacity, three required nested objects (exportTypes,
 * exportVersions and connectorTypes) and seven optional Boolean flags. writeFields emits the
 * eleven fields in the sequence of the @Order list, each preceded by its numeric id. Nested
 * objects and capacity go through TypeAdapterLookup, while the flags go straight to JsonWriter.
 * readFields takes the ids in any order, so every id must match between the two methods. The ids
 * 467, 158, 144, 27, 30, 344 and 394 are also used for the fields of the same names in
 * DmConfigDataImportsCapapilities.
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

@Root(name = "DmConfigDataExportsCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity", "exportTypes", "exportVersions", "timeFrame", "fallbackConnector", "connectorTypes", "retries", "delay", "compression", "encryption", "description"}, attributes = {})
public class DmConfigDataExportsCapabilities {

    // Boxed so that null can stand for an absent value. readFields sets null when the JSON value
    // is null.
    @Element(name = "capacity", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer capacity;
    @Element(name = "compression", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean compression;
    // Nested object, also serialized as its own JSON object through the adapter that
    // TypeAdapterLookup finds for DmExportImportConnectors.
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
    @Element(name = "exportTypes", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExportTypes exportTypes;
    @Element(name = "exportVersions", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExportVersions exportVersions;
    @Element(name = "fallbackConnector", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean fallbackConnector;
    @Element(name = "retries", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean retries;
    @Element(name = "timeFrame", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean timeFrame;

    public DmConfigDataExportsCapabilities() {
    }
	public final void writeFields(Gson g, JsonWriter w, FieldIdWriter idWriter) throws IOException {
		w.beginObject();
		// Integer is final, so the field can never be this object and the guard always passes. A
		// null capacity is still written under id 467 and left to the adapter.
		if ((Object) this != this.capacity) {
			idWriter.writeId(w, 467);
			TypeAdapterLookup.adapterFor(g, Integer.class, this.capacity)
				.write(w, this.capacity);
		}
		// exportTypes and exportVersions come right after capacity, matching the @Order list. Ids
		// 518 and 352 must equal the ones in the readFields switch.
		if ((Object) this != this.exportTypes) {
			idWriter.writeId(w, 518);
			TypeAdapterLookup.adapterFor(g, DmExportTypes.class, this.exportTypes)
				.write(w, this.exportTypes);
		}
		if ((Object) this != this.exportVersions) {
			idWriter.writeId(w, 352);
			TypeAdapterLookup.adapterFor(g, DmExportVersions.class, this.exportVersions)
				.write(w, this.exportVersions);
		}
		// Flags bypass the adapter lookup. JsonWriter.value(Boolean) writes true, false or JSON
		// null, so, for example, an unset timeFrame becomes id 356 followed by null.
		if ((Object) this != this.timeFrame) {
			idWriter.writeId(w, 356);
			w.value(this.timeFrame);
		}
		if ((Object) this != this.fallbackConnector) {
			idWriter.writeId(w, 158);
			w.value(this.fallbackConnector);
		}
		// Written after fallbackConnector and before retries, as the @Order list places
		// connectorTypes between them.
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
		if ((Object) this != this.compression) {
			idWriter.writeId(w, 37);
			w.value(this.compression);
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
			// Ids arrive in whatever order the writer used. A repeated id overwrites the earlier
			// value, and an id that never appears leaves its field unchanged.
			int i = idReader.readId(r);
			boolean isNotNull = r.peek() != JsonToken.NULL;
			// Case order does not matter. Each case must keep the same id as the matching
			// writeFields call, or the value goes to another field or is skipped as unknown.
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
			case 37:
				if (isNotNull) {
					compression = g.getAdapter(Boolean.class)
						.read(r);
				} else {
					compression = null;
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
				// Nested objects are read with Gson's adapter for the class, the same type that
				// TypeAdapterLookup gets when writing.
				if (isNotNull) {
					connectorTypes = g.getAdapter(DmExportImportConnectors.class)
						.read(r);
				} else {
					connectorTypes = null;
					r.nextNull();
				}
				break;
			case 352:
				if (isNotNull) {
					exportVersions = g.getAdapter(DmExportVersions.class)
						.read(r);
				} else {
					exportVersions = null;
					r.nextNull();
				}
				break;
			case 356:
				if (isNotNull) {
					timeFrame = g.getAdapter(Boolean.class)
						.read(r);
				} else {
					timeFrame = null;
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
			case 518:
				if (isNotNull) {
					exportTypes = g.getAdapter(DmExportTypes.class)
						.read(r);
				} else {
					exportTypes = null;
					r.nextNull();
				}
				break;
			// Skips an unknown id together with its complete value, so fields not listed here do
			// not stop the loop.
			default:
				r.skipValue();
				break;
			}
		}
		r.endObject();
	}


    public Integer getCapacity() {
        return capacity;
    }

    public Boolean getCompression() {
        return compression;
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

    public DmExportTypes getExportTypes() {
        return exportTypes;
    }

    public DmExportVersions getExportVersions() {
        return exportVersions;
    }

    public Boolean getFallbackConnector() {
        return fallbackConnector;
    }

    public Boolean getRetries() {
        return retries;
    }

    public Boolean getTimeFrame() {
        return timeFrame;
    }

    public void setCapacity(Integer value) {
        this.capacity = value;
    }

    public void setCompression(Boolean value) {
        this.compression = value;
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

    public void setExportTypes(DmExportTypes value) {
        this.exportTypes = value;
    }

    public void setExportVersions(DmExportVersions value) {
        this.exportVersions = value;
    }

    public void setFallbackConnector(Boolean value) {
        this.fallbackConnector = value;
    }

    public void setRetries(Boolean value) {
        this.retries = value;
    }

    public void setTimeFrame(Boolean value) {
        this.timeFrame = value;
    }

}
