/*
 * Connects a survey launch to its returned result through the ActivityResult API. createIntent
 * lets the survey input build its own Intent. parseResult reads the "results" JSON array string
 * and the "mid" int extra into an RdcActivityResult. Array elements without the needed fields are
 * dropped, and a cancelled or incomplete result gives null.
 */
package com.norvezo.syvivik.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.norvezo.syvivik.domain.surveys.IRdcSurveyIntent

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

class RdcActivityResultContract :
    ActivityResultContract<IRdcSurveyIntent,
            RdcActivityResultContract.RdcActivityResult?>() {

    class RdcActivityResult (val mid : Int,
                             val itemResults : List<RdcItemResult>)

    class RdcItemResult(val type : String,
                        val result : String,
                        val index : String)

    override fun parseResult(resultCode: Int, intent: Intent?): RdcActivityResult? {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return null
        }

        val resultsString = intent.getStringExtra("results") ?: return null

        /**
         * Invalid JSON, or JSON that is not an array, throws here rather than returning null, and
         * this happens before mid is checked.
         */
        val resultObject = Json.parseToJsonElement(resultsString).jsonArray

        /**
         * An absent "mid" reads as -1, so the check below rejects a missing mid.
         */
        val mid = intent.getIntExtra("mid", -1)
        if (mid < 0) {
            return null
        }

        val itemResults : List<RdcItemResult?> =
            resultObject.map {
                if (it !is JsonObject) {
                    null
                }
                else {
                    // jsonPrimitive throws if "type" holds an object or array, and contentOrNull
                    // turns a JSON null into null.
                    val type = it["type"]?.jsonPrimitive?.contentOrNull
                    // values is kept as raw JSON text, so [1,2] becomes "[1,2]" and a string value
                    // keeps its quotes.
                    val result = it["values"]?.toString()
                    val index = it["index-result"]?.jsonPrimitive?.contentOrNull
                    if (type == null || result == null) {
                        null
                    }
                    else {
                        // a missing index-result becomes an empty index
                        RdcItemResult(type, result, index ?: "")
                    }
                }
            }

        /**
         * filterNotNull drops the rejected elements, so an array with no usable items yields an
         * empty list, not null.
         */
        return RdcActivityResult(mid, itemResults.filterNotNull())
    }

    override fun createIntent(context: Context, input: IRdcSurveyIntent): Intent {
        return input.createIntent()
    }

}
