package com.norvezo.syvivik.activity.hardware

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.norvezo.common.api.PluginService
import com.norvezo.common.model.route.Route
import com.norvezo.reader.tortetix.service.TorteTixService
import com.norvezo.reader.AppStart
import com.norvezo.reader.AppUi
import com.norvezo.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J9: the tamper reset screen, opened as the reading screen opens it for a tampered radio read of a
 * meter of route R100; the user enters the corrected index and taps Reconfigure: the reset request
 * goes to the radio reading service and its result is shown on the radio overlay.
 */
@RunWith(RobolectricTestRunner::class)
class LorsaRelTest {
    private var server: BackendServer? = null

    @Before
    fun setUp() {
        server = AppStart.startBackend(0)
    }

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun reconfigureSendsTheResetToTheMeterRadio() {
        val menu = AppUi.signInToMenu()
        bindInProcess(PluginService::class.java)
        // the reading coordinator pauses the background reading service before the radio is used
        bindInProcess(TorteTixService::class.java)
        val mid = Route.getInstance().meterDao.getMidBySerial("SN1005")!!
        val intent = LorsaRelActivityContract().createIntent(menu,
            LorsaRelActivityContract.Input(mid, "12.5", 16, "", false))
        val screen: Activity = AppUi.start(intent)

        assertNotNull("the form did not show: " + texts(screen), AppUi.await { node(screen, "Corrected index") })
        type(screen, "Corrected index", "13")
        click(screen, "Reconfigure")

        // no transponder is paired: the Waveflow reader cannot reach the meter, the failure is shown
        // over the form (with the way to the transponder list) and the screen stays open
        assertNotNull("no failure shown: " + texts(screen), AppUi.await { node(screen, "(Error)") })
        assertFalse(screen.isFinishing)
    }

    /**
     * As Android does: a bind to one of the app's own services gets its in-process binder, and an
     * unbind does not call onServiceDisconnected.
     */
    private fun <S : Service> bindInProcess(type: Class<S>) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        val service = Robolectric.buildService(type).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, type), ComponentName(app, type), service.onBind(Intent(app, type)))
    }

    private fun type(screen: Activity, label: String, text: String) {
        val field = nodes(screen, merged = true).first { label(it).contains(label) && it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(screen: Activity, text: String) {
        val button = nodes(screen, merged = true).first { label(it).contains(text) && it.config.contains(SemanticsActions.OnClick) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun roots(v: View, out: MutableList<RootForTest>) {
        if (v is RootForTest) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
    }

    private fun nodes(screen: Activity, merged: Boolean = false): List<SemanticsNode> {
        val out = mutableListOf<RootForTest>()
        roots(screen.window.decorView, out)
        return out.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
    }

    private fun label(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: "") +
            (n.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" } ?: "") +
            (n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" } ?: "")

    private fun texts(screen: Activity): String = nodes(screen).map { label(it) }.filter { it.isNotBlank() }.toString()

    private fun node(screen: Activity, text: String): SemanticsNode? =
        nodes(screen).firstOrNull { label(it).contains(text, ignoreCase = true) }
}
