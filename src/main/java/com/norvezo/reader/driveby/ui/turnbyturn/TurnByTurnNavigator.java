/*
 * Contract for registering a NavigationEventReceiver tied to a lifecycle owner, requesting an
 * action for a holder of one, and turning voice directions on or off.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import androidx.lifecycle.LifecycleOwner;

import com.norvezo.reader.driveby.mvvm.turnbyturn.LifecycleOwnerHolder;
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavigationEventReceiver;

public interface TurnByTurnNavigator {
    void registerNavigationEventReceiver(LifecycleOwner lifecycleOwner, NavigationEventReceiver navigationEventReceiver);

    void requestAction(LifecycleOwnerHolder lifecycleOwnerHolder);

    void setVoiceDirectionsOn(boolean isOn);
}
