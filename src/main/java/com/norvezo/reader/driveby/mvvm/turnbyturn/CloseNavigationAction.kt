/*
 * Navigation action subtype with no data beyond the optional lifecycle owner it re-declares.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner

class CloseNavigationAction(override val owner: LifecycleOwner?) : NavigationAction(owner)
