/*
 * Tells Gson to use MeterFilterSerializer for MeterFilter and every subclass, and leaves all other
 * types to Gson's other adapters.
 */
package com.norvezo.common.filters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

object PrivoMexSerializer : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? =
        if (MeterFilter::class.java.isAssignableFrom(type.rawType)) {
            MeterFilterSerializer as TypeAdapter<T>
        } else {
            // Returning null lets Gson try its other factories for this type.
            null
        }
}
