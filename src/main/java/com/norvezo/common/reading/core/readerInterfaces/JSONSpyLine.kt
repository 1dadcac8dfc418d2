/*
 * Wraps a Gson JsonObject as a SpyLine built from its JSON text.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.google.gson.JsonObject

data class JSONSpyLine(val jsonObject: JsonObject) : SpyLine(jsonObject.toString())
