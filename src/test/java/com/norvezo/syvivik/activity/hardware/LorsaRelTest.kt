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
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.norvezo.common.api.PluginService
import com.norvezo.common.model.route.Route
import com.norvezo.reader.tortetix.service.TorteTixService
import com.norvezo.reader.AppStart
import com.norvezo.reader.AppUi
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.screens.meterconfiguration.NorriviaConfigureActivity
import com.norvezo.stubs.backend.BackendServer
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.ui.NopProgressReporter
import com.norvezo.reader.syvivik.RadioReadingModule
import com.norvezo.waveport.standin.WaveportStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J9: the tamper reset screen, opened as the reading screen opens it after a radio read of route
 * R100's Waveflow meter SN1005 found its tamper flag set; the user enters the corrected index and
 * taps Reconfigure: the reset goes through the radio reading service and the paired Waveport to the
 * meter's Waveflow transponder (the Waveport stand-in at the other end of the Bluetooth link), which
 * clears its tamper and takes the new index, and the screen closes reporting the reset. The reading
 * screen's "configure" then opens the Waveflow configuration, which sets a new index the same way.
 */
@RunWith(RobolectricTestRunner::class)
class LorsaRelTest {
    private var server: BackendServer? = null
    private var modem: WaveportStandIn? = null

    @Before
    fun setUp() {
        server = AppStart.startBackend(0)
    }

    @After
    fun tearDown() {
        modem?.stop()
        server?.close()
    }

    @Test
    fun reconfigureResetsTheTamperThroughTheRadio() {
        val menu = AppUi.signInToMenu()
        bindInProcess(PluginService::class.java)
        // the reading coordinator pauses the background reading service before the radio is used
        bindInProcess(TorteTixService::class.java)

        // the handheld is paired with a Waveport; at the other end of its serial link the modem has
        // the meter's Waveflow transponder (radio address of MIU 1408000123) in range: counter 12500
        // one-litre pulses, tamper detection on and its tamper flag (TamperA) set
        val transponder = WaveportStandIn.Waveflow("000053EC607B")
            .index(12500).pulseWeight(0x31).operationMode(0x10).applicationStatus(0x02)
        modem = AppUi.pairWaveport(transponder)

        // the meter is read over the radio: tampered at 12.5 m3
        val mid = Route.getInstance().meterDao.getMidBySerial("SN1005")!!
        val meter = Route.getInstance().meterDao.getMeterById(mid)!!
        val read = SelnoTecManager.getInstance().getReadDefered(meter, NopProgressReporter()).toBlocking().first()
        val tampered = RadioReadingModule.toSuccessfulResult(read)
        assertTrue("the read shows no tamper: " + tampered, tampered.extendedReadData.isTamper)

        // as the reading screen's LaunchLorsaRelActivity effect opens the reset
        val intent = LorsaRelActivityContract().createIntent(menu, LorsaRelActivityContract.Input(mid,
            tampered.index.toPlainString(), tampered.extendedReadData.readTypeIdentifier,
            tampered.extendedReadData.originalExtended, false))
        val screen: Activity = AppUi.start(intent)

        assertNotNull("the form did not show: " + texts(screen), AppUi.await { node(screen, "Corrected index") })
        type(screen, "Corrected index", "13")
        click(screen, "Reconfigure")

        // the transponder's status was written clear and its counter set to 13 m3, and the screen
        // closes telling the reading screen the tamper was reset
        assertNotNull("the screen did not close: " + texts(screen), AppUi.await({ screen.isFinishing }, 40_000))
        assertEquals(0, transponder.applicationStatus)
        assertEquals(13000L, transponder.index)
        assertTrue(LorsaRelActivityContract().parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent).didReset)
        // the read taken after the reset is the meter's current read: 13 m3, no tamper
        val stored = Route.getInstance().readDao.getMeterCurrentRead(mid)!!
        assertEquals(0, BigDecimal("13").compareTo(stored.readingInCubes))
        assertFalse(stored.tamper)

        // the reading screen's "configure" opens the Waveflow configuration, which sets the
        // transponder's counter over the same radio link and closes
        val detail: Activity = AppUi.start(Intent(menu, GarsaRelActivity::class.java).putExtra("meter_id", mid))
        AppUi.await { shadowOf(detail).optionsMenu?.findItem(R.id.configure)?.isVisible }
        shadowOf(detail).clickMenuItem(R.id.configure)
        val configure: Activity = AppUi.start(AppUi.nextStarted())
        assertEquals(NorriviaConfigureActivity::class.java, configure.javaClass)
        val form = DataBindingUtil.getBinding<ActivityNorriviaConfigureBinding>(configure.findViewById<View>(R.id.norrivia_config_form)!!)!!
        form.index.setText("14")
        form.configure.performClick()
        assertNotNull("the configuration did not finish: " + form.error.text, AppUi.await({ configure.isFinishing }, 40_000))
        assertEquals(Activity.RESULT_OK, shadowOf(configure).resultCode)
        assertEquals(14000L, transponder.index)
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
