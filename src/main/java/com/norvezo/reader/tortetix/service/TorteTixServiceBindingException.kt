/*
 * Fixed-message IllegalStateException reporting that binding to the background reading service
 * failed.
 */
package com.norvezo.reader.tortetix.service

internal class TorteTixServiceBindingException :
    IllegalStateException("Background reading service binding failed")
