/*
 * Maps JSON text onto a given class with the Gson copy shaded into Nimbus JOSE. Each fromJson2
 * call builds a fresh Gson whose date pattern expects a literal Z after the seconds, so no parser
 * is shared between calls.
 */
package com.bridetra.metering.izar.license.lic.json;

import com.nimbusds.jose.shaded.gson.Gson;
import com.nimbusds.jose.shaded.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class JsonMapper {

  private static TimeZone utcZone = TimeZone.getTimeZone("UTC");

  public static final JsonMapper instance = new JsonMapper();

  private final DateFormat dateFormat;

  private JsonMapper() {
    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    dateFormat.setTimeZone(utcZone);
  }

  public static <T> T fromJson2(final String json, final Class<T> type) {
    Gson gson = (new GsonBuilder()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create();

    return gson.fromJson(json, type);
  }

}
