/*
 * Starts LocateMeterActivity for one meter id and ignores whatever it returns.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.activity.LocateMeterActivity

class LocateMeterContract() : ActivityResultContract<Int, Unit>() {

    override fun createIntent(context: Context, mid: Int): Intent {
        return Intent(context, LocateMeterActivity::class.java).apply {
            // The activity receives the meter id under the "mid" key as an Int extra.
            putExtra("mid", mid)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Unit {
        /* no-op */
    }
}
