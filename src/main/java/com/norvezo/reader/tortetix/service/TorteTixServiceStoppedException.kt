/*
 * Fixed-message IllegalStateException reporting that the service stopped before a command
 * completed.
 */
package com.norvezo.reader.tortetix.service

internal class TorteTixServiceStoppedException :
    IllegalStateException("Background reading service stopped before the command completed")
