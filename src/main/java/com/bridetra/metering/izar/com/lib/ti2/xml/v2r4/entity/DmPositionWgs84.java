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

/**
 * A WGS84 position: latitude and longitude in degrees, elevation in metres. Every element is
 * optional, so a missing one stays null. The TI2 versions share this type.
 */
@Root(name = "DmPositionWgs84")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "latitude", "longitude", "elevation" })
public class DmPositionWgs84 {

    private static final int LATITUDE_ID = 339;
    private static final int LONGITUDE_ID = 243;
    private static final int ELEVATION_ID = 279;

    @Element(name = "latitude", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Double latitude;

    @Element(name = "longitude", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Double longitude;

    @Element(name = "elevation", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Double elevation;

    public DmPositionWgs84() {
    }

    public DmPositionWgs84(Double latitude, Double longitude, Double elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getElevation() {
        return elevation;
    }

    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    // Writes the set fields keyed by their field ids; null fields are left out.
    public final void toJson(Gson gson, JsonWriter writer, FieldIdWriter fields) throws IOException {
        writer.beginObject();
        writeDouble(gson, writer, fields, LATITUDE_ID, latitude);
        writeDouble(gson, writer, fields, LONGITUDE_ID, longitude);
        writeDouble(gson, writer, fields, ELEVATION_ID, elevation);
        writer.endObject();
    }

    private static void writeDouble(Gson gson, JsonWriter writer, FieldIdWriter fields, int id, Double value) throws IOException {
        if (value != null) {
            fields.writeFieldId(writer, id);
            TypeAdapterLookup.adapterFor(gson, Double.class, value).write(writer, value);
        }
    }

    // Reads the fields of a JSON object keyed by field ids; unknown ids are skipped and a JSON
    // null clears the field.
    public final void fromJson(Gson gson, JsonReader reader, FieldIdReader fields) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            final int id = fields.readFieldId(reader);
            if (id != LATITUDE_ID && id != LONGITUDE_ID && id != ELEVATION_ID) {
                reader.skipValue();
                continue;
            }
            Double value = null;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                value = gson.getAdapter(Double.class).read(reader);
            }
            if (id == LATITUDE_ID) {
                latitude = value;
            } else if (id == LONGITUDE_ID) {
                longitude = value;
            } else {
                elevation = value;
            }
        }
        reader.endObject();
    }
}
