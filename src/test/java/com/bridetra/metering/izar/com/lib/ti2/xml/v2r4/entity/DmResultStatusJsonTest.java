package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.codec.ActivationParameters;
import app.codec.MapItemConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

/** A TI2 entity is written as JSON by its field ids and read back through the same table. */
public class DmResultStatusJsonTest {

    private final ActivationParameters names = new ActivationParameters();
    private final MapItemConverter values = new MapItemConverter();
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DmResultCode.class, new DmResultCodeTypeAdapter(null, names, values)).create();

    private DmResultStatus read(String json) throws Exception {
        DmResultStatus status = new DmResultStatus();
        status.fromJson(gson, new JsonReader(new StringReader(json)), names);
        return status;
    }

    @Test
    public void statusRoundTripsThroughItsFieldIds() throws Exception {
        DmResultStatus status = new DmResultStatus();
        status.setCode(DmResultCode.BUSY);
        status.setMessage("try later");
        StringWriter json = new StringWriter();
        JsonWriter writer = new JsonWriter(json);
        status.toJson(gson, writer, values);
        writer.flush();

        assertEquals("{\"code\":\"BUSY\",\"message\":\"try later\"}", json.toString());
        DmResultStatus back = read(json.toString());
        assertEquals(DmResultCode.BUSY, back.getCode());
        assertEquals("try later", back.getMessage());
    }

    @Test
    public void unknownFieldsAndCodesAreSkipped() throws Exception {
        DmResultStatus back = read("{\"noSuchField\":1,\"code\":\"NO_SUCH_CODE\",\"message\":null}");
        assertNull(back.getCode());
        assertNull(back.getMessage());
    }
}
