/*
 * Describes a feature as a device action paired with a role and an optional data set, mapped to
 * XML by Simple XML annotations and to JSON by Gson streaming code that keys each member by a
 * numeric id. writeJson writes the members in the @Order sequence under ids 167, 42 and 348, and
 * readJson maps those same ids back onto the fields in whatever order they arrive. The action and
 * role types come from the v2r2 and v2r3 entity packages and are reused here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceActionId;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "deviceAction", "role", "dataSet", }, attributes = {})
@Root(name = "DmFeature")
public class DmFeature {

    // Required in XML, so Simple XML treats a missing deviceAction element as an error; readJson
    // has no such check and leaves the field null when id 167 is absent.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (true), name = "deviceAction")
    private DmDeviceActionId deviceAction;

    // Also required in XML; in JSON it comes under id 42.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (true), name = "role")
    private DmRole role;

    // Optional in XML, so getDataSet may return null even after a successful XML read.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(required = (false), name = "dataSet")
    private DmDataSet dataSet;

    public DmDataSet getDataSet() {
        return this.dataSet;
    }

    public DmDeviceActionId getDeviceAction() {
        return this.deviceAction;
    }

    public DmRole getRole() {
        return this.role;
    }

    public void setDataSet(final DmDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setDeviceAction(final DmDeviceActionId deviceAction) {
        this.deviceAction = deviceAction;
    }

    public void setRole(final DmRole role) {
        this.role = role;
    }

    // The identity checks are always true, so every field is written even when null.
    public final void writeJson(Gson paramGson, JsonWriter paramJsonWriter,
                                FieldIdWriter paramFieldIdWriter) throws IOException {
        // Each member is written as its id key followed by the value from an adapter picked for
        // the class literal and the current value.
        paramJsonWriter.beginObject();
        if ((Object) this != deviceAction) {
            // Id 167 must match the case that reads deviceAction back in readJson.
            paramFieldIdWriter.writeId(paramJsonWriter, 167);
            Class<DmDeviceActionId> cls = DmDeviceActionId.class;
            DmDeviceActionId value = deviceAction;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        if ((Object) this != role) {
            paramFieldIdWriter.writeId(paramJsonWriter, 42);
            Class<DmRole> cls = DmRole.class;
            DmRole value = role;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        if ((Object) this != dataSet) {
            // Id 348 pairs with the dataSet case in readJson.
            paramFieldIdWriter.writeId(paramJsonWriter, 348);
            Class<DmDataSet> cls = DmDataSet.class;
            DmDataSet value = dataSet;
            TypeAdapterLookup.adapterFor(paramGson, cls, value).write(paramJsonWriter, value);
        }
        paramJsonWriter.endObject();
    }

    // Fills the fields from a JSON object produced by writeJson; fields whose ids are missing keep
    // their previous values, since the method only assigns fields whose id appears.
    public final void readJson(Gson paramGson, JsonReader paramJsonReader,
                               FieldIdReader paramFieldIdReader) throws IOException {
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext()) {
            int fieldId = paramFieldIdReader.readId(paramJsonReader);
            // The key has already been consumed here, so the peek sees the value token and decides
            // between adapter read and explicit null.
            boolean notNull = paramJsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                default:
                    // Members with unknown ids are skipped so input with extra members still
                    // reads.
                    paramJsonReader.skipValue();
                    continue;
                // The cases appear in a different order from the writer; this is harmless because
                // dispatch is by id alone.
                case 348:
                    if (notNull) {
                        dataSet = paramGson.getAdapter(DmDataSet.class)
                                                       .read(paramJsonReader);
                        continue;
                    } else {
                        dataSet = null;
                        // nextNull is needed to step past the null; leaving it would put the loop
                        // on a value token where a key is expected.
                        paramJsonReader.nextNull();
                    }
                    // After the null branch, break leaves the switch and the loop carries on, just
                    // as continue does in the other branch.
                    break;
                case 167:
                    if (notNull) {
                        deviceAction = paramGson.getAdapter(DmDeviceActionId.class)
                                                                       .read(paramJsonReader);
                        continue;
                    } else {
                        deviceAction = null;
                        paramJsonReader.nextNull();
                    }
                    break;
                case 42:
                    if (notNull) {
                        // Role is read with the Gson adapter for the DmRole class, the same class
                        // writeJson passes for id 42.
                        role = paramGson.getAdapter(DmRole.class)
                                                     .read(paramJsonReader);
                        continue;
                    } else {
                        role = null;
                        paramJsonReader.nextNull();
                    }
                    break;
            }
        }
        paramJsonReader.endObject();
    }
}
