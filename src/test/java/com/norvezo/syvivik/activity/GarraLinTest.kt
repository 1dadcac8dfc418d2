package com.norvezo.syvivik.activity

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norvezo.common.api.PluginService
import org.robolectric.Robolectric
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
import com.norvezo.common.model.route.Route
import com.norvezo.reader.AppStart
import com.norvezo.reader.AppUi
import com.norvezo.reader.ComposeScreen
import com.norvezo.stubs.backend.BackendServer
import com.norvezo.syvivik.viewmodel.configuration.GarraLinContract
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J8: the reading screen's "replace meter" for a meter of route R100 opens the hardware change
 * screen; the user enters the new meter's serial and index (no MIU), signs, picks the signature's
 * photo category the route requires and saves: the route holds the new meter in place of the old
 * one, its signature photo in that category, and the screen returns the replaced meter's id.
 */
@RunWith(RobolectricTestRunner::class)
class GarraLinTest {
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
    fun replacingAMeterSavesTheNewMeter() {
        val menu = AppUi.signInToMenu()
        bindPluginServiceInProcess()
        val replaced = Route.getInstance().meterDao.getMidBySerial("SN1001")!!
        val intent = GarraLinContract().createIntent(menu, GarraLinArgs.replaceMeter(replaced))
        val screen: Activity = AppUi.start(intent)

        assertNotNull("the form did not show: " + texts(screen), AppUi.await { node(screen, "Meter serial") })
        // the new meter's serial and its index (the MIU type offered first is a manual read)
        type(screen, "Meter serial", "SN9001")
        type(screen, "Index", "123")
        // the customer signs and confirms; the route requires the signature's photo category
        assertTrue(ComposeScreen.sign(screen))
        shadowOf(Looper.getMainLooper()).idle()
        click(screen, "Confirm")
        assertNotNull("no photo category: " + texts(screen), AppUi.await { node(screen, "Photo category") })
        // the select under the pad (the clickable field around the label) opens its options
        var select = node(screen, "Photo category")
        while (select != null && (!select.config.contains(SemanticsActions.OnClick) || select.config.contains(SemanticsProperties.Disabled)))
            select = select.parent
        select!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull("no category to pick: " + texts(screen), AppUi.await { node(screen, "Replacement signature") })
        click(screen, "Replacement signature")
        click(screen, "Manual replacement")

        assertNotNull("the screen did not finish: " + texts(screen), AppUi.await { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val newMeter = Route.getInstance().meterDao.getMeterBySerial("SN9001")
        assertNotNull("the new meter was not saved", newMeter)
        assertEquals(replaced, newMeter!!.replacesMid)
        assertEquals(7, Route.getInstance().photoDao.getByMid(newMeter.mid!!).single().category)
        // the index read on it (kept in thousandths)
        assertEquals(123_000L, newMeter.currentReading?.indexL)
        // the reading screen is told which meter now stands in the route
        assertEquals(GarraLinResult.ReplaceMeterResult(newMeter.mid!!),
            GarraLinContract().parseResult(Activity.RESULT_OK, shadowOf(screen).resultIntent))
    }

    /**
     * As Android does: a bind to the app's own PluginService gets its in-process binder, and an
     * unbind does not call onServiceDisconnected.
     */
    private fun bindPluginServiceInProcess() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, PluginService::class.java), ComponentName(app, PluginService::class.java), service.onBind(Intent(app, PluginService::class.java)))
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
        // and the windows open over it (a select's options dialog)
        val windows = Class.forName("android.view.WindowManagerGlobal")
        val shown = windows.getDeclaredField("mViews").apply { isAccessible = true }.get(windows.getMethod("getInstance").invoke(null)) as List<*>
        shown.filterIsInstance<View>().filter { it !== screen.window.decorView && it.isAttachedToWindow }.forEach { roots(it, out) }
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
