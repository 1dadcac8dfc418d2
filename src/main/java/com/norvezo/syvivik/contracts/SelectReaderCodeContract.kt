/*
 * Launches SelectReaderCodeActivity with the available reader codes encoded as JSON strings, along
 * with the current selections, filter and single-selection flag. It reads back the chosen ids and
 * filter as a SelectReaderCodesResult. A cancelled activity or a missing Intent gives null.
 */
package com.norvezo.syvivik.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.norvezo.syvivik.activity.SelectReaderCodeActivity
import com.norvezo.syvivik.domain.formdata.ReaderCodeData

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SelectReaderCodeContract : ActivityResultContract<ReaderCodeActivityParameters, SelectReaderCodesResult?>() {

    override fun createIntent(context: Context, input: ReaderCodeActivityParameters): Intent {
        val intent = Intent(context, SelectReaderCodeActivity::class.java)
        // Each ReaderCodeData is encoded on its own, so the activity receives an array of JSON
        // strings rather than one JSON array.
        val availableReaderCodes = input.readerCodeData.map { Json.encodeToString<ReaderCodeData>(it) }.toTypedArray()

        intent.putExtra("available-reader-codes", availableReaderCodes)
        intent.putExtra("reader-code-selections", input.readerCodeSelections)
        intent.putExtra("reader-code-filter", input.readerCodeFilter)
        intent.putExtra("single-selection-mode", input.singleSelectionMode)

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) : SelectReaderCodesResult? =
        if (intent == null || resultCode != Activity.RESULT_OK)
            null
        else {
            // A missing id extra becomes an empty array, so an OK result always carries an array.
            val readerCodeSelections = intent.getIntArrayExtra("selected-code-identifiers-as-strings") ?: intArrayOf()
            // The filter is sent as an ordinal. A missing extra picks the first entry, and a value
            // outside the entries range throws.
            val readerCodeFilter = ReaderCodeFilter.entries[intent.getIntExtra("result-filter",0)]
            SelectReaderCodesResult(readerCodeSelections, readerCodeFilter)
        }

}
