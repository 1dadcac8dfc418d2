/*
 * Stores a lone-worker response when the dialog button is clicked. The typed text is put into
 * ReaderConfig.loneWorkerResponses under the current timestamp, and the map is then written back.
 */
package com.norvezo.reader

import android.content.DialogInterface
import android.widget.EditText
import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.db.utils.Conversion
import java.text.SimpleDateFormat
import java.util.Date

class LoneWorkerResponseClickListener(private val responseInput: EditText, private val app: ReaderApplicationImpl) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Starts a new responses map if none is configured.
        val responses = ReaderConfig.loneWorkerResponses ?: HashMap<String, String>()

        //get a new ID
        val date =
            SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Conversion.NORVEZO_LOCALE).format(Date())

        // The key only has one-second resolution, so two responses in the same second share a key
        // and the later one replaces the earlier.
        responses[date] = responseInput.text.toString()

        ReaderConfig.loneWorkerResponses = responses
    }
}
