/*
 * Backs the transponder list screen. On resume, the list is rebuilt from configured transponders
 * followed by unpaired discovered radios, and a background job then connects their readers.
 * Clicking an item either opens the wizard or publishes the selection, and a confirmed delete
 * removes the transponder and rebuilds the list. The view model's own lock guards the connect job
 * and the reconnect flag together, so requests that arrive during a pass are merged into one more
 * pass.
 */
package com.norvezo.reader.model

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.config.TranspondersConfig
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Transponder
import com.norvezo.common.viewmodel.SingleEvent
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.StringUtils
import com.norvezo.reader.screens.transponders.TransponderListItem
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardActivity
import com.norvezo.reader.viewmodel.NorvezoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A null application throws here.
 */
class TransponderListViewModel(application: Application?) : NorvezoViewModel(application!!) {
    /**
     * Non-null while a connect pass may still be running; the job clears it under the lock when it
     * finishes with no pending request.
     */
    private var connectJob: Job? = null
    /**
     * Set by a connect request that arrives while a job is running, which makes that job loop once
     * more.
     */
    private var reconnectRequested = false

    var list: ObservableArrayList<TransponderListItem> = ObservableArrayList<TransponderListItem>()

    var selectedTransponder = SingleEvent<Transponder>()

    var isLoading: SingleEvent<Boolean?> = SingleEvent<Boolean?>()


    //---------------------------------------------------------------------
    //  Context Bindings
    //---------------------------------------------------------------------

    val isFabOnStartSide: Boolean
        get() = ReaderConfig.isFloatingActionButtonOnStartSide

    fun onButtonAddNewClicked(v: View) {
        val context = v.context
        context.startActivity(Intent(context, TransponderWizardActivity::class.java))
    }

    fun onActivityResume() {
        refreshAndConnectTransponders()
    }

    fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // An out-of-range position throws.
        val item = this.list[position]

        if (item.isMissing) {
            val context = view.context
            val intent = Intent(context, TransponderWizardActivity::class.java)
            // Throws if the item has no transponder type; the type id is passed as the
            // "transponder" extra.
            val transponderType = item.transponder.transponderType!!
            intent.putExtra("transponder", transponderType.id)
            context.startActivity(intent)
        } else {
            selectedTransponder.setValue(item.transponder)
        }
    }

    fun refreshAndConnectTransponders() {
        list.clear()

        // Get list of transponders from config
        val transponders = TranspondersConfig.transponders
        list.addAll(transponders.map {
            TransponderListItem(it, false)
        })

        // If there are discovered radios that are not paired, add them to the list
        val unpaired = SelnoTecManager.getInstance().unpairedBluetoothRadios
        // Throws if the manager returns a null list or null entries.
        list.addAll(unpaired!!.map { TransponderListItem(it!!, true) })

        // Now attempt to connect all valid bluetooth radios
        connectAllBlueToothRadios()
    }

    fun connectAllBlueToothRadios(): Boolean {
        synchronized(this) {
            // A running job is told to run again instead of a second job starting; false tells the
            // caller that no new job was launched.
            if (connectJob?.isActive == true) {
                reconnectRequested = true
                return false
            }

            // Later passes iterate this snapshot, not later edits to the list.
            val transponders = list.toList()

            connectJob = viewModelScope.launch(context = Dispatchers.IO) {
                do {
                    // Resetting at the start of each pass means any number of requests made during
                    // the pass cause exactly one more pass.
                    synchronized(this@TransponderListViewModel) { reconnectRequested = false }
                    for (item in transponders) {
                        try {
                            val collectionMethod = item.transponder.transponderType.typicalCollectionMethod
                            if (collectionMethod != null) {
                                val radio = SelnoTecManager.getInstance().getReader(collectionMethod)
                                // Null readers and readers flagged isBridetra are skipped.
                                if ((radio != null) && (!radio.isBridetra)) {
                                    radio.ensureBluetoothDeviceIsConnected(null)
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                            log.error("Connection to ${item.transponder.name} failed", ex)
                        }
                    }
                } while (synchronized(this@TransponderListViewModel) {
                        // Reading the flag and clearing connectJob in one locked block means a
                        // request either lands before this check and is seen, or finds no active
                        // job and launches a new one.
                        reconnectRequested.also { if (!it) connectJob = null }
                    })
            }
        }
        return true
    }

    @Suppress("UnusedReturnValue")
    fun disconnectAllBlueToothRadios(): Boolean {
        // While a connect job is active, nothing is disconnected and false is returned.
        if (connectJob?.isActive == true) {
            return false
        }

        val transponders = list.toList()
        viewModelScope.launch(context = Dispatchers.IO) {
            for (item in transponders) {
                try {
                    val collectionMethod = item.transponder.transponderType.typicalCollectionMethod
                    if (collectionMethod != null) {
                        val radio = SelnoTecManager.getInstance().getReader(collectionMethod)
                        if ((radio != null) && (!radio.isBridetra)) {
                            // The connection error is cleared before each radio is closed.
                            radio.clearConnectionError()
                            radio.closeBluetoothConnection()
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    log.error("Disconnection from ${item.transponder.name} failed", ex)
                }
            }
        }
        return true
    }

    //---------------------------------------------------------------------
    //  Transponder List View Operations
    //---------------------------------------------------------------------

    fun delete(view: View, transponderListItem: TransponderListItem) {
        val transponder = transponderListItem.transponder
        AlertDialog.Builder(view.context)
            .setTitle(
                StringUtils.getString(
                    view.resources,
                    R.string.message_are_you_sure_you_wish_to_delete,
                    transponder.name
                )
            )
            .setPositiveButton(R.string.confirm_delete) { _, _ ->
                TranspondersConfig.removeTransponder(transponder, true)
                // After removal, the list is rebuilt and the remaining radios are reconnected.
                refreshAndConnectTransponders()
            }
            .show()
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(javaClass)
    }
}
