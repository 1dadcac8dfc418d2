/*
 * Each constant holds the fixed identifiers needed to work with one external configuration tool:
 * request codes, action strings for read, init keys, transfer keys and license update, extra keys
 * for request and response data, a task id, a launching message resource, whether an RF
 * transponder is needed, and the class the JSON response maps to.
 */
package com.norvezo.common.model

import androidx.annotation.StringRes
import com.norvezo.common.AppResources
import com.norvezo.common.nfc.NFCFieldToolResponse
import com.norvezo.common.rfct.RFCTResponse
import kotlin.reflect.KClass

enum class ConfigurationTool(
    val REQUEST_CODE_ACTION_READ: Int,
    val REQUEST_CODE_ACTION_INIT_KEYS: Int,
    val REQUEST_CODE_ACTION_TRANSFER_KEYS: Int,
    val REQUEST_KEY_CODE: Int,
    val TRANSFER_KEY_SUCCESS: Int,
    val readAction: String,
    val initKeysAction: String,
    val transferKeysAction: String,
    val updateLicenseAction: String?,
    val requestDataKey: String,
    val responseDataKey: String,
    val taskId: Int,
    @get:StringRes val launchingMessageId: Int,
    val requiresRfTransponder: Boolean,
    val jsonResponseClass: KClass<*>
) {
    /**
     * Rfct has no license update action, so callers must handle a null updateLicenseAction.
     */
    Rfct(
        722,
        913,
        914,
        911,
        195,
        "com.itron.rfct.action.read",
        "com.itron.rfct.action.init_keys",
        "com.itron.rfct.action.transfer_keys",
        null,
        "rfct_request",
        "rfct_result",
        2,
        AppResources.string.launching_rfct,
        true,
        RFCTResponse::class
    ),
    /**
     * Each numeric code here is the Rfct one plus 5000, for example 722 becomes 5722, so the two
     * tools' codes never collide.
     */
    NfcFieldTool(
        5722,
        5913,
        5914,
        5911,
        5195,
        "com.itron.wh.nfc.fieldtool.action.read",
        "com.itron.wh.nfc.fieldtool.action.init_keys",
        "com.itron.wh.nfc.fieldtool.action.transfer_keys",
        "com.itron.wh.nfc.fieldtool.action.update_license",
        "nfc_fieldtool_request",
        "nfc_fieldtool_response",
        3,
        AppResources.string.launching_nfc_field_tool,
        false,
        NFCFieldToolResponse::class
    )
}
