/*
 * Contract for handing a background event request to whatever processes it.
 */
package com.norvezo.reader.bravarix.viewmodel

interface IBackgroundEventDispatch {
    fun dispatch(backgroundEventRequest: IBackgroundEventRequest)
}
