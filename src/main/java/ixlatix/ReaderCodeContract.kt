/*
 * Contract that opens SelectReaderCodeActivity with the available codes, the current selections, a
 * filter and a single-selection flag. It turns the reply into a ReaderCodeResult.
 */
package ixlatix

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.activity.SelectReaderCodeActivity
import com.norvezo.syvivik.contracts.ReaderCodeActivityParameters
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ReaderCodeContract : ActivityResultContract<ReaderCodeActivityParameters, ReaderCodeResult?>() {

    override fun createIntent(context: Context, input: ReaderCodeActivityParameters): Intent {
        val intent = Intent(context, SelectReaderCodeActivity::class.java)
        // Each ReaderCodeData is encoded as a JSON string, so the extra is a plain string array.
        val readerCodeData = input.readerCodeData.map { Json.encodeToString<ReaderCodeData>(it) }.toTypedArray()
        intent.putExtra("available-reader-codes", readerCodeData)

        intent.putExtra(
            "reader-code-selections",
            input.readerCodeSelections
        )
        intent.putExtra(
            "reader-code-filter",
            input.readerCodeFilter
        )
        intent.putExtra(
            "single-selection-mode",
            input.singleSelectionMode
        )
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ReaderCodeResult? {
        if (resultCode != Activity.RESULT_OK || intent == null)
            return null

        // A missing id array becomes an empty array rather than null.
        val ids = intent.getIntArrayExtra("selected-code-identifiers-as-strings") ?: intArrayOf()
        // A missing "result-filter" maps to index 0, the first filter entry; an index outside the
        // entries throws IndexOutOfBoundsException.
        val selectionMode = ReaderCodeFilter.entries[intent.getIntExtra("result-filter", 0)]
        return ReaderCodeResult(ids, selectionMode)
    }
}
