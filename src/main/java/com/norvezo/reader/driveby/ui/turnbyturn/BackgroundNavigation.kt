package com.norvezo.reader.driveby.ui.turnbyturn

import androidx.lifecycle.LifecycleOwner
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavigationAction
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavigationEventReceiver

/**
 * The turn-by-turn navigation that runs behind the drive-by map: the presenter registers for its
 * events, sends it actions (offer, refresh, reuse, cancel) and switches voice directions.
 */
interface BackgroundNavigation {
    fun registerNavigationEventReceiver(lifecycleowner: LifecycleOwner, eventReceiver: NavigationEventReceiver)

    fun requestAction(navigationAction: NavigationAction)

    fun setVoiceDirectionsOn(isOn: Boolean)
}
