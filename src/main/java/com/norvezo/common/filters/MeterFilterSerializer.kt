/*
 * Stores a MeterFilter as its settings key, and reads it back by looking that key up among filters
 * already constructed.
 */
package com.norvezo.common.filters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

object MeterFilterSerializer : TypeAdapter<MeterFilter>() {
    override fun write(jsonOut: JsonWriter, value: MeterFilter) {
        jsonOut.value(value.keyForSettings())
    }

    override fun read(jsonIn: JsonReader): MeterFilter? {
        val key = jsonIn.nextString()
        // Returns null when no filter with that key has been built yet, so filters must be built
        // before reading.
        return MeterFilter.privoMexByClassName[key]
    }
}
