/*
 * Runs a wireless reader in spy mode and collects its log lines. Starting, toggling and pushing
 * keys each run on a new thread, so lines go into a concurrent queue kept below 1000 entries.
 * Creating the model registers its log callbacks as the global activeSpyActivity. stopSpy, which
 * also runs when the model is cleared, stops reading and removes those callbacks. Toggling needs
 * the reader that startSpy sets; without it, pushing keys only logs a failure.
 */
package com.norvezo.reader.spy

import androidx.lifecycle.ViewModel
import com.norvezo.common.config.TranspondersConfig
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions.asMode5AndMode7ProductKeyPair
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions.asProductReadingKeysList
import com.norvezo.common.model.route.Route
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.exceptions.LogLevel
import com.norvezo.common.reading.core.readerInterfaces.ISpyReader
import com.norvezo.common.reading.core.readerInterfaces.SpyLine
import com.norvezo.common.reading.core.readerInterfaces.activeSpyActivity
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.TransponderType
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.thread

class SpyViewModel : ViewModel() {
  private val lines = ConcurrentLinkedQueue<SpyLine>()

  private val spyCallback = SpyProgressReporter(this)
  val spyController = SpyReadingStatus(this)
  private val spyActivity = SpyLogCallbacks(this)

  init {
    activeSpyActivity = spyActivity
  }

  private var transponderType: TransponderType? = null
  var reader: WirelessReader? = null

  fun addLine(
    line: String,
    logLevel: LogLevel = LogLevel.LogAsMessage,
    miu: MiuDevice? = null,
  ) {
    // Only an MBusMiu is attached to the line; any other MiuDevice is passed on as null.
    val spyLine: SpyLine = SpyLine.fromMiu(miu as? MBusMiu, line)
    addLine(spyLine)
  }

  fun addLine(spyLine: SpyLine) {
    lines += spyLine

    // Drops the oldest lines until fewer than 1000 remain, so with 999 queued, adding one evicts
    // the oldest and 999 remain.
    while (lines.size >= 1000)
      lines.poll()
  }

  /**
   * True only when a reader is set and accepts the keys.
   */
  fun addKeyForSpy(productKeys: List<ProductKey>): Boolean =
    reader?.addKeysForSpy(productKeys) == true

  /**
   * Drains the queue, so each read returns only lines added since the last read, while spyLines
   * exposes the live queue.
   */
  val allLines get(): Collection<SpyLine> = buildList { while (lines.isNotEmpty()) add(lines.remove()) }
  val spyLines get(): ConcurrentLinkedQueue<SpyLine> = lines

  public override fun onCleared() {
    super.onCleared()
    stopSpy()
  }

  fun startSpy(transponderId: Int) {
    thread(start = true) {
      // An unknown id, or one without a type, logs a line and ends the thread, leaving reader
      // unchanged.
      val transponderType = TranspondersConfig.getById(transponderId)?.transponderType?.also {
        this@SpyViewModel.transponderType = it
      } ?: run {
        addLine("TransponderID is not set and is required for spy mode")
        return@thread
      }

      try {
        // A thrown error is logged and leaves reader as it was; a null result replaces it.
        reader = startSpyReader(transponderType)
      } catch (e: Exception) {
        addLine("Error starting the spy ${e.message}")
      }
    }
  }

  /**
   * The registered reader of the transponder type, connected and put into spy mode; null (with a
   * line saying so) when no reader of that type can spy.
   */
  private fun startSpyReader(transponderType: TransponderType): WirelessReader? {
    // spyOn casts to ISpyReader, which this filter guarantees.
    val wirelessReader = SelnoTecManager.getInstance().readers.firstOrNull {
      it.readerTransponderType == transponderType && it.underlyingReader is ISpyReader
    }
    if (wirelessReader == null) {
      addLine("No spy reader for $transponderType")
      return null
    }
    spyOn(wirelessReader)
    return wirelessReader
  }

  private fun spyOn(wirelessReader: WirelessReader) {
    // Connects first, then sets the reading flag before spying starts, so toggleSpyInReader sees
    // it as running.
    wirelessReader.ensureBluetoothDeviceIsConnected(spyCallback)
    spyController.setIsReading(true)
    (wirelessReader.underlyingReader as ISpyReader).spy(spyController, spyCallback, spyActivity)
  }

  /** Stops the reader's spy mode while it runs, else starts it again on the same reader. */
  fun toggleSpyInReader() {
    val current = reader ?: return
    thread(start = true) {
      try {
        // The reading flag chooses the direction of the toggle and is cleared before the reader
        // stops.
        if (spyController.isReading()) {
          spyController.setIsReading(false)
          current.stopSpy()
          addLine("Spy stopped in reader")
        } else {
          spyOn(current)
          addLine("Spy started in reader")
        }
      } catch (e: Exception) {
        addLine("Error toggling the spy ${e.message}")
      }
    }
  }

  /** Pushes the reading keys of every stored encryption key to the spying reader. */
  fun addAllKeys() = pushRouteKeys { it.asProductReadingKeysList() }

  /** Pushes the mode 5 and mode 7 key pair of every stored encryption key, as an emulator takes them. */
  fun addAllKeysForEmulator() = pushRouteKeys { it.asMode5AndMode7ProductKeyPair() }

  private fun pushRouteKeys(keysOf: (app.db.EncryptionKeyEntity) -> List<ProductKey>) {
    thread(start = true) {
      // Loads every stored key entity on this thread and flattens their keys into one list, so
      // three entities with two keys each push six.
      val keys = Route.getInstance().encryptionKeyDao.getAll().flatMap(keysOf)
      addLine(if (addKeyForSpy(keys)) "Pushed ${keys.size} keys" else "Pushing ${keys.size} keys failed")
    }
  }

  fun stopSpy() {
    spyController.setIsReading(false)
    reader?.stopSpy()
    // Removes the global callbacks registered at construction.
    activeSpyActivity = null
  }
}
