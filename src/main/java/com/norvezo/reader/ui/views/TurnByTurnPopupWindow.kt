/*
 * A focusable, wrap-content popup that holds a TbtOptionsView. It registers itself as that view's
 * listener and passes every intention unchanged to the listener given to its constructor.
 */
package com.norvezo.reader.ui.views

import android.view.ViewGroup
import android.widget.PopupWindow
import com.norvezo.reader.driveby.ui.turnbyturn.NavigationPresenterContract
import com.norvezo.reader.driveby.ui.turnbyturn.TbtState

class TurnByTurnPopupWindow(
    val runtimeOptions: TbtOptionsView,
    val turnByTurnUserIntentionListener: NavigationPresenterContract,
) :
    PopupWindow(runtimeOptions, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true), NavigationPresenterContract {

    init {
        // Registered in init so that clicks in the options view reach the popup as soon as it
        // exists.
        runtimeOptions.registerUserActionListener(this)


        elevation = 40f
    }


    override fun onTurnByTurnIntention(userIntention: TbtState) {
        turnByTurnUserIntentionListener.onTurnByTurnIntention(userIntention)
    }

}
