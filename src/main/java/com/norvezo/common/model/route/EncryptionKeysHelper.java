/*
 * Reads a JSON document of encryption keys from a stream and inserts each key into the route's key
 * DAO, optionally stamping each one with its download time. The two-argument overloads pass false
 * for that flag. The stream loader clears the route's key cache once all inserts are done, and it
 * logs any failure instead of throwing it.
 */
package com.norvezo.common.model.route;

import app.db.EncryptionKeyEntity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;

public class EncryptionKeysHelper {

    public static void loadRouteKeysToDatabase(InputStream inputStream, Route instance) {
        loadRouteKeysToDatabase(inputStream, instance, false);
    }

    public static void storeEncryptionKeyToDatabase(JsonObject encryptionKey, Route routeInstance) {
        storeEncryptionKeyToDatabase(encryptionKey, routeInstance, false);
    }

    public static void loadRouteKeysToDatabase(InputStream inputStream, Route instance, boolean trackDownloadingKeyTime) {
        try (JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream))) {
            // The cast requires the top-level value to be a JSON object; any other shape throws
            // ClassCastException, which the catch below logs.
            JsonObject obj = (JsonObject) JsonParser.parseReader(jsonReader);
            // If there is no "encryptionKeys" member, get returns null and the call throws, so
            // nothing is inserted and the cache is not cleared.
            JsonArray encryptionKeyList = obj.get("encryptionKeys").getAsJsonArray();
            if (encryptionKeyList.size() > 0) {
                for (int i = 0; i < encryptionKeyList.size(); i++) {
                    JsonObject encryptionKey = (JsonObject) encryptionKeyList.get(i);
                    storeEncryptionKeyToDatabase(encryptionKey, instance, trackDownloadingKeyTime);
                }
            }
            // This runs only when every entry has been parsed and inserted, so cached keys are not
            // reloaded until the new rows exist; any exception skips the clear.
            instance.encryptionKeyCache.clear();
        } catch (Exception e) {
            Route.log.error("Error loading encryption keys", e);
        }
    }

    public static void storeEncryptionKeyToDatabase(JsonObject encryptionKey, Route routeInstance, boolean trackDownloadingKeyTime) {
        // Entries that parseFromJson cannot turn into an entity come back as null and are skipped
        // without logging.
        EncryptionKeyEntity e = EncryptionKeyEntity.Companion.parseFromJson(encryptionKey);
        if (e != null) {
            if (trackDownloadingKeyTime) {
                // The timestamp is set on the entity before the insert, so the stored row carries
                // it.
                e.setDownloadedAt(System.currentTimeMillis());
            }
            routeInstance.encryptionKeyDao.insert(e);
        }
    }
}
