/*
 * Fixed-message IllegalStateException reporting that the reading service returned an invalid
 * binder.
 */
package com.norvezo.reader.tortetix.service

internal class TorteTixInvalidBinderException :
    IllegalStateException("Background reading service returned an invalid binder")
