/*
 * Holds the Application globally; appInstance must be set before its first read, or access throws.
 */
package com.norvezo.reader.db

import android.app.Application

object DbReaderApplication {
    lateinit var appInstance: Application
}
