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
import com.norvezo.reader.screens.progresstracking.ComposeLambda
import com.norvezo.reader.screens.transponders.TransponderListActivity
import com.norvezo.reader.utils.SurveyPluginUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdditionalReaderSettingsProvider {

    /**
     * Kept so that toggleLoneWorker can relabel the row after each toggle.
     */
    private var loneWorkerSetting: ISetting<Unit>? = null

    /** Registers the additional reader settings; only the first call has an effect. */
    fun declareSettings() {
        // declared is set only after every setting is created, so a call that throws partway
        // leaves it false and a later call starts again from the top.
        if (declared) return
        val factory = SettingsRuntime.settingsFactory
        val ctx = ReaderApplication.appContext
        val routeLoaded = Route.isLoaded()

        // Transponder & Debug
        val bluetoothSetting = factory.newSetting(
            ReaderSettingsSections.readerSettings,
            SettingKind.None,
            titleRes = R.string.transponder_settings,
            order = 7,
            onClick = {
                try {
                    val appCtx = ReaderApplication.appContext
                    val intent = Intent(appCtx, TransponderListActivity::class.java)
                    // Starting an activity from the application context rather than an activity
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    appCtx.startActivity(intent)
                    true
                } catch (_: Exception) { false }
            },
            icon = ComposeLambda(1)
        )
        bluetoothSetting.supportingText = "Pair a radio, manage transponders. Access to diagnostic and WMBUS spy."
        bluetoothSetting.isVisible = true

        // Autofocus mode
        val config = ReaderConfig
        factory.newSetting(
            config.generalSection,
            SettingKind.String("autofocus_mode", "auto"),
            titleRes = R.string.autofocus_mode,
            options = SettingsContextLambda(ctx, 2)
        )
            .also { it.isVisible = true }

        // Lone Worker toggle
        loneWorkerSetting = factory.newSetting(
            config.generalSection,
            SettingKind.None,
            onClick = { toggleLoneWorker() }
        )
            .also {
                it.title = if (config.isLoneWorkerActive) ctx.getString(R.string.activate_lone_worker)
                else ctx.getString(R.string.deactivate_lone_worker)
                it.supportingText = if (config.isLoneWorkerActive) ctx.getString(R.string.device_locked_description) else ""
                // Visibility is worked out once, at declaration, from the route loaded at that
                // moment.
                it.isVisible = routeLoaded && Route.getInstance().isLoneWorker
                it.isEnabled = true
            }

        // App version
        val updateSetting = factory.newSetting(
            config.aboutSection,
            SettingKind.None,
            supportingTextRes = 2131820846,
            onClick = { true }
        )
        updateSetting.title = ctx.getString(2131822293, "16.7.0-20260928")

        // Plugin version
        val pluginVersionName = SurveyPluginUtils.retrievePluginVersionName()
        // The plugin row is added only when a route is loaded and a version name exists; this is
        // not rechecked later.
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
            titleRes = R.string.oss_licenses,
            onClick = {
                try {
                    val appCtx = ReaderApplication.appContext
                    val intent = Intent(appCtx, OssLicensesMenuActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    appCtx.startActivity(intent)
                    true
                } catch (_: Exception) { false }
            }
        )
        declared = true
    }

    private suspend fun toggleLoneWorker(): Boolean {
        val ctx = ReaderApplication.appContext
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

        // Only a successful LoneWorkerXmlResponse changes state; error responses leave the config
        // and the labels as they were.
        if (result.isSuccessful && result is LoneWorkerXmlResponse) {
            // The stored flag is the inverse of the server's lock state, so a locked device reads
            // as inactive.
            config.isLoneWorkerActive = !result.isLocked
            val appCtx = ReaderApplication.appContext
            loneWorkerSetting?.title = if (result.isLocked) appCtx.getString(R.string.deactivate_lone_worker)
            else appCtx.getString(R.string.activate_lone_worker)
            // This reads the value written a few lines above, so the text matches the new state.
            loneWorkerSetting?.supportingText = if (ReaderConfig.isLoneWorkerActive) appCtx.getString(R.string.device_locked_description) else ""
        }
        // The result is true whatever the server answered.
        return true
    }

    private var declared = false
}
