/*
 * Models one DmMeterData record of twelve fields and maps it to XML through the Simple framework
 * annotations, where mb, ra, custom and gpsPosition are child elements and the rest are
 * attributes. writeJson and readJson map the same record to JSON. JSON members are keyed by
 * numeric ids from FieldIdWriter, and writeJson emits them in the @Order sequence, elements first.
 * readJson switches on the id from FieldIdReader, so the two methods must keep the same id for
 * each field. Strings are handled directly on the reader, while numbers, the nested objects and
 * the recType and raType values go through Gson adapters.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmReceptionValueType;
import com.google.gson.Gson;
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

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"time", "moduleId", "deviceId", "recVal", "recType", "raType", "alm", "pos"}, elements = {"mb", "ra", "custom", "gpsPosition"})
@Root(name = "DmMeterData")
public class DmMeterData {
    @Attribute(name = "alm", required = false)
    private String alm;
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "custom", required = false)
    private DmCustomMeterData custom;
    @Attribute(name = "deviceId", required = false)
    private String deviceId;
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "gpsPosition", required = false)
    private DmPositionWgs84 gpsPosition;
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "mb", required = false)
    private String mb;
    // Uses JSON id 478, the same id DmModule gives its moduleId field.
    @Attribute(name = "moduleId", required = false)
    private Integer moduleId;
    @Attribute(name = "pos", required = false)
    private Integer pos;
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "ra", required = false)
    private String ra;
    // JSON id 308, converted in both directions through Gson's adapter for DmTelegramTransferType.
    @Attribute(name = "raType", required = false)
    private DmTelegramTransferType raType;
    // Its type comes from the v2r3 entity package, and JSON reads and writes it through Gson's
    // adapter for that type.
    @Attribute(name = "recType", required = false)
    private DmReceptionValueType recType;
    @Attribute(name = "recVal", required = false)
    private Double recVal;
    // The only field marked required in XML: Simple fails on a DmMeterData without time, but
    // readJson leaves time unchanged when id 421 is missing.
    @Attribute(name = "time", required = true)
    private String time;

    // The field checks are always true, so every field is written even when null.
    public final void writeJson(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException {
        jsonWriter.beginObject();
        // Child elements come first, in the @Order sequence mb, ra, custom, gpsPosition, with ids
        // 228, 328, 138 and 96.
        if (this != (Object) this.mb) {
            fieldIdWriter.writeId(jsonWriter, 228);
            jsonWriter.value(this.mb);
        }
        if (this != (Object) this.ra) {
            fieldIdWriter.writeId(jsonWriter, 328);
            jsonWriter.value(this.ra);
        }
        // Nested objects are passed to the adapter TypeAdapterLookup returns for the declared
        // class and current value, rather than being written member by member here.
        if (this != (Object) this.custom) {
            fieldIdWriter.writeId(jsonWriter, 138);
            DmCustomMeterData dmCustomMeterData = this.custom;
            TypeAdapterLookup.adapterFor(gson, DmCustomMeterData.class, dmCustomMeterData).write(jsonWriter, dmCustomMeterData);
        }
        if (this != (Object) this.gpsPosition) {
            fieldIdWriter.writeId(jsonWriter, 96);
            DmPositionWgs84 dmPositionWgs84 = this.gpsPosition;
            TypeAdapterLookup.adapterFor(gson, DmPositionWgs84.class, dmPositionWgs84).write(jsonWriter, dmPositionWgs84);
        }
        // Attributes follow in @Order sequence, starting with time. String attributes go straight
        // to jsonWriter.value, while boxed numbers and the two typed attributes go through
        // looked-up adapters.
        if (this != (Object) this.time) {
            fieldIdWriter.writeId(jsonWriter, 421);
            jsonWriter.value(this.time);
        }
        if (this != (Object) this.moduleId) {
            fieldIdWriter.writeId(jsonWriter, 478);
            Integer moduleId = this.moduleId;
            TypeAdapterLookup.adapterFor(gson, Integer.class, moduleId).write(jsonWriter, moduleId);
        }
        if (this != (Object) this.deviceId) {
            fieldIdWriter.writeId(jsonWriter, 5);
            jsonWriter.value(this.deviceId);
        }
        if (this != (Object) this.recVal) {
            fieldIdWriter.writeId(jsonWriter, 34);
            Double recVal = this.recVal;
            TypeAdapterLookup.adapterFor(gson, Double.class, recVal).write(jsonWriter, recVal);
        }
        if (this != (Object) this.recType) {
            fieldIdWriter.writeId(jsonWriter, 501);
            DmReceptionValueType dmReceptionValueType = this.recType;
            TypeAdapterLookup.adapterFor(gson, DmReceptionValueType.class, dmReceptionValueType).write(jsonWriter, dmReceptionValueType);
        }
        if (this != (Object) this.raType) {
            fieldIdWriter.writeId(jsonWriter, 308);
            DmTelegramTransferType dmTelegramTransferType = this.raType;
            TypeAdapterLookup.adapterFor(gson, DmTelegramTransferType.class, dmTelegramTransferType).write(jsonWriter, dmTelegramTransferType);
        }
        if (this != (Object) this.alm) {
            fieldIdWriter.writeId(jsonWriter, 249);
            jsonWriter.value(this.alm);
        }
        if (this != (Object) this.pos) {
            fieldIdWriter.writeId(jsonWriter, 345);
            Integer pos = this.pos;
            TypeAdapterLookup.adapterFor(gson, Integer.class, pos).write(jsonWriter, pos);
        }
        jsonWriter.endObject();
    }

    public final void readJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        boolean hasValue;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readId = fieldIdReader.readId(jsonReader);
            // hasValue records whether this member is a JSON null before any branch consumes it,
            // and each case uses it to choose between decoding and nextNull.
            if (jsonReader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            // Case labels run in ascending id order, which is independent of the order in which
            // members arrive. A repeated id overwrites the earlier value.
            switch (readId) {
                case 5:
                    if (hasValue) {
                        // Booleans become "true" or "false". nextString also returns a number as
                        // its text, so 42 is stored as "42", and it throws on an object or array.
                        this.deviceId = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        this.deviceId = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 34:
                    if (hasValue) {
                        // Decoded by the adapter this Gson instance holds for Double, so that
                        // adapter's number handling applies here.
                        this.recVal = gson.getAdapter(Double.class).read(jsonReader);
                        break;
                    } else {
                        this.recVal = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 96:
                    if (hasValue) {
                        // Nested objects are decoded by Gson's adapter for their class. That
                        // adapter must consume the whole sub-object so the loop resumes at the
                        // next id.
                        this.gpsPosition = gson.getAdapter(DmPositionWgs84.class).read(jsonReader);
                        break;
                    } else {
                        // A JSON null clears the field, and nextNull consumes it so the next
                        // readId starts on a member name.
                        this.gpsPosition = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 138:
                    if (hasValue) {
                        this.custom = gson.getAdapter(DmCustomMeterData.class).read(jsonReader);
                        break;
                    } else {
                        this.custom = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 228:
                    if (hasValue) {
                        this.mb = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        this.mb = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 249:
                    if (hasValue) {
                        this.alm = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        this.alm = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 308:
                    if (hasValue) {
                        this.raType = gson.getAdapter(DmTelegramTransferType.class).read(jsonReader);
                        break;
                    } else {
                        this.raType = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 328:
                    if (hasValue) {
                        this.ra = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        this.ra = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 345:
                    if (hasValue) {
                        // pos and moduleId both decode through the Integer adapter, and a JSON
                        // null leaves them null rather than zero.
                        this.pos = gson.getAdapter(Integer.class).read(jsonReader);
                        break;
                    } else {
                        this.pos = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 421:
                    if (hasValue) {
                        // time is read like the other strings, with no format check, so a boolean
                        // here would be stored as "true" or "false".
                        this.time = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        this.time = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 478:
                    if (hasValue) {
                        this.moduleId = gson.getAdapter(Integer.class).read(jsonReader);
                        break;
                    } else {
                        this.moduleId = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 501:
                    if (hasValue) {
                        this.recType = gson.getAdapter(DmReceptionValueType.class).read(jsonReader);
                        break;
                    } else {
                        this.recType = null;
                        jsonReader.nextNull();
                        break;
                    }
                // Unknown ids are skipped, value and all, so JSON with extra members still reads.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject needs every member consumed, which the switch ensures by reading, nulling or
        // skipping each value.
        jsonReader.endObject();
    }

    // Getters return the raw fields. Absent values come back null, and unboxing getModuleId,
    // getPos or getRecVal into a primitive then throws NullPointerException.
    public String getAlm() {
        return this.alm;
    }

    public DmCustomMeterData getCustom() {
        return this.custom;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public DmPositionWgs84 getGpsPosition() {
        return this.gpsPosition;
    }

    public String getMb() {
        return this.mb;
    }

    public Integer getModuleId() {
        return this.moduleId;
    }

    public Integer getPos() {
        return this.pos;
    }

    public String getRa() {
        return this.ra;
    }

    public DmTelegramTransferType getRaType() {
        return this.raType;
    }

    public DmReceptionValueType getRecType() {
        return this.recType;
    }

    public Double getRecVal() {
        return this.recVal;
    }

    public String getTime() {
        return this.time;
    }

    public void setAlm(String alm) {
        this.alm = alm;
    }

    // Setters store the given reference without copying or checking it, and null clears the field.
    public void setCustom(DmCustomMeterData dmCustomMeterData) {
        this.custom = dmCustomMeterData;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGpsPosition(DmPositionWgs84 dmPositionWgs84) {
        this.gpsPosition = dmPositionWgs84;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    public void setRa(String ra) {
        this.ra = ra;
    }

    public void setRaType(DmTelegramTransferType dmTelegramTransferType) {
        this.raType = dmTelegramTransferType;
    }

    public void setRecType(DmReceptionValueType dmReceptionValueType) {
        this.recType = dmReceptionValueType;
    }

    public void setRecVal(Double recVal) {
        this.recVal = recVal;
    }

    // setTime(null) leaves an object missing the one attribute its XML mapping marks required.
    public void setTime(String time) {
        this.time = time;
    }
}
