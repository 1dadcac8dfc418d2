/*
 * Ends the group skip screen, either returning the chosen skip option's ordinal to the caller or
 * delegating to the activity's back handling.
 */
package com.norvezo.syvivik.activity

import android.app.Activity
import android.content.Intent

// Index 0 returns the selected skip option as the result, any other index goes back.
class GroupSkipResultAction(val activity: com.norvezo.syvivik.activity.GroupSkipActivity, private val index: Int) :
    () -> Unit {
    override fun invoke() {
        when (this.index) {
            0 -> {
                // This skips a second result and finish when the activity is already closing.
                if (activity.isFinishing) {
                   return
                }
                // Sends the enum ordinal rather than the enum itself, so the receiver must map the
                // number back.
                val resultIntent = Intent().putExtra("group-skip-result", activity.viewModel.selectedSkipOption.value.ordinal)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            else -> activity.onBackPressed()
        }
    }
}
