/*
 * Focusable popup, sized to its content, that shows a RouteNavigationRuntimeOptions view. It
 * registers itself as that view's listener and passes each intention unchanged to the listener
 * given in its constructor.
 */
package com.norvezo.reader.ui.views

import android.view.ViewGroup
import android.widget.PopupWindow
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntention
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnUserIntentionListener

class TurnByTurnSettings (val runtimeOptions: RouteNavigationRuntimeOptions, val turnByTurnUserIntentionListener: TurnByTurnUserIntentionListener) :
    PopupWindow(runtimeOptions, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true), TurnByTurnUserIntentionListener {
    init {
        runtimeOptions.registerUserActionListener(this)
        elevation = 40F
    }

    override fun onTurnByTurnIntention(userIntention: TurnByTurnIntention) {
        turnByTurnUserIntentionListener.onTurnByTurnIntention(userIntention)
    }
}
