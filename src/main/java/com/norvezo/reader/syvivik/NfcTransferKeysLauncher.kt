/*
 * Sends a prepared request string to the NFC field tool's key transfer action and treats any
 * returned data as success.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher

internal class NfcTransferKeysLauncher : INFCTransferKeysLauncher {
    override fun intentInit(context: Context, requestString: String): Intent =
        Intent(ConfigurationTool.NfcFieldTool.transferKeysAction).apply {
            NFCFieldToolHelper.setConfigurationToolIntentFlags(this)
            putExtra(NFCFieldToolHelper.tool.requestDataKey, requestString)
        }

    /**
     * The result code is ignored; only the presence of data decides the outcome.
     */
    override fun intentResultParse(resultCode: Int, data: Intent?): Boolean = data != null
}
