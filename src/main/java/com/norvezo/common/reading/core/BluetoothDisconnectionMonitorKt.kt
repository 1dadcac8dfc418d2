/*
 * Names a callback type that takes a BluetoothDisconnectionMonitor.BluetoothActionMessage and
 * returns Unit.
 */
package com.norvezo.common.reading.core

typealias BluetoothStateListener = (BluetoothDisconnectionMonitor.BluetoothActionMessage) -> Unit
