/*
 * Opens the dialer prefilled with a phone number and reports nothing back.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class DialPhoneContract : ActivityResultContract<String, Unit>() {

    override fun createIntent(context: Context, input: String): Intent {
        // fromParts encodes input as the tel URI body, so characters such as spaces survive,
        // escaped.
        val uri: Uri = Uri.fromParts("tel", input, null)
        return Intent(Intent.ACTION_DIAL, uri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Unit {
        /* no-op */
    }
}
