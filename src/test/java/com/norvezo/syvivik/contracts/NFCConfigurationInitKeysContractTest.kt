package com.norvezo.syvivik.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norvezo.syvivik.viewmodel.configuration.INfcToolLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NFCConfigurationInitKeysContractTest {

    @Test
    fun recreatedContractReturnsLaunchedChain() {
        val initKeys = object : INFCConfigInitKeysLauncher {
            override fun intentInit(context: Context) = Intent("init-keys")
            override fun intentResultParse(resultCode: Int, data: Intent?) = Result.success("keys")
        }
        val transferKeys = object : INFCTransferKeysLauncher {
            override fun intentInit(context: Context, requestString: String) = Intent("transfer-keys")
            override fun intentResultParse(resultCode: Int, data: Intent?) = true
        }
        val read = object : INFCConfigReadLauncher {
            override fun intentInit(context: Context, initKeysOutputData: Any?) = Intent("read")
            override fun intentResultParse(resultCode: Int, data: Intent?) = Result.success<Any?>(null)
        }
        val chain = INfcToolLauncher.NfcToolLaunchChainWithKeys(initKeys, transferKeys, read)
        NFCConfigurationInitKeysContract().createIntent(ApplicationProvider.getApplicationContext(), chain)

        // the host was recreated while the tool was open
        val result = NFCConfigurationInitKeysContract().parseResult(Activity.RESULT_OK, null)

        assertSame(chain, result.nfcToolLaunchWithKeys)
        assertEquals("keys", result.initKeysResult.getOrNull())
    }
}
