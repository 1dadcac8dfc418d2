/*
 * Launches GroupSkipActivity with a GroupSkip action and turns its reply into a SkipOption, or
 * null when the result code is anything other than RESULT_OK.
 */
package com.norvezo.syvivik.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.syvivik.domain.validation.OptionalAction

class GroupSkipActivityResultContract : ActivityResultContract<OptionalAction.GroupSkip, SkipOption?>() {
    override fun createIntent(
        context: Context,
        input: OptionalAction.GroupSkip
    ) = Intent(context, GroupSkipActivity::class.java).apply {
        putExtra("group-skip", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SkipOption? {
        return if(resultCode == Activity.RESULT_OK) {
            val resultIndex: Int = intent?.getIntExtra("group-skip-result", -1) ?: -1
            // The returned integer is used as a position in SkipOption.entries, so reordering the
            // enum constants changes which option a given index selects.
            SkipOption.entries[resultIndex]
        } else {
            null
        }
    }
}
