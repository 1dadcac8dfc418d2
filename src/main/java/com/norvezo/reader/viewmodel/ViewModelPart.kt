/*
 * Generic observable wrapper that holds a ViewModel for data binding.
 */
package com.norvezo.reader.viewmodel

import androidx.databinding.BaseObservable
import androidx.lifecycle.ViewModel

open class ViewModelPart<T : ViewModel>(vm: T) : BaseObservable() {
    val vm: T = vm
}
