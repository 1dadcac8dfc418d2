/*
 * Opens GroupSkipActivity with a GroupSkip action as an intent extra. When the activity finishes,
 * it turns the result back into a SkipOption, or into null if the result code is not RESULT_OK.
 */
package com.norvezo.syvivik.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.domain.validation.OptionalAction

class GroupSkipActivityContract : ActivityResultContract<OptionalAction.GroupSkip, SkipOption?>() {

    override fun createIntent(context: Context, input: OptionalAction.GroupSkip): Intent {
        return Intent(context, GroupSkipActivity::class.java).apply {
            putExtra("group-skip", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SkipOption? {
        if (resultCode == Activity.RESULT_OK) {
            // The result extra holds the chosen option's ordinal, so the activity and SkipOption
            // must agree on entry order.
            val ord = intent?.getIntExtra("group-skip-result", -1) ?: -1
            return SkipOption.entries[ord]
        }

        return null
    }
}
