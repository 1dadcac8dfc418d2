/*
 * Deep-merges Gson JsonObjects. appendToJsonObject merges jo2 into jo1 in place: objects under a
 * shared key are merged recursively through mergeJSONObjects, arrays under a shared key are
 * joined, any other clash keeps jo1's value, and keys found only in jo2 are added.
 * mergeJSONObjects builds a new object by appending json1 and then json2 to an empty one, so
 * neither input is changed at the top level.
 */
package com.norvezo.common.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class JsonUtils {

    public static void appendToJsonObject(JsonObject jo1, JsonObject jo2) {
        for (Map.Entry<String, JsonElement> jo1Entry : jo1.entrySet()) {
            String key = jo1Entry.getKey();
            if (jo2.get(key) != null) {
                JsonElement element = jo2.get(key);
                JsonElement value = jo1Entry.getValue();

                // Mixed or primitive clashes are left alone, so jo1 {"a":1} with jo2 {"a":2} keeps
                // 1, and an object against an array keeps jo1's side.
                if (element.isJsonObject() && value.isJsonObject()) {
                    JsonObject result =
                            mergeJSONObjects(value.getAsJsonObject(), element.getAsJsonObject());
                    jo1Entry.setValue(result);
                } else if (value.isJsonArray() && element.isJsonArray()) {
                    JsonArray updatedJSA = new JsonArray();
                    updatedJSA.addAll(value.getAsJsonArray());
                    JsonArray sourceJSA = element.getAsJsonArray();
                    // Builds a new array from jo1's array then jo2's, e.g. [1] and [2,3] give [1,2,3].
                    updatedJSA.addAll(sourceJSA);
                    jo1Entry.setValue(updatedJSA);
                }
            }
        }

        // This pass runs after the merge loop so that keys merged above are not overwritten;
        // values taken from jo2 are added as the same element instances.
        for (Map.Entry<String, JsonElement> jo2Entry : jo2.entrySet()) {
            String key = jo2Entry.getKey();
            if (jo1.get(key) == null) {
                jo1.add(key, jo2Entry.getValue());
            }
        }
    }

    /**
     * Merges two JSONObject
     */
    public static JsonObject mergeJSONObjects(JsonObject json1, JsonObject json2) {
        // Starting from an empty object means the first append only copies json1's top-level keys,
        // and the second merges json2 over them.
        JsonObject result = new JsonObject();
        if (json1 != null) {
            appendToJsonObject(result, json1);
        }
        if (json2 != null) {
            appendToJsonObject(result, json2);
        }
        return result;
    }
}
