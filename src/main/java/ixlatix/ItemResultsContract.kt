/*
 * Activity result contract that launches the intent built by the survey request and reads the
 * reply back. The reply's "results" JSON array and "mid" extra become an ItemResults holding one
 * ItemResult for each usable array element.
 */
package ixlatix

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.reader.syvivik.RdcSurveyIntentRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

class ItemResultsContract : ActivityResultContract<RdcSurveyIntentRequest, ItemResultsContract.ItemResults?>() {

    override fun createIntent(
        context: Context,
        input: RdcSurveyIntentRequest
    ): Intent {
        return input.createIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ItemResults? {
        // A cancelled activity or a missing intent gives null.
        if (intent == null || resultCode != Activity.RESULT_OK)
            return null

        // A missing "results" extra gives null. Invalid JSON, or JSON that is not an array, throws
        // instead.
        return intent.getStringExtra("results")?.let { results ->
            val array = Json.parseToJsonElement(results).jsonArray
            val mid = intent.getIntExtra("mid", -1)
            // "mid" defaults to -1, so a missing or negative mid gives null even when results are
            // present.
            if (mid >= 0)
                ItemResults(
                    mid,
                    buildList {
                        array.forEach { element ->
                            val itemResult: ItemResult? =
                                when (element) {
                                    is JsonObject -> {
                                        val type = element["type"]?.jsonPrimitive?.contentOrNull
                                        // Keeps "values" as raw JSON text, so [1,"a"] becomes the
                                        // string [1,"a"], quotes included.
                                        val result = element["values"]?.toString()
                                        val index = element["index-result"]?.jsonPrimitive?.contentOrNull
                                        // Elements that are not objects, or that lack "type" or
                                        // "values", are skipped. A missing "index-result" becomes
                                        // an empty string.
                                        if (type != null && result != null)
                                            ItemResult(type, result, index ?: "")
                                        else
                                            null
                                    }
                                    else -> null
                                }
                            if (itemResult != null)
                                add(itemResult)
                        }
                    }
                )
            else
                null
        }
    }

    class ItemResults(val mid: Int, val itemResults: List<ItemResult>)
    class ItemResult(val type: String, val result: String, val index: String)
}
