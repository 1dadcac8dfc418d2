/*
 * Navigation action carrying an integer responseId along with the optional lifecycle owner.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner

class ReuseRouteAction(val responseId: Int, owner: LifecycleOwner?) : NavigationAction(owner)
