package com.norvezo.network

import android.net.Uri

/**
 * Read on every request, so changes apply without rebuilding the client.
 */
interface IRestConfigProvider {
    fun provideBaseUri(): Uri

    fun provideUsername(): String?

    fun providePassword(): String?

    fun provideSsoToken(): String?

    /** These headers will be added as "norvezo-reader-<key>" to the outgoing request. */
    fun provideConstantHeaders(): Map<String, String>
}
