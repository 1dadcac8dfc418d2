/*
 * A single no-argument dispatch; implementers must hold whatever state it needs.
 */
package com.norvezo.syvivik.viewmodel

interface IRadioReadingDispatch {
    fun asynchronouslyDispatch()
}
