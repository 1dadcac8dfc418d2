package app.launch.surveys

import android.content.Intent
import com.norvezo.syvivik.contracts.RdcActivityResultContract.RdcItemResult

/** Opens the survey (RDC) screen for one meter and turns its reply into item results. */
interface RdcLauncherResult {
    val mid: Int

    fun createIntent(): Intent

    fun parseResults(resultCode: Int, result: Intent?): List<RdcItemResult>
}
