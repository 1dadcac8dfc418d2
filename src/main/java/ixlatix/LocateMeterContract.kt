/*
 * Opens LocateMeterActivity for the meter id given as input, stored under the mid extra, and
 * returns nothing.
 */
package ixlatix

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.activity.LocateMeterActivity

class LocateMeterContract: ActivityResultContract<Int, Unit>() {
    override fun createIntent(context: Context, input: Int): Intent {
        val intent: Intent = Intent(
            context,
            LocateMeterActivity::class.java
        )
        intent.putExtra("mid", input)

        return intent
    }

    /**
     * Result code and intent are ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}
