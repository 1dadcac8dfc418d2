/*
 * Answers permission questions for Bluetooth scanning by asking ContextCompat whether each named
 * permission is granted; it keeps no state and requests nothing. checkPermissions needs both
 * location permissions, plus BLUETOOTH_SCAN on newer SDKs. hasBluetoothScanPermission looks only
 * at BLUETOOTH_SCAN.
 */
package com.zallalio.temetrablekit.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

internal class PermissionManager {
    fun checkPermissions(context: Context): Boolean {
            // SDK_INT > R is the same test as >= S in hasBluetoothScanPermission, so both methods
            // agree on when BLUETOOTH_SCAN is needed.
            val needsBluetoothScan = Build.VERSION.SDK_INT > Build.VERSION_CODES.R
            val permissions: List<String> = mutableListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ).apply {
                if (needsBluetoothScan) add(Manifest.permission.BLUETOOTH_SCAN)
            }
            return checkGrantedPermissions(context, permissions)

    }

    fun hasBluetoothScanPermission(context: Context): Boolean {
        // Below S the result is always true; from S on, it equals whether BLUETOOTH_SCAN is
        // granted.
        val needsBluetoothScan = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        if (needsBluetoothScan) {
            val permission = hasPermission(context, Manifest.permission.BLUETOOTH_SCAN)
            if (permission) return true
        }
        return !needsBluetoothScan
    }

    private fun checkGrantedPermissions(context: Context, permissions: List<String>): Boolean {
        // Stops at the first missing permission; an empty list yields true.
        for (permission in permissions) {
            if (!hasPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    private fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
}
