/*
 * Holds one data-import entry and carries it in two formats. Simple XML maps the annotated fields
 * to namespaced elements. writeJson and readJson stream the same nine fields as JSON whose member
 * names come from numeric field ids. writeJson emits every field in XML element order, and
 * readJson dispatches on the id it reads, so both methods must pair each field with the same
 * number. The getters and setters read and replace the fields directly, with no checks.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmExportImportConnector;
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

/**
 * The Order list fixes the element sequence in XML output. id, timerId, connectorIdPri and
 * connectorType are marked required, so Simple XML rejects XML input that lacks any of them. The
 * other five elements may be absent and then stay null.
 */
@Root(name = "DmDataImport")
@Order(attributes = {}, elements = {"id", "timerId", "connectorIdPri", "connectorIdSec", "connectorType", "retries", "delay", "encryption", "description"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDataImport {

    // In JSON this field uses id 163, the same number DmDataSource uses for its own id.
    @Element(name = "id", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer id;

    @Element(name = "timerId", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer timerId;

    @Element(name = "connectorIdPri", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer connectorIdPri;

    @Element(name = "connectorIdSec", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer connectorIdSec;

    @Element(name = "connectorType", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExportImportConnector connectorType;

    @Element(name = "retries", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer retries;

    @Element(name = "delay", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer delay;

    @Element(name = "encryption", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmEncryption encryption;

    @Element(name = "description", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description;

    /**
     * Writes this object as JSON; the checks below always hold, so null values are written as well.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        // Each field is written under a numeric name from fieldIdWriter, and the same numbers
        // appear as case labels in readJson. If one side is changed without the other, the field
        // falls into the default branch on read and is dropped.
        writer.beginObject();
        if ((Object) this != this.id) {
            fieldIdWriter.writeName(writer, 163);
            // Values go through an adapter from TypeAdapterLookup, which is given the declared
            // class and the current value, while readJson uses gson.getAdapter directly.
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.id).write(writer, this.id);
        }
        if ((Object) this != this.timerId) {
            fieldIdWriter.writeName(writer, 414);
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.timerId).write(writer, this.timerId);
        }
        if ((Object) this != this.connectorIdPri) {
            fieldIdWriter.writeName(writer, 428);
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.connectorIdPri).write(writer, this.connectorIdPri);
        }
        if ((Object) this != this.connectorIdSec) {
            fieldIdWriter.writeName(writer, 132);
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.connectorIdSec).write(writer, this.connectorIdSec);
        }
        if ((Object) this != this.connectorType) {
            fieldIdWriter.writeName(writer, 409);
            // connectorType and encryption are nested entity objects, so their adapters write them
            // as nested JSON values rather than scalars.
            TypeAdapterLookup.adapterFor(gson, DmExportImportConnector.class, this.connectorType).write(writer, this.connectorType);
        }
        if ((Object) this != this.retries) {
            fieldIdWriter.writeName(writer, 27);
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.retries).write(writer, this.retries);
        }
        if ((Object) this != this.delay) {
            fieldIdWriter.writeName(writer, 30);
            TypeAdapterLookup.adapterFor(gson, Integer.class, this.delay).write(writer, this.delay);
        }
        if ((Object) this != this.encryption) {
            fieldIdWriter.writeName(writer, 344);
            TypeAdapterLookup.adapterFor(gson, DmEncryption.class, this.encryption).write(writer, this.encryption);
        }
        if ((Object) this != this.description) {
            fieldIdWriter.writeName(writer, 394);
            // description is written straight through JsonWriter.value, which writes a JSON null
            // when the string is null, so no adapter lookup is needed.
            writer.value(this.description);
        }
        writer.endObject();
    }

    /**
     * Reads this object from JSON, skipping unknown fields.
     */
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        // Nothing is reset before the loop. Fields absent from the JSON keep whatever value this
        // object held before the call, and if an id appears twice, the later value overwrites the
        // earlier one.
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            // The name has already been consumed by readFieldId, so this peek sees the field's
            // value token. Peeking here, before any value is read, lets each case choose between
            // reading a value and consuming a null.
            boolean present = reader.peek() != JsonToken.NULL;
            // Cases run in ascending id order, not field order, and are matched by id. For that
            // reason the order of members in the incoming JSON does not matter.
            switch (fieldId) {
                case 27:
                    if (present) {
                        this.retries = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        this.retries = null;
                        // The null must be consumed explicitly. Otherwise the reader would still
                        // sit on the value, and the next loop turn would start on a value instead
                        // of a name.
                        reader.nextNull();
                    }
                    break;
                case 30:
                    if (present) {
                        this.delay = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        this.delay = null;
                        reader.nextNull();
                    }
                    break;
                case 132:
                    if (present) {
                        this.connectorIdSec = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        this.connectorIdSec = null;
                        reader.nextNull();
                    }
                    break;
                case 163:
                    if (present) {
                        this.id = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        this.id = null;
                        reader.nextNull();
                    }
                    break;
                case 344:
                    if (present) {
                        this.encryption = gson.getAdapter(DmEncryption.class).read(reader);
                    } else {
                        this.encryption = null;
                        reader.nextNull();
                    }
                    break;
                case 394:
                    if (present) {
                        // A JSON boolean is stored as its text, so true becomes "true". Other
                        // tokens go to nextString, which returns a number such as 5 as "5" and
                        // throws for an object or array.
                        this.description = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.description = null;
                        reader.nextNull();
                    }
                    break;
                case 409:
                    if (present) {
                        this.connectorType = gson.getAdapter(DmExportImportConnector.class).read(reader);
                    } else {
                        this.connectorType = null;
                        reader.nextNull();
                    }
                    break;
                case 414:
                    if (present) {
                        this.timerId = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        this.timerId = null;
                        reader.nextNull();
                    }
                    break;
                case 428:
                    if (present) {
                        this.connectorIdPri = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        this.connectorIdPri = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // An unknown id has its whole value skipped, including nested objects or
                    // arrays, so the reader stays aligned on the next member name.
                    reader.skipValue();
                    break;
            }
        }
        // The loop ends only when hasNext reports no more members, so the reader is then at the
        // closing brace that endObject expects.
        reader.endObject();
    }

    
 //region getters
    
    /**
     * Get the value of <id> element 
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * Get the value of <timerId> element 
     */
    public Integer getTimerId() {
        return this.timerId;
    }

    /**
     * Get the value of <connectorIdPri> element 
     */
    public Integer getConnectorIdPri() {
        return this.connectorIdPri;
    }

    /**
     * Get the value of <connectorIdSec> element 
     */
    public Integer getConnectorIdSec() {
        return this.connectorIdSec;
    }

    /**
     * Get the value of <connectorType> element 
     */
    public DmExportImportConnector getConnectorType() {
        return this.connectorType;
    }

    /**
     * Get the value of <retries> element 
     */
    public Integer getRetries() {
        return this.retries;
    }

    /**
     * Get the value of <delay> element 
     */
    public Integer getDelay() {
        return this.delay;
    }

    /**
     * Get the value of <encryption> element 
     */
    public DmEncryption getEncryption() {
        return this.encryption;
    }

    /**
     * Get the value of <description> element 
     */
    public String getDescription() {
        return this.description;
    }

    
 //endregion getters

 //region setters

    /**
     * Set the value of <id> element 
     */
    public void setId(final Integer newVal) {
        // The setters accept null for any field, including those marked required in XML, and store
        // the reference as given.
        this.id = newVal;
    }

    /**
     * Set the value of <timerId> element 
     */
    public void setTimerId(final Integer newVal) {
        this.timerId = newVal;
    }

    /**
     * Set the value of <connectorIdPri> element 
     */
    public void setConnectorIdPri(final Integer newVal) {
        this.connectorIdPri = newVal;
    }

    /**
     * Set the value of <connectorIdSec> element 
     */
    public void setConnectorIdSec(final Integer newVal) {
        this.connectorIdSec = newVal;
    }

    /**
     * Set the value of <connectorType> element 
     */
    public void setConnectorType(final DmExportImportConnector newVal) {
        // connectorType uses DmExportImportConnector, imported from the v2r2 entity package, so
        // this v2r4 class shares that type with it.
        this.connectorType = newVal;
    }

    /**
     * Set the value of <retries> element 
     */
    public void setRetries(final Integer newVal) {
        this.retries = newVal;
    }

    /**
     * Set the value of <delay> element 
     */
    public void setDelay(final Integer newVal) {
        this.delay = newVal;
    }

    /**
     * Set the value of <encryption> element 
     */
    public void setEncryption(final DmEncryption newVal) {
        this.encryption = newVal;
    }

    /**
     * Set the value of <description> element 
     */
    public void setDescription(final String newVal) {
        this.description = newVal;
    }

    
 //endregion setters

}
