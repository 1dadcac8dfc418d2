package ixlatix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.db.AppHolder
import app.db.MeterEntity
import app.launch.contracts.NfcReadLauncher
import com.google.gson.Gson
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.AllowedProtocols
import com.norvezo.common.model.route.Route
import com.norvezo.common.model.route.RouteBuilder
import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.syvivik.NfcInitKeysLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchChainWithKeys
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitKeysContractTest {

    @Test
    fun recreatedContractReturnsLaunchedChain() {
        AppHolder.appInstance = ApplicationProvider.getApplicationContext()
        val builder = RouteBuilder("init-keys-test")
        val database = AppDatabase.openOrCreateDatabase("init-keys-test", true)
        builder.database = database
        builder.allowedProtocols = AllowedProtocols()
        try {
            val initKeys = NfcInitKeysLauncher(Meter(Route(builder), MeterEntity()), Intent("init-keys"), Gson())
            val transferKeys = object : INFCTransferKeysLauncher {
                override fun intentInit(context: Context, requestString: String) = Intent("transfer-keys")
                override fun intentResultParse(resultCode: Int, data: Intent?) = true
            }
            val read = object : NfcReadLauncher {
                override fun intentInit(context: Context, any: Any) = Intent("read")
                override fun intentResultParse(resultCode: Int, data: Intent?) = Result.success("")
            }
            val chain = NfcToolLaunchChainWithKeys(null, initKeys, transferKeys, read)
            InitKeysContract().createIntent(ApplicationProvider.getApplicationContext(), chain)

            // the screen was recreated while the tool was open
            val result = InitKeysContract().parseResult(Activity.RESULT_OK, null)

            assertSame(chain, result.nfcToolLaunchWithKeys)
        } finally {
            database.close()
        }
    }
}
