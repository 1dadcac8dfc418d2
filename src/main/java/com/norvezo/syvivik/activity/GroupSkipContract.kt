/*
 * Wraps an OptionalAction.GroupSkip in an Intent for GroupSkipActivity under the "group-skip"
 * extra, and reads the chosen SkipOption back by ordinal from "group-skip-result" when the
 * activity returns RESULT_OK.
 */
package com.norvezo.syvivik.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.domain.validation.OptionalAction

class GroupSkipContract : ActivityResultContract<OptionalAction.GroupSkip, SkipOption?>() {
    override fun createIntent(
        context: Context,
        input: OptionalAction.GroupSkip
    ): Intent {
        return Intent(context, GroupSkipActivity::class.java).apply {
            putExtra("group-skip", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SkipOption? {
        return if (resultCode == Activity.RESULT_OK) {
            SkipOption.entries[intent?.getIntExtra("group-skip-result", -1) ?: -1]
        } else {
            // Any other result code, such as a cancel, yields null.
            null
        }
    }
}
