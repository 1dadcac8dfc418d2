/*
 * Fixed-message IllegalStateException reporting that the background reading service disconnected.
 */
package com.norvezo.reader.tortetix.service

internal class TorteTixServiceDisconnectedException :
    IllegalStateException("Background reading service disconnected")
