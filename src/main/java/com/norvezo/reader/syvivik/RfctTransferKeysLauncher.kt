package com.norvezo.reader.syvivik

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.launch.contracts.Cyble5TransferKeysLauncher
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.reader.configurationtools.RfctConfigurationTool

/**
 * Implementation of Cyble5TransferKeysLauncher for RFCT.
 * Wraps the RFCT transfer keys step of the secure read workflow.
 * 
 * This builds the transfer keys intent that carries the key exchange request.
 */
class RfctTransferKeysLauncher(
) : Cyble5TransferKeysLauncher {
    
    /**
     * requestString is forwarded unchanged, for example the JSON from the key init step's Success.
     */
    override fun intentInit(context: Context, requestString: String): Intent {
        val intent = Intent(ConfigurationTool.Rfct.transferKeysAction)
        RfctConfigurationTool.setConfigurationToolIntentFlags(intent)
        intent.putExtra(RfctConfigurationTool.tool.requestDataKey, requestString)
        return intent
    }
    
    /**
     * The contents of data are not inspected. Any non-OK result fails, even when data is present.
     */
    override fun intentResultParse(resultCode: Int, data: Intent?): Boolean {
        // Succeeds only on RESULT_OK with returned data
        return resultCode == Activity.RESULT_OK && data != null
    }
}
