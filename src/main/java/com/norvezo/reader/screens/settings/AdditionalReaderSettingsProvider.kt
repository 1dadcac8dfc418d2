/*
 * Registers the reader's extra settings rows once, through the shared settings factory:
 * transponder management, autofocus mode, a lone worker toggle, the app version, the survey plugin
 * version and third-party licences. The lone worker row is kept in a field. Its action launches a
 * coroutine that calls the server off the main thread. On success it writes the new state to
 * ReaderConfig and rewrites that row's title and text. Route state is read only once, when the
 * rows are declared.
 */
package com.norvezo.reader.screens.settings

import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.remote.response.NorvezoError
import com.norvezo.common.remote.response.xml.ErrorXmlResponse
import com.norvezo.common.remote.response.xml.LoneWorkerXmlResponse
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.SettingKind
import com.norvezo.domain.settings.SettingsRuntime
import com.norvezo.reader.R
import com.norvezo.reader.screens.transponders.TransponderListActivity
import com.norvezo.reader.utils.SurveyPluginUtils
import android.hardware.Camera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdditionalReaderSettingsProvider {

    /**
     * Null until declareSettings runs. Kept so that toggleLoneWorker can change the row's title
     * and supporting text after the server answers.
     */
    private var loneWorkerSetting: ISetting<Unit>? = null

    /** Registers the additional reader settings; only the first call has an effect. */
    fun declareSettings() {
        // The declared flag is set only at the very end. If an exception is thrown midway, it
        // stays false and the next call registers every row again from the start.
        if (declared) return
        val factory = SettingsRuntime.settingsFactory
        val ctx = ReaderApplication.getAppContext()
        // Read once here. The lone worker and plugin rows keep the visibility or presence chosen
        // now, even if a route loads later.
        val routeLoaded = Route.isLoaded()

        // Transponder & Debug
        val bluetoothSetting = factory.newSetting(
            factory.readerSettings,
            SettingKind.None,
            titleResId = R.string.transponder_settings,
            order = 7,
            actionCallback = {
                try {
                    // Runs when the row is tapped. The activity is started from the application
                    // context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is required. Any
                    // exception is swallowed, so a failed launch does nothing.
                    val appCtx = ReaderApplication.getAppContext()
                    val intent = Intent(appCtx, TransponderListActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    appCtx.startActivity(intent)
                } catch (_: Exception) { }
            },
        )
        bluetoothSetting.supportingText = "Pair a radio, manage transponders. Access to diagnostic and WMBUS spy."
        bluetoothSetting.isVisible = true

        // Autofocus mode
        val config = ReaderConfig
        // Stores a string under "autofocus_mode" with the default "auto". The options lambda
        // returns the focus mode constants as (value, label) pairs.
        factory.newSetting(
            config.generalSection,
            SettingKind.String("autofocus_mode", "auto"),
            titleResId = R.string.autofocus_mode,
            options = { autofocusModeOptions() }
        )
            .also { it.isVisible = true }

        // Lone Worker toggle
        loneWorkerSetting = factory.newSetting(
            config.generalSection,
            SettingKind.None,
            actionCallback = { CoroutineScope(Dispatchers.Main).launch { toggleLoneWorker() } }
        )
            .also {
                // Example: when isLoneWorkerActive is true, the title uses activate_lone_worker
                // and the supporting text uses device_locked_description. When it is false, the
                // title uses deactivate_lone_worker and the text is empty.
                it.title = if (config.isLoneWorkerActive) ctx.getString(R.string.activate_lone_worker)
                else ctx.getString(R.string.deactivate_lone_worker)
                it.supportingText = if (config.isLoneWorkerActive) ctx.getString(R.string.device_locked_description) else ""
                // The && short-circuits, so Route.getInstance() is called only when a route is
                // loaded.
                it.isVisible = routeLoaded && Route.getInstance().isLoneWorker
                it.isEnabled = true
            }

        // App version
        val updateSetting = factory.newSetting(
            config.aboutSection,
            SettingKind.None,
            supportingTextResId = 2131820846,
            actionCallback = {}
        )
        updateSetting.title = ctx.getString(2131822293, "16.7.0-20260928")

        // Plugin version
        val pluginVersionName = SurveyPluginUtils.retrievePluginVersionName()
        // No plugin version row is created at all when no route is loaded or the version name is
        // empty.
        if (routeLoaded && pluginVersionName.isNotEmpty()) {
            factory.newSetting(config.aboutSection, SettingKind.None)
                .also {
                    it.title = ctx.getString(R.string.survey_plugin_version_title)
                    it.supportingText = pluginVersionName
                }
        }

        // Third-party licenses
        factory.newSetting(
            config.aboutSection,
            SettingKind.None,
            titleResId = R.string.oss_licenses,
            actionCallback = {
                try {
                    val appCtx = ReaderApplication.getAppContext()
                    val intent = Intent(appCtx, OssLicensesMenuActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    appCtx.startActivity(intent)
                } catch (_: Exception) { }
            }
        )
        declared = true
    }

    /**
     * Each tap launches a new coroutine on Main. The network call runs on IO, and the row is
     * updated back on Main.
     */
    private suspend fun toggleLoneWorker(): Boolean {
        val ctx = ReaderApplication.getAppContext()
        val config = ReaderConfig

        // Failures never propagate: a NorvezoError yields its own error response, and any other
        // exception becomes an ErrorXmlResponse carrying its message.
        val result = withContext(Dispatchers.IO) {
            val username = config.username
            val password = config.password
            val api = NorvezoApi(ctx)
            try {
                api.toggleLoneWorker(username, password)
            } catch (e: NorvezoError) {
                e.errorResponse
            } catch (e: Exception) {
                ErrorXmlResponse(ctx.getString(2131821055), e.localizedMessage)
            }
        }

        // Error responses leave config and the row untouched. Example: isLocked=false sets
        // isLoneWorkerActive to true and selects activate_lone_worker plus
        // device_locked_description.
        if (result.isSuccessful && result is LoneWorkerXmlResponse) {
            config.isLoneWorkerActive = !result.isLocked
            val appCtx = ReaderApplication.getAppContext()
            loneWorkerSetting?.title = if (result.isLocked) appCtx.getString(R.string.deactivate_lone_worker)
            else appCtx.getString(R.string.activate_lone_worker)
            loneWorkerSetting?.supportingText = if (ReaderConfig.isLoneWorkerActive) appCtx.getString(R.string.device_locked_description) else ""
        }
        // Returns true on every path, success or error. The action callback that launches this
        // call ignores the value.
        return true
    }

    /** The camera focus modes the autofocus setting stores, as (value, label) pairs. */
    private fun autofocusModeOptions(): List<Pair<String, String>> = listOf(
        Camera.Parameters.FOCUS_MODE_AUTO to "Auto",
        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE to "Continuous picture",
        Camera.Parameters.FOCUS_MODE_MACRO to "Macro",
        Camera.Parameters.FOCUS_MODE_FIXED to "Fixed",
    )

    /**
     * Set to true only as the last step of declareSettings.
     */
    private var declared = false
}
