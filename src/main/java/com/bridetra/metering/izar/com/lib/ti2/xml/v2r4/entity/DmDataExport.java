package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmExportImportConnector;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

/**
 * XML mapping for a data export definition. The JSON form uses numeric field ids. The cases in
 * readJson are unordered and match by id.
 */
@Root(name="DmDataExport")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"id",
				 "exportType",
				 "exportVersion",  
				 "sourceId", 
				 "timerId", 
				 "timeFrame", 
				 "connectorIdPri",
				 "connectorIdSec", 
				 "connectorType",
				 "retries",
				 "delay",
				 "compression",
				 "encryption",
				 "description"},
	   attributes = {})
public class DmDataExport {
    // The Integer fields may be null even when required is true, e.g. after readJson on input
    // without them. Unboxing such a value to int throws NullPointerException.
    @Element(name = "id", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer id;
    @Element(name = "exportType", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExportType exportType;
    @Element(name = "exportVersion", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String exportVersion;
    @Element(name = "sourceId", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer sourceId;
    @Element(name = "timerId", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer timerId;
    // Optional elements stay null when absent from the XML.
    @Element(name = "timeFrame", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTimeFrame timeFrame;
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
    @Element(name = "compression", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmCompression compression;
    @Element(name = "encryption", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmEncryption encryption;
    @Element(name = "description", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description;

    // The ids written here are 163, 203, 427, 364, 414, 356, 428, 132, 409, 27, 30, 37, 344 and
    // 394. Each must have a matching case in readJson, and no two fields may share one.
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter)
            throws IOException {
        writer.beginObject();
        // These checks never skip a field, so null values are written as well
        if ((Object) this != id) {
            // Integers go through the adapter so that a null id is written as JSON null and read
            // back as null.
            fieldIdWriter.writeId(writer, 163);
            TypeAdapter<java.lang.Integer> x =
                    TypeAdapterLookup.adapterFor(gson, Integer.class, id);
            x.write(writer, id);
        }
        if ((Object) this != exportType) {
            fieldIdWriter.writeId(writer, 203);
            TypeAdapter<DmExportType> x =
                    TypeAdapterLookup.adapterFor(gson, DmExportType.class, exportType);
            x.write(writer, exportType);
        }
        if ((Object) this != exportVersion) {
            fieldIdWriter.writeId(writer, 427);
            // exportVersion is written directly as a string. A null value becomes JSON null, which
            // readJson turns back into null.
            writer.value(exportVersion);
        }
        if ((Object) this != sourceId) {
            fieldIdWriter.writeId(writer, 364);
            TypeAdapter<java.lang.Integer> x =
                    TypeAdapterLookup.adapterFor(gson, Integer.class, sourceId);
            x.write(writer, sourceId);
        }
        if ((Object) this != timerId) {
            fieldIdWriter.writeId(writer, 414);
            TypeAdapter<java.lang.Integer> x =
                    TypeAdapterLookup.adapterFor(gson, Integer.class, timerId);
            x.write(writer, timerId);
        }
        if ((Object) this != timeFrame) {
            fieldIdWriter.writeId(writer, 356);
            TypeAdapter<DmTimeFrame> x =
                    TypeAdapterLookup.adapterFor(gson, DmTimeFrame.class, timeFrame);
            x.write(writer, timeFrame);
        }
        if ((Object) this != connectorIdPri) {
            fieldIdWriter.writeId(writer, 428);
            TypeAdapter<java.lang.Integer> x =
                    TypeAdapterLookup.adapterFor(gson, Integer.class, connectorIdPri);
            x.write(writer, connectorIdPri);
        }
        if ((Object) this != connectorIdSec) {
            fieldIdWriter.writeId(writer, 132);
            TypeAdapter<java.lang.Integer> x =
                    TypeAdapterLookup.adapterFor(gson, Integer.class, connectorIdSec);
            x.write(writer, connectorIdSec);
        }
        if ((Object) this != connectorType) {
            fieldIdWriter.writeId(writer, 409);
            TypeAdapter<DmExportImportConnector> x =
                    TypeAdapterLookup.adapterFor(gson, DmExportImportConnector.class, connectorType);
            x.write(writer, connectorType);
        }
        if ((Object) this != retries) {
            fieldIdWriter.writeId(writer, 27);
            TypeAdapter<java.lang.Integer> x =
                    TypeAdapterLookup.adapterFor(gson, Integer.class, retries);
            x.write(writer, retries);
        }
        if ((Object) this != delay) {
            fieldIdWriter.writeId(writer, 30);
            TypeAdapter<java.lang.Integer> x =
                    TypeAdapterLookup.adapterFor(gson, Integer.class, delay);
            x.write(writer, delay);
        }
        if ((Object) this != compression) {
            fieldIdWriter.writeId(writer, 37);
            TypeAdapter<DmCompression> x =
                    TypeAdapterLookup.adapterFor(gson, DmCompression.class, compression);
            x.write(writer, compression);
        }
        if ((Object) this != encryption) {
            fieldIdWriter.writeId(writer, 344);
            TypeAdapter<DmEncryption> x =
                    TypeAdapterLookup.adapterFor(gson, DmEncryption.class, encryption);
            x.write(writer, encryption);
        }
        if ((Object) this != description) {
            fieldIdWriter.writeId(writer, 394);
            // description is written the same way as exportVersion, and both are read back through
            // the string or boolean branch.
            writer.value(description);
        }
        writer.endObject();
    }

    // Fields whose ids are absent keep their previous values. Calling this on a fresh object gives
    // nulls for everything not present.
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIdReader)
            throws IOException {
        reader.beginObject();
        for (; reader.hasNext();) {
            // This local id hides the id field. Inside the loop, the field is reached only through
            // this.id.
            int id = fieldIdReader.readId(reader);
            // This must be taken before a case consumes the value. Afterwards peek would report
            // the next name or the end of the object.
            boolean valueSet =
                    (!JsonToken.NULL.equals(reader.peek()));
            switch (id) {
                case 132: {
                    if (valueSet) {
                        // With Gson's built-in Integer adapter, 5 and "5" both give 5. A value
                        // such as 2147483648 or 1.5 fails with an exception instead of being
                        // truncated.
                        TypeAdapter<java.lang.Integer> x =
                                gson.getAdapter(Integer.class);
                        connectorIdSec =
                                x.read(reader);
                    } else {
                        connectorIdSec =null;
                    }
                    break;
                }
                case 394: {
                    if (valueSet) {
                        // A boolean becomes its text, e.g. true gives "true". A number is returned
                        // by nextString as its text, e.g. 3 gives "3".
                        if (!JsonToken.BOOLEAN.equals(reader.peek())) {
                            description =
                                    reader.nextString();
                        } else {
                            description =
                                            Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        description =null;
                    }
                    break;
                }
                case 30: {
                    if (valueSet) {
                        TypeAdapter<java.lang.Integer> x =
                                gson.getAdapter(Integer.class);
                        delay =
                                x.read(reader);
                    } else {
                        delay =null;
                    }
                    break;
                }
                case 37: {
                    if (valueSet) {
                        TypeAdapter<DmCompression> x =
                                gson.getAdapter(DmCompression.class);
                        compression =
                                x.read(reader);
                    } else {
                        compression =null;
                    }
                    break;
                }
                case 27: {
                    if (valueSet) {
                        TypeAdapter<java.lang.Integer> x =
                                gson.getAdapter(Integer.class);
                        retries =
                                x.read(reader);
                    } else {
                        retries =null;
                    }
                    break;
                }
                case 409: {
                    if (valueSet) {
                        TypeAdapter<DmExportImportConnector> x =
                                gson.getAdapter(DmExportImportConnector.class);
                        connectorType =
                                x.read(reader);
                    } else {
                        connectorType =null;
                    }
                    break;
                }
                case 428: {
                    if (valueSet) {
                        TypeAdapter<java.lang.Integer> x =
                                gson.getAdapter(Integer.class);
                        connectorIdPri =
                                x.read(reader);
                    } else {
                        connectorIdPri =null;
                    }
                    break;
                }
                case 356: {
                    if (valueSet) {
                        TypeAdapter<DmTimeFrame> x =
                                gson.getAdapter(DmTimeFrame.class);
                        timeFrame =
                                x.read(reader);
                    } else {
                        timeFrame =null;
                    }
                    break;
                }
                case 414: {
                    if (valueSet) {
                        TypeAdapter<java.lang.Integer> x =
                                gson.getAdapter(Integer.class);
                        timerId =
                                x.read(reader);
                    } else {
                        timerId =null;
                    }
                    break;
                }
                case 364: {
                    if (valueSet) {
                        TypeAdapter<java.lang.Integer> x =
                                gson.getAdapter(Integer.class);
                        sourceId =
                                x.read(reader);
                    } else {
                        sourceId =null;
                    }
                    break;
                }
                case 427: {
                    if (valueSet) {
                        // exportVersion follows the same rule as description. Any scalar is
                        // accepted and stored as a string.
                        if (!JsonToken.BOOLEAN.equals(reader.peek())) {
                            exportVersion =
                                    reader.nextString();
                        } else {
                            exportVersion =
                                            Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        exportVersion =null;
                    }
                    break;
                }
                case 203: {
                    if (valueSet) {
                        TypeAdapter<DmExportType> x =
                                gson.getAdapter(DmExportType.class);
                        exportType =
                                x.read(reader);
                    } else {
                        exportType =null;
                    }
                    break;
                }
                case 344: {
                    if (valueSet) {
                        TypeAdapter<DmEncryption> x =
                                gson.getAdapter(DmEncryption.class);
                        encryption =
                                x.read(reader);
                    } else {
                        encryption =null;
                    }
                    break;
                }
                case 163: {
                    if (valueSet) {
                        TypeAdapter<java.lang.Integer> x =
                                gson.getAdapter(Integer.class);
                        // this.id is needed here. Without it, the local field id read above would
                        // be overwritten instead of the field.
                        this.id =
                                x.read(reader);
                    } else {
                        this.id =null;
                    }
                    break;
                }
                // skipValue consumes the value, including a null one. continue therefore has to
                // bypass the nextNull call below.
                default: {
                    reader.skipValue() ;
                    continue;
                }
            }
            // This completes the null branch of the handled cases, which set the field to null
            // without reading the token.
            if (!valueSet) {
                reader.nextNull() ;
            }
        }
        reader.endObject() ;
    }

    /**
     * Gets the value of the compression property.
     * 
     * @return
     *     possible object is
     *     {@link DmCompression }
     *     
     */
    public DmCompression getCompression() {
            return compression;
    }

    /**
     * Gets the value of the connectorIdPri property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getConnectorIdPri() {
            // This may return null, e.g. after readJson on input without id 428, even though the
            // XML marks it required.
            return connectorIdPri;
    }

    /**
     * Gets the value of the connectorIdSec property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getConnectorIdSec() {
            return connectorIdSec;
    }

    /**
     * Gets the value of the connectorType property.
     * 
     * @return
     *     possible object is
     *     {@link DmExportImportConnector }
     *     
     */
    public DmExportImportConnector getConnectorType() {
            return connectorType;
    }

    /**
     * Gets the value of the delay property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDelay() {
            return delay;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
            return description;
    }

    /**
     * Gets the value of the encryption property.
     * 
     * @return
     *     possible object is
     *     {@link DmEncryption }
     *     
     */
    public DmEncryption getEncryption() {
            return encryption;
    }

    /**
     * Gets the value of the exportType property.
     * 
     * @return
     *     possible object is
     *     {@link DmExportType }
     *     
     */
    public DmExportType getExportType() {
            return exportType;
    }

    /**
     * Gets the value of the exportVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExportVersion() {
            return exportVersion;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
            return id;
    }

    /**
     * Gets the value of the retries property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRetries() {
            return retries;
    }

    /**
     * Gets the value of the sourceId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSourceId() {
            return sourceId;
    }

    /**
     * Gets the value of the timeFrame property.
     * 
     * @return
     *     possible object is
     *     {@link DmTimeFrame }
     *     
     */
    public DmTimeFrame getTimeFrame() {
            return timeFrame;
    }

    /**
     * Gets the value of the timerId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTimerId() {
            return timerId;
    }

    /**
     * Sets the value of the compression property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmCompression }
     *     
     */
    public void setCompression(DmCompression value) {
            this.compression = value;
    }

    /**
     * Sets the value of the connectorIdPri property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setConnectorIdPri(Integer value) {
            // There is no range check. Any Integer, including null or a negative number, is stored
            // and written as is.
            this.connectorIdPri = value;
    }

    /**
     * Sets the value of the connectorIdSec property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setConnectorIdSec(Integer value) {
            this.connectorIdSec = value;
    }

    /**
     * Sets the value of the connectorType property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmExportImportConnector }
     *     
     */
    public void setConnectorType(DmExportImportConnector value) {
            this.connectorType = value;
    }

    /**
     * Sets the value of the delay property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDelay(Integer value) {
            this.delay = value;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
            this.description = value;
    }

    /**
     * Sets the value of the encryption property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmEncryption }
     *     
     */
    public void setEncryption(DmEncryption value) {
            this.encryption = value;
    }

    /**
     * Sets the value of the exportType property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmExportType }
     *     
     */
    public void setExportType(DmExportType value) {
            this.exportType = value;
    }

    /**
     * Sets the value of the exportVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExportVersion(String value) {
            this.exportVersion = value;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setId(Integer value) {
            this.id = value;
    }

    /**
     * Sets the value of the retries property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRetries(Integer value) {
            this.retries = value;
    }

    /**
     * Sets the value of the sourceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSourceId(Integer value) {
            this.sourceId = value;
    }

    /**
     * Sets the value of the timeFrame property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmTimeFrame }
     *     
     */
    public void setTimeFrame(DmTimeFrame value) {
            this.timeFrame = value;
    }

    /**
     * Sets the value of the timerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTimerId(Integer value) {
            this.timerId = value;
    }
}
