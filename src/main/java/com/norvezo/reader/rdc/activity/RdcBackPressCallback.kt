/*
 * A back-press handler whose tag chooses the action: tag 0 hands the callback to
 * RdcActivity.handleBackCallback, and any other tag broadcasts RdcBackPressedEvent to the view
 * model.
 */
package com.norvezo.reader.rdc.activity

import androidx.activity.OnBackPressedCallback
import com.norvezo.reader.rdc.viewmodel.RdcBackPressedEvent

class RdcBackPressCallback(private val activity:RdcActivity, private val tag: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p0: OnBackPressedCallback) {
        when (tag)
        {
            0->return RdcActivity.handleBackCallback(this.activity, p0)
            else -> {this.activity.viewModel.broadcast(RdcBackPressedEvent)
               return}
        }
    }
}
