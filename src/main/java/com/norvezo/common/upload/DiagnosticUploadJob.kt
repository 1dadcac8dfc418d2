/*
 * Background job that asks the remote API to run a diagnostic upload for the given network code.
 */
package com.norvezo.common.upload

import com.norvezo.common.R
import com.norvezo.common.ReaderApplication
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.services.Job
import com.norvezo.common.services.NorvezoJobService
import com.norvezo.reader.db.utils.ResourceUtils
import org.slf4j.LoggerFactory

class DiagnosticUploadJob(val networkCode: String) : Job() {

    override val notificationText: String
        get() = ResourceUtils.getString(R.string.diagnostic_upload)

    override fun run(service: NorvezoJobService) {
        synchronized(lock) {
            NorvezoApi(ReaderApplication.getAppContext()).diagnosticUpload(networkCode)
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(DiagnosticUploadJob::class.java)
        /**
         * Lives in the companion object and is shared by every instance, so at most one diagnostic
         * upload call runs at a time in this process.
         */
        private val lock = Object()
    }
}
