package app.launch.surveys

import android.content.Intent
import com.norvezo.syvivik.contracts.RdcActivityResultContract.RdcItemResult
import com.norvezo.syvivik.domain.surveys.IRdcSurveyIntent

/** Opens the survey (RDC) screen for one meter and turns its reply into item results. */
interface RdcLauncherResult : IRdcSurveyIntent {
    override val mid: Int

    override fun createIntent(): Intent

    override fun parseResults(resultCode: Int, result: Intent?): List<RdcItemResult>
}
