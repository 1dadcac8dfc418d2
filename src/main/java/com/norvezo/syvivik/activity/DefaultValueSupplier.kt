/*
 * Implements a no-argument function, so an instance can be passed wherever a () -> Any? factory is
 * expected. Each call evaluates the when for the kind fixed at construction.
 */
package com.norvezo.syvivik.activity

import androidx.compose.runtime.mutableStateOf
import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties
import constraints.ConstraintDefaults
import kotlinx.coroutines.debug.internal.DebugProbesImpl

// Supplies the initial value selected by kind: no-op results, fresh mutable states or shared defaults.
class DefaultValueSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> Unit
        // Kind 2 is the only branch that yields a number, the Int 3.
        2 -> 3
        3 -> Unit
        // Kinds 4 to 6 and 11 to 13 build a new MutableState on every call, so two invocations
        // never share a state.
        4 -> mutableStateOf(null)
        5 -> mutableStateOf(false)
        6 -> mutableStateOf("")
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> mutableStateOf(false)
        12 -> mutableStateOf(false)
        13 -> mutableStateOf(false)
        14 -> Unit
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> ConstraintDefaults.lightColorsConst
        22 -> ConstraintDefaults.defaultTypographyConst
        23 -> ConstraintDefaults.defaultInputConstraintsConst
        // Any kind above 24 or below 0 falls through to the last branch.
        24 -> DebugProbesImpl.a()
        else -> RdcTaskProperties.getNameToField2()
    }
}
