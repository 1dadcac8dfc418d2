/*
 * Collects keyed JSON elements in insertion order and wraps them into a JsonObject.
 */
package app.collections

class MapBuilder {
    private val entries = LinkedHashMap<String, JsonElement>()

    fun build(): JsonObject = JsonObject(entries)

    fun put(key: String, element: JsonElement): JsonElement? = entries.put(key, element)
}
