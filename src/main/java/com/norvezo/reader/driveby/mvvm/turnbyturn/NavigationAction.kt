/*
 * Base type for navigation actions, each holding an optional, overridable lifecycle owner.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner

abstract class NavigationAction(open val owner: LifecycleOwner?)
