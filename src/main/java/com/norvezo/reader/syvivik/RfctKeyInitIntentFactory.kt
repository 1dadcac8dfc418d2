/*
 * Builds the intent that asks the RFCT configuration tool to transfer keys, and reads the tool's
 * reply as success or failure.
 */
package com.norvezo.reader.syvivik

import android.app.Activity
import android.content.Context
import android.content.Intent
import ixlatix.Cyble5TransferKeysLauncher
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.reader.configurationtools.RfctConfigurationTool

@OptIn(ExperimentalStdlibApi::class)
class RfctKeyInitIntentFactory : Cyble5TransferKeysLauncher {

    override fun intentInit(context: Context, requestString: String): Intent =
        Intent(ConfigurationTool.Rfct.transferKeysAction).apply {
            RfctConfigurationTool.setConfigurationToolIntentFlags(this)
            putExtra(RfctConfigurationTool.tool.requestDataKey, requestString)
        }

    /**
     * Success needs both RESULT_OK and a non-null result intent; the extras in the intent are not
     * inspected.
     */
    override fun intentResultParse(resultCode: Int, data: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK && data != null
    }

}
