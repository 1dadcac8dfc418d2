package com.norvezo.common.ui

/**
 * A progress reporter for work that nobody watches: it keeps the values and publishes nowhere.
 */
class NopProgressReporter : ProgressReporter() {
    override fun publishProgress() {
    }
}
