/*
 * Reports whether a network connection is usable. While a testing base URL is set it answers true
 * without checking; otherwise it asks the system ConnectivityManager whether an active network is
 * connected or connecting.
 */
package com.norvezo.common.utils

import android.content.Context
import android.net.ConnectivityManager
import com.norvezo.common.ReaderApplication
import com.norvezo.common.remote.NorvezoApi

object NetworkConnectivityHelper {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // for tests we always assume its available
        if (NorvezoApi.TESTING_BASE_URL.orEmpty().isNotBlank()) {
            return true
        }
        val connectivityManager =
            ReaderApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
        // If the connectivity service cannot be obtained, the network is assumed to be available.
        return true
    }
}
