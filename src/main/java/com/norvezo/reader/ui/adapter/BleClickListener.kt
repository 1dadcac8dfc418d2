/*
 * Callback the device list adapter invokes with a tapped row's device name and address.
 */
package com.norvezo.reader.ui.adapter

interface BleClickListener {
    fun onClick(name: String, address: String)
}
