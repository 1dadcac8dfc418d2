/*
 * Runs one of two deferred actions when invoked, chosen by mode. Mode 0 casts the receiver to
 * MeterAttributesDao and returns what loadById gives for argument. Any other mode casts it to
 * SpyViewModel, looks up the transponder with id argument, and starts spying, returning Unit. The
 * receiver must match the mode, since the cast sits outside the try.
 */
package com.norvezo.common.model.dao

import actions.ClickAction
import com.norvezo.common.config.TranspondersConfig
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.reader.spy.SpyViewModel

class DeferredCall(val receiver: Any?, val argument: Int, val mode: Int) : ClickAction
{
    override fun invoke(): Any? {
        // Only 0 selects the load; every other mode value selects spying.
        return when (mode) {
            //run 1st function
            0 -> (receiver as MeterAttributesDao).loadById(argument)
            //run 2nd function: start spying on the given transponder
            else -> {
                (receiver as SpyViewModel).run {
                    try {
                        transponderType = TranspondersConfig.getById(argument)?.transponderType
                        val manager = SelnoTecManager.instance
                        val type = transponderType
                        if (type == null) {
                            addLine("No transponder #$argument")
                        } else {
                            // A null or empty method list both give null here.
                            val method = type.collectionMethods?.firstOrNull()
                            if (method == null) {
                                addLine("No collection method for transponder #$argument")
                            } else {
                                val spyReader = manager.getReader(method)
                                // The reader is stored before spy runs, so it stays set even if
                                // spy throws.
                                reader = spyReader
                                spyReader.spy(readingController, clearAction, activityListener)
                                addLine("Spy started successfully...")
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions from lookup, getReader or spy become a log line.
                        addLine("${e.javaClass.simpleName} ${e.message}")
                    }
                }
                Unit
            }
        }
    }
}
