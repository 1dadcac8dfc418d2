/*
 * Holds the values of a DmInfo XML element, eight attributes and five child elements, all Strings
 * except the Integer temperature, and converts them to and from a compact JSON object in which
 * each property is keyed by a numeric field id instead of its name. Simple XML maps the annotated
 * fields, while writeJson and readJson are the Gson codecs: they take a Gson instance for adapters
 * and a FieldIdWriter or FieldIdReader that puts or takes the ids. Both codecs must agree on the
 * id of every field, because writeJson emits an id before each value and readJson switches on that
 * same id to decide which field to fill. The accessors only get and set fields, so the object is
 * mutable and does no validation of its own.
 */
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

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"typeDescription", "customizedName", "hardwareVersion", "softwareVersion", "serialNo"}, attributes = {"time",
        "src", "srcType", "messageUID", "temperature", "wayOfLife", "target", "communicationUID"})
@Root(name = "DmInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmInfo {

    // time, src and srcType are required, so Simple XML fails to read a DmInfo element that lacks
    // any of them. readJson enforces nothing of the kind, so after a JSON read these fields can
    // still be null.
    @Attribute(required = true, name = "time")
    private String time;

    @Attribute(required = true, name = "src")
    private String src;

    @Attribute(required = true, name = "srcType")
    private String srcType;

    // The remaining attributes are optional and stay null when they are absent from the XML.
    @Attribute(required = false, name = "messageUID")
    private String messageUID;

    // temperature is the only non-String attribute. Simple XML converts the attribute text to an
    // Integer, so non-numeric text fails parsing.
    @Attribute(required = false, name = "temperature")
    private Integer temperature;

    @Attribute(required = false, name = "wayOfLife")
    private String wayOfLife;

    @Attribute(required = false, name = "target")
    private String target;

    @Attribute(required = false, name = "communicationUID")
    private String communicationUID;

    // All five child elements are optional and repeat the root's namespace reference, so each is
    // written as a qualified element in the same namespace as DmInfo.
    @Element(required = false, name = "typeDescription")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String typeDescription;

    @Element(required = false, name = "customizedName")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String customizedName;

    @Element(required = false, name = "hardwareVersion")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String hardwareVersion;

    @Element(required = false, name = "softwareVersion")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String softwareVersion;

    @Element(required = false, name = "serialNo")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String serialNo;


    // The accessors read and write fields directly, with no checks. A setter may store null, and
    // writeJson then still passes that null on to the writer.
    public String getCommunicationUID() {
        return communicationUID;
    }

    public String getCustomizedName() {
        return customizedName;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getMessageUID() {
        return messageUID;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcType() {
        return srcType;
    }

    public String getTarget() {
        return target;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public String getWayOfLife() {
        return wayOfLife;
    }

    public void setCommunicationUID(String communicationUID) {

        this.communicationUID = communicationUID;
    }

    public void setCustomizedName(String customizedName) {

        this.customizedName = customizedName;
    }

    public void setHardwareVersion(String hardwareVersion) {

        this.hardwareVersion = hardwareVersion;
    }

    public void setMessageUID(String messageUID) {

        this.messageUID = messageUID;
    }

    public void setSerialNo(String serialNo) {

        this.serialNo = serialNo;
    }

    public void setSoftwareVersion(String softwareVersion) {

        this.softwareVersion = softwareVersion;
    }

    public void setSrc(String src) {

        this.src = src;
    }

    public void setSrcType(String srcType) {

        this.srcType = srcType;
    }

    public void setTarget(String target) {

        this.target = target;
    }

    public void setTemperature(Integer temperature) {

        this.temperature = temperature;
    }

    public void setTime(String time) {

        this.time = time;
    }

    public void setTypeDescription(String typeDescription) {

        this.typeDescription = typeDescription;
    }

    public void setWayOfLife(String wayOfLife) {

        this.wayOfLife = wayOfLife;
    }

    /**********************
     * Gson Codecs
     **********************/

// writeJson

    public final void writeJson(final Gson mainGson, final JsonWriter writer, final FieldIdWriter idWriter) throws IOException {
        // Writes one JSON object in which each value is preceded by an id from idWriter rather
        // than by the field name. The ids are fixed per field and must match the cases in
        // readJson: for example, typeDescription goes out under 20 and is read back by case 20.
        writer.beginObject();

        // every field is written unless it refers to this object itself
        if ((Object) this != this.typeDescription) {
            // The guard compares references only and does not test for null, so a null
            // typeDescription still has its id written, followed by a null value.
            idWriter.writeFieldId(writer, 20);
            writer.value(this.typeDescription);
        }
        if ((Object) this != this.customizedName) {
            idWriter.writeFieldId(writer, 223);
            writer.value(this.customizedName);
        }
        if ((Object) this != this.hardwareVersion) {
            idWriter.writeFieldId(writer, 476);
            writer.value(this.hardwareVersion);
        }
        if ((Object) this != this.softwareVersion) {
            idWriter.writeFieldId(writer, 456);
            writer.value(this.softwareVersion);
        }
        if ((Object) this != this.serialNo) {
            idWriter.writeFieldId(writer, 520);
            writer.value(this.serialNo);
        }
        // The attributes follow from here, in the @Order attribute sequence, starting with time
        // under id 421.
        if ((Object) this != this.time) {
            idWriter.writeFieldId(writer, 421);
            writer.value(this.time);
        }
        if ((Object) this != this.src) {
            idWriter.writeFieldId(writer, 282);
            writer.value(this.src);
        }
        if ((Object) this != this.srcType) {
            idWriter.writeFieldId(writer, 109);
            writer.value(this.srcType);
        }
        if ((Object) this != this.messageUID) {
            idWriter.writeFieldId(writer, 289);
            writer.value(this.messageUID);
        }
        if ((Object) this != this.temperature) {
            idWriter.writeFieldId(writer, 346);
            // Unlike the String fields, temperature is not written with writer.value. It goes
            // through a TypeAdapter that TypeAdapterLookup picks from mainGson, the declared
            // Integer type and the current value, which may be null.
            final TypeAdapter<Integer> typeAdapter = TypeAdapterLookup
                    .adapterFor(mainGson, Integer.class, this.temperature);
            typeAdapter.write(writer, this.temperature);
        }
        if ((Object) this != this.wayOfLife) {
            idWriter.writeFieldId(writer, 114);
            writer.value(this.wayOfLife);
        }
        if ((Object) this != this.target) {
            idWriter.writeFieldId(writer, 415);
            writer.value(this.target);
        }
        if ((Object) this != this.communicationUID) {
            idWriter.writeFieldId(writer, 486);
            writer.value(this.communicationUID);
        }
        writer.endObject();
    }


// readJson

    public final void readJson(final Gson mainGson, final JsonReader reader, final FieldIdReader idReader) throws IOException {
        // Fills this existing instance from a JSON object in the form writeJson produces. A field
        // whose id is absent keeps whatever value it had before the call, and if an id appears
        // twice the later value wins.
        reader.beginObject();
        // hasNext turns false at the closing brace, so an empty object {} leaves every field
        // unchanged.
        while (reader.hasNext()) {
            // readFieldId must leave the reader positioned on the property's value, because the
            // peek below classifies that value.
            final int fieldId = idReader.readFieldId(reader);
            // isNull is taken once, so each case can either consume the null token with nextNull
            // or parse a real value. Calling nextString on a null token would throw.
            boolean isNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                case 20: /* typeDescription */
                    if (!isNull) {
                        // String fields accept string and number tokens through nextString, which
                        // returns a number in its textual form. Boolean tokens are turned into
                        // text, so a JSON value true is stored as the string "true". An object or
                        // array token makes nextString throw.
                        this.typeDescription = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        // An explicit JSON null clears the field, unlike an absent id, which
                        // leaves the old value in place.
                        this.typeDescription = null;
                        reader.nextNull();
                        break;
                    }
                case 223: /* customizedName */
                    if (!isNull) {
                        this.customizedName = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        this.customizedName = null;
                        reader.nextNull();
                        break;
                    }
                case 476: /* hardwareVersion */
                    if (!isNull) {
                        this.hardwareVersion = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        this.hardwareVersion = null;
                        reader.nextNull();
                        break;
                    }
                case 456: /* softwareVersion */
                    if (!isNull) {
                        this.softwareVersion = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        this.softwareVersion = null;
                        reader.nextNull();
                        break;
                    }
                case 520: /* serialNo */
                    if (!isNull) {
                        this.serialNo = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        this.serialNo = null;
                        reader.nextNull();
                        break;
                    }
                // time, src and srcType are read like the optional strings, so a JSON null is
                // accepted for them here.
                case 421: /* time */
                    if (!isNull) {
                        this.time = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.time = null;
                        reader.nextNull();
                        break;
                    }
                case 282: /* src */
                    if (!isNull) {
                        this.src = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.src = null;
                        reader.nextNull();
                        break;
                    }
                case 109: /* srcType */
                    if (!isNull) {
                        this.srcType = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.srcType = null;
                        reader.nextNull();
                        break;
                    }
                case 289: /* messageUID */
                    if (!isNull) {
                        this.messageUID = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        this.messageUID = null;
                        reader.nextNull();
                        break;
                    }
                case 346: /* temperature */
                    if (!isNull) {
                        // temperature is parsed with mainGson's own Integer adapter, not through
                        // the TypeAdapterLookup used on writing. A value of 21 is stored as
                        // Integer 21, while non-integer text or a number beyond int range makes
                        // the read throw.
                        final TypeAdapter<Integer> typeAdapter = mainGson
                                .getAdapter(Integer.class);
                        this.temperature = typeAdapter.read(reader);
                        break;
                    } else {
                        this.temperature = null;
                        reader.nextNull();
                        break;
                    }
                case 114: /* wayOfLife */
                    if (!isNull) {
                        this.wayOfLife = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.wayOfLife = null;
                        reader.nextNull();
                        break;
                    }
                case 415: /* target */
                    if (!isNull) {
                        this.target = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        this.target = null;
                        reader.nextNull();
                        break;
                    }
                case 486: /* communicationUID */
                    if (!isNull) {
                        this.communicationUID = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader
                                .nextBoolean());
                        break;
                    } else {
                        this.communicationUID = null;
                        reader.nextNull();
                        break;
                    }
                default:
                    // Unknown ids are skipped together with their whole value, so the loop stays
                    // aligned on the next property and input that carries ids this class does not
                    // know still reads.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

}
