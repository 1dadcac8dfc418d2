/*
 * Lets the user collect the MIUs of route meters that need encryption keys, queue them as pending
 * key requests, and apply the downloaded keys back to the route items. loadUniqueKeyRequests
 * builds the meter list from the route. The Compose list and the click handlers fill keyItems. The
 * upload task reports back through onPostExecute, which looks up each pending MIU with searchKey,
 * marks it FOUND or MISSING, stores key ids on matching route items, reloads the meter list and
 * shows a summary snackbar. Both lists are Compose snapshot state, so any change redraws the list.
 */
package com.norvezo.reader.screens.offlinemode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateListOf
import androidx.databinding.DataBindingUtil
import app.db.EncryptionKeyEntity
import app.scanner.BarcodeScanContract
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import app.snackbar.SnackBarPopups
import com.norvezo.reader.ui.notifications.SnackbarManager.SnackbarContainer
import com.norvezo.reader.ui.notifications.SnackbarManager
import com.norvezo.common.Result
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.notifications.NotificationType
import com.norvezo.reader.LocationAwareActivity
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityKeyRequestBinding
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.domain.activity.BarcodeResult
import org.slf4j.LoggerFactory

class KeyRequestActivity : LocationAwareActivity(), SnackbarContainer {
    companion object {
        val logger = LoggerFactory.getLogger(KeyRequestActivity::class.java)
    }

    lateinit var binding: ActivityKeyRequestBinding
    var activityResultLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null
    /**
     * Request rows, matched to meters by MIU with leading zeros trimmed, so "000456" and "456"
     * count as the same MIU.
     */
    val keyItems = mutableStateListOf<KeyRequestItem>()
    /**
     * Route meters that need a key, at most one per trimmed MIU.
     */
    val keyRequests = mutableStateListOf<MeterKeyItem>()

    override val snackbarManager: SnackbarManager
        get() = super.snackbarManager

    val context: Context = this
    val keyRequestTask = UploadKeysTask(this)
    
    /**
     * Appends to keyRequests and never clears it, so a reload must clear the list first or rows
     * are duplicated.
     */
    fun loadUniqueKeyRequests() {
        val route = Route.getInstance()
        val items = route.unfilteredRouteItems.routeItemsArray
        val keyMeterRequests = items
            .filter { CollectionMethod.needsEncryptionKey(it.collectionMethod.toInt()) }
            .map {
                val meters = route.meterDao
                Pair(it, meters.getMeterByRouteItem(it))
            }
            .mapNotNull { (routeItem, meter) ->
                val miu = routeItem.miuString
                // Route items with no MIU string or no stored meter are dropped from the list.
                if (miu != null && meter != null) {
                    // displayMiu keeps the untrimmed MIU; the entry has no key while the route item
                    // still lacks its WMBUS key.
                    MeterKeyItem(
                        mid = meter.mid,
                        miu = miu.trimStart('0'),
                        displayMiu = miu,
                        serial = meter.serial.orEmpty(),
                        hasKey = !routeItem.isMissingWMBUSEncryptionKey
                    )
                } else {
                    null
                }
            }.distinctBy { it.miu }
        keyRequests.addAll(keyMeterRequests)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_key_request)
        with (binding) {
            setSupportActionBar(findViewById(R.id.toolbar))
            initSnackBarManager(findViewById(R.id.toast_anchor))
            composeList.setContent {
                // A pending row's remove drops it, a meter row's click queues its MIU, and "Add
                // New" queues every meter without a key whose MIU is not pending yet.
                MiuKeyList(keyItems, keyRequests,
                    KeyRequestItemHandler(this@KeyRequestActivity, 0),
                    KeyRequestItemHandler(this@KeyRequestActivity, 1),
                    {
                        // Example: a meter without a key whose MIU is "000456" is queued as "456",
                        // but only if no row already has a trimmed MIU of "456". Meters that
                        // already have a key are never queued.
                        for (meter in keyRequests.filter { !it.hasKey }) {
                            val miu = meter.miu.trimStart('0')
                            if (keyItems.none { it.miu.trimStart('0') == miu }) {
                                keyItems.add(KeyRequestItem(miu, KeyStatus.PENDING, meter.displayMiu))
                            }
                        }
                    })
            }
            // Runs after setContent; because keyRequests is snapshot state, the rows appear as
            // soon as it is filled.
            loadUniqueKeyRequests()
            keyRequest.setOnClickListener(KeyRequestClickListener(this@KeyRequestActivity, 0))
            addMiu.setOnClickListener(KeyRequestClickListener(this@KeyRequestActivity, 1))
            // Registered in onCreate because an activity result launcher must be registered before
            // the activity is started.
            activityResultLauncher = registerForActivityResult(BarcodeScanContract()) { result: BarcodeResult ->
                if (!result.printedBarcodeValue.isBlank()) {
                    binding?.miu?.setText(result.printedBarcodeValue)
                    binding?.miu?.setSelection(result.printedBarcodeValue.length)
                }
            }
            scanmiuserial.setOnClickListener {
                activityResultLauncher?.launch(BarcodeAnalysisParameters())
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        activityResultLauncher?.unregister()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up always goes to the offline mode screen, whatever screen opened this one.
            navigateUpTo(Intent(this, OfflineModeActivity::class.java))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Only a successful task result is handled. On failure nothing changes and every row stays
     * PENDING.
     */
    override fun onPostExecute(requestId: Int, backgroundTaskResult: Result<*, *>) {
        if (backgroundTaskResult.isResult()) {
            // A snapshot of the rows pending at this moment; total is the number of rows checked
            // below.
            val requested = keyItems.filter { it.status == KeyStatus.PENDING }
            val total = requested.size
            // count has side effects here: each checked row is set to FOUND or MISSING as it is
            // counted.
            val current = requested.count {
                val miu = it.miu
                val encryptionKey = searchKey(miu)
                if (encryptionKey != null) {
                    it.status = KeyStatus.FOUND
                    val route = Route.getInstance()
                    val routeItems = route
                        .unfilteredRouteItems
                        .routeItemsArray
                        .filter { it.miuString.orEmpty().trimStart('0') == miu }
                    routeItems.forEach { item ->
                        encryptionKey.encryptionkeyId?.let {
                            // Only a positive key id is written. With a null or zero id the route
                            // items stay unchanged, yet the row still counts as FOUND.
                            if (it > 0) {
                                item.encryptionKeyId = it
                                route.routeItemDao.insertOrReplace(item)
                            }
                        }
                    }
                    true
                } else {
                    it.status = KeyStatus.MISSING
                    false
                }
            }
            // Cleared before reloading because loadUniqueKeyRequests only appends.
            keyRequests.clear()
            loadUniqueKeyRequests()
            // Example: with 3 pending rows, 3 found gives ALL, 1 found gives SOME and 0 found
            // gives NONE. With no pending rows the result is null and no snackbar is shown.
            when (
                    when {
                        total == 0 -> null
                        current == total -> KeyFetchResult.ALL
                        current == 0 -> KeyFetchResult.NONE
                        else -> KeyFetchResult.SOME
                    }
            ) {
                KeyFetchResult.ALL -> {
                    SnackBarPopups.displayTempSuccess(
                        snackbarManager,
                        getString(R.string.download_encryption_keys_all),
                        NotificationType.ENCRYPTION_KEYS_ADDED
                    )
                }
                KeyFetchResult.SOME -> {
                    SnackBarPopups.displayTempSuccess(
                        snackbarManager,
                        getString(R.string.download_encryption_keys_some),
                        NotificationType.ENCRYPTION_KEYS_ADDED
                    )
                }
                KeyFetchResult.NONE -> {
                    SnackBarPopups.displayTempInfo(
                        snackbarManager,
                        getString(R.string.download_encryption_keys_none),
                        NotificationType.ENCRYPTION_KEYS_FAILED
                    )
                }
                null -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Builds the MIU for four collection-method variants in turn and returns the first one the
     * cache knows, or null if none match. The key table is read again on every call, which is once
     * per pending row. A null encryptionKeyCache throws here.
     */
    fun searchKey(
        miu: String
    ): EncryptionKeyEntity? {
        val route = Route.getInstance()
        val cache = route.encryptionKeyCache!!
        val keys = route.encryptionKeyDao.getAll()
        val generator = MiuGenerator(keys)
        return cache.getEncryptionKeyByMiuOrRouteItem(
            generator.generateMiu(miu, CollectionMethod.Cyble5Mobile868)
        )
        ?: cache.getEncryptionKeyByMiuOrRouteItem(
            generator.generateMiu(miu, CollectionMethod.IntelisV2Mobile)
        )
        ?: cache.getEncryptionKeyByMiuOrRouteItem(
            generator.generateMiu(miu, CollectionMethod.WMBus)
        )
        ?: cache.getEncryptionKeyByMiuOrRouteItem(
            generator.generateMiu(miu, CollectionMethod.WMBus, miu)
        )
    }
}
