/*
 * Keeps the list of paired transponders in memory, backed by a JSON string in
 * ReaderConfig.transpondersString. That string is loaded once, when the object is first touched,
 * and is rewritten through saveToSettings. The three factory methods check a candidate in a fixed
 * order: type selected, type compatibility, type already present, MAC address already used. On the
 * first failure they write a message into the caller's ObservableField and return null; otherwise
 * they clear that field and return an unsaved Transponder with id 0, which addTransponder must
 * then add. A non-empty load and every save that changes the stored JSON notify SelnoTecManager.
 * No member takes a lock, so callers must serialize access to the shared list.
 */
package com.norvezo.common.config

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.norvezo.common.R
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Transponder
import com.norvezo.common.utils.ListUtils
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import org.slf4j.LoggerFactory

/** The groups of types that cannot be paired together: each type with the types it is incompatible with. */
private val TransponderType.Companion.exclusiveTransponderTypes: List<Set<TransponderType>>
    get() = TransponderType.nonCompatiblePairs.map { (type, others) -> others + type }.distinct()

object TranspondersConfig {
    // A concrete subclass keeps Transponder as its generic superclass argument, so Gson
    // deserializes elements as Transponder objects rather than untyped maps.
    class TransponderList : ArrayList<Transponder>()

    private val log = LoggerFactory.getLogger(TranspondersConfig::class.java)
    // Single shared mutable list read and written by every member of this object without
    // synchronization.
    private val transponderList = TransponderList()
    // Last JSON text loaded or saved; saveToSettings compares against it to skip writes and
    // notifications when nothing changed.
    private var currentTranspondersString: String = ""

    @JvmStatic
    val transponderString
        get() = buildString {
            // With three or more entries only a count message is shown instead of listing the
            // types.
            if (transponderList.size >= 3) {
                append(ResourceUtils.getString(R.string.transponder_added_count, transponderList.size))
                return@buildString
            }
            // For two entries of types A and B the builder becomes "A, B" followed by a space and
            // the connected text.
            transponderList.forEach {
                if (isNotEmpty()) append(", ")
                append(it.transponderType)
            }
            // The builder is still empty here only when the list had no entries.
            if (isEmpty()) {
                append(ResourceUtils.getString(R.string.no_radios_connected))
            } else {
                append(" ")
                append(ResourceUtils.getString(R.string.connected))
            }
        }

    val largestTransponderId: Int
        // Returns 0 for an empty list; missingTransponders adds 1 to this to give its placeholders
        // an id.
        @JvmStatic get() = transponderList.maxOfOrNull { it.transponderid } ?: 0

    val transponders: List<Transponder>
        // Returns the backing list itself typed as read-only, so callers see later additions and
        // removals.
        @JvmStatic get() = transponderList

    val currentlyReadableCollectionMethods: Set<CollectionMethod>
        get() = HashSet<CollectionMethod>().apply {
            transponderList
                .map { it.transponderType?.collectionMethods ?: emptySet<CollectionMethod>() }
                .forEach { addAll(it) }
        }

    val missingTransponders: Set<Transponder>
        get() {
            // Computed once so each type below is checked against the same snapshot.
            val readableCollectionMethods = currentlyReadableCollectionMethods
            // A type is offered when at least one of its collection methods is not yet readable.
            // For example, with methods {A} covered, a type with {A, B} qualifies through B. The
            // placeholder uses the type name as its name, "Unknown" as its address and the next
            // id, and it is dropped if its type conflicts with a paired one.
            return TransponderType.values().mapNotNull { transponderType ->
                transponderType.collectionMethods.firstOrNull { method ->
                    !readableCollectionMethods.contains(method)
                }?.let {
                    Transponder(
                        largestTransponderId + 1, transponderType.name, "Unknown", transponderType
                    ).takeIf(::isBtRadioCompatibleWithAlreadyPairedBtRadios)
                }
            }.toSet()
        }

    init {
        // Runs on first access to the object, so the stored list is in memory before any other
        // member is used.
        loadFromSettings()
    }

    @JvmStatic
    fun addTransponder(transponder: Transponder, saveToSettings: Boolean) {
        transponderList.add(transponder)
        // Clears the flag that loadFromSettings sets when a stored list had to be discarded.
        ReaderConfig.transpondersClearedDueToError = false

        if (saveToSettings) this.saveToSettings()
    }

    @JvmStatic
    fun removeTransponder(transponder: Transponder?, saveToSettings: Boolean) {
        // Matches by id, so a different instance carrying the same id also counts as a match.
        ListUtils.removeFirst(transponderList) { it?.transponderid == transponder?.transponderid }

        if (saveToSettings) this.saveToSettings()
    }

    /** No thread safety on this method. It's up to the caller to ensure a lock is maintained. */
    @SuppressLint("MissingPermission")
    fun newBLECompatibleTransponder(selectedTransponderType: TransponderType?,
                                    deviceName: String,
                                    deviceAddress: String,
                                    errorMessage: ObservableField<String>) =
            when {
                // The checks run in this order and the first failure wins, so a missing type is
                // reported before any conflict or duplicate.
                selectedTransponderType == null || selectedTransponderType === TransponderType.Unknown -> {
                    errorMessage.set(ResourceUtils.getString(R.string.transponder_type_must_be_selected))
                    null
                }
                // Evaluated once as the condition and again to obtain the message.
                getIncompatibilyErrorString(selectedTransponderType) != null -> {
                    errorMessage.set(getIncompatibilyErrorString(selectedTransponderType))
                    null
                }
                findByTypeOrEquivalent(selectedTransponderType) != null -> {
                    errorMessage.set(ResourceUtils.getString(R.string.transponder_type_exists))
                    null
                }
                findByMacAddress(deviceAddress) != null -> {
                    errorMessage.set(ResourceUtils.getString(R.string.mac_already_used))
                    null
                }
                else -> {
                    // Id 0 marks a not-yet-added transponder; this method does not add it to the
                    // list.
                    val transponder = Transponder(0, deviceName, deviceAddress, selectedTransponderType)
                    errorMessage.set("")
                    transponder
                }
            }

    /** No thread safety on this method. It's up to the caller to ensure a lock is maintained. */
    @SuppressLint("MissingPermission")
    fun newTransponderByMacAddress(macAddress: String,
                                   selectedTransponderType: TransponderType?,
                                   deviceName: String,
                                   errorMessage: ObservableField<String>) =
            when {
                // Sets its own message; it covers a null or Unknown type, the fixed incompatible
                // pairs, and an existing transponder of the same or an equivalent type.
                !checkTransponderCompatibility(selectedTransponderType, errorMessage)                 -> null
                // Requires six two-hex-digit groups, for example "00:1A:2B:3C:4D:5E"; each
                // separator is matched on its own, so a mix of ':' and '-' also passes.
                !macAddress.matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$".toRegex())            -> {
                    errorMessage.set(ResourceUtils.getString(R.string.invalid_mac_address_format))
                    null
                }
                findByMacAddress(macAddress) != null   -> {
                    errorMessage.set(ResourceUtils.getString(R.string.mac_already_used))
                    null
                }
                else                                   -> {
                    // The non-null assertion holds because checkTransponderCompatibility returned
                    // false for a null type.
                    val transponder = Transponder(0, deviceName, macAddress, selectedTransponderType!!)
                    errorMessage.set("")
                    transponder
                }
            }

    @SuppressLint("MissingPermission")
    fun newCompatibleTransponder(selectedTransponderType: TransponderType,
                                 device: BluetoothDevice?,
                                 deviceName: String,
                                 errorMessage: ObservableField<String>) =
            when {
                // The device is checked first, but its name and address are only checked after the
                // type checks.
                device == null                                          -> {
                    errorMessage.set(ResourceUtils.getString(R.string.bluetooth_device_must_be_selected))
                    null
                }
                getIncompatibilyErrorString(selectedTransponderType) != null -> {
                    errorMessage.set(getIncompatibilyErrorString(selectedTransponderType))
                    null
                }
                findByTypeOrEquivalent(selectedTransponderType) != null -> {
                    errorMessage.set(ResourceUtils.getString(R.string.transponder_type_exists))
                    null
                }
                device.name == null || device.address == null           -> {
                    errorMessage.set(ResourceUtils.getString(R.string.bluetooth_device_is_disconnected))
                    null
                }
                findByMacAddress(device.address) != null                -> {
                    errorMessage.set(ResourceUtils.getString(R.string.mac_already_used))
                    null
                }
                else                                                    -> {
                    // Stores the caller's deviceName, not device.name, which was only checked for
                    // null.
                    val transponder = Transponder(0, deviceName, device.address, selectedTransponderType)
                    errorMessage.set("")
                    transponder
                }
            }

    // Each group also contains its own key type. As a result, adding a second transponder of a
    // type that belongs to any group is reported here as incompatible, before
    // findByTypeOrEquivalent can report it as existing. Returns null when no group holds both the
    // new type and a paired type.
    fun getIncompatibilyErrorString(newTransponderType: TransponderType) =
        TransponderType.exclusiveTransponderTypes.firstOrNull { incompatibleTypes ->
            incompatibleTypes.contains(newTransponderType) &&
                    transponderList.any { incompatibleTypes.contains(it.transponderType) }
        }?.let { incompatibleTypes ->
            val existingType = transponderList.first { incompatibleTypes.contains(it.transponderType) }
            // existingType always has a non-null type, because a group of non-null types never
            // contains null; its type name is passed twice, followed by the new type's name.
            StringUtils2.format(
                ResourceUtils.getString(R.string.transponders_incompatible),
                existingType.transponderType!!.getTranslatedString(),
                existingType.transponderType!!.getTranslatedString(),
                newTransponderType.getTranslatedString())
        }

    // Exact, case-sensitive string comparison, so "aa:bb:cc:dd:ee:ff" and "AA-BB-CC-DD-EE-FF"
    // count as different addresses.
    @JvmStatic
    fun findByMacAddress(macAddress: String?): Transponder? =
        transponderList.firstOrNull { it.macaddress == macAddress }

    // An exact type match wins. Otherwise only the first group containing the type is searched,
    // and any paired member of that group is returned. A type that belongs to several groups is
    // therefore checked against one group only.
    @JvmStatic
    fun findByTypeOrEquivalent(type: TransponderType?): Transponder? =
        transponderList.firstOrNull { it.transponderType == type }
            ?: TransponderType.exclusiveTransponderTypes
                .firstOrNull { it.contains(type) }?.let { collection ->
                transponderList.firstOrNull { collection.contains(it.transponderType) }
            }

    @JvmStatic
    fun getById(transponderId: Int) =
        transponderList.firstOrNull { it.transponderid == transponderId }

    // Appends to transponderList without clearing it, so calling it again duplicates entries
    // unless the list is cleared first.
    private fun loadFromSettings() {
        try {
            val gson = Gson()
            // A missing setting becomes "", which fails validation below and is reset without a
            // warning.
            currentTranspondersString = ReaderConfig.transpondersString ?: ""

            // Invalid text is replaced by "", and Gson returns null for empty input, so nothing is
            // loaded.
            if (shouldRemoveExistingTransponderString()) {
                // Only non-blank text that failed validation raises the warning and sets the
                // cleared-due-to-error flag.
                if (currentTranspondersString.isNotBlank()) {
                    log.warn("Transponder list was cleared because the stored configuration could not be parsed: $currentTranspondersString")
                    ReaderConfig.transpondersClearedDueToError = true
                }
                currentTranspondersString = ""
            }

            // Migrate the legacy RfMaster5 type name to RfMaster5_868
            currentTranspondersString = currentTranspondersString.replace(
                    "\"transponderType\":\"RfMaster5\"",
                    "\"transponderType\":\"RfMaster5_868\"")

            gson.fromJson(currentTranspondersString, TransponderList::class.java)?.let {
                if (it.size > 0) {
                    transponderList.addAll(it)

                    // Let the wireless read manager know the transponder list was loaded
                    SelnoTecManager.getInstance().onTransponderListChanged()
                    return
                }
            }
        } catch (e: Exception) {
            // Any exception leaves whatever entries were already added in place.
            log.error("An error occurred while getting the transponders list from settings.", e)
        }
    }

    private fun saveToSettings() {
        val gson = Gson()
        val newTranspondersString = gson.toJson(transponderList)

        // An unchanged list causes neither a write nor a notification.
        if (newTranspondersString != currentTranspondersString) {
            currentTranspondersString = newTranspondersString
            log.debug("Saving new transponders config: $newTranspondersString")
            ReaderConfig.transpondersString = newTranspondersString

            // Let the wireless read manager know the config changed
            SelnoTecManager.getInstance().onTransponderListChanged()
        }
    }

    // Returns true when the text cannot be parsed or parses to null: the non-null assertion
    // throws, and the catch returns true. It also returns true when any entry lacks a type, id or
    // MAC address.
    private fun shouldRemoveExistingTransponderString(): Boolean {
        return try {
            val gson = Gson()
            val nullableList = gson.fromJson(currentTranspondersString, NullableTransponderList::class.java)

            val violatingData = nullableList!!.any {
                it.transponderType == null || it.transponderid == null || it.macaddress == null || it.transponderid == null
            }

            if (violatingData) {
                log.debug("We are nuking the transponder string due to bad data $currentTranspondersString")
            }

            violatingData
        } catch (e: Exception) {
            log.debug("Error when trying to deserialize transponders $currentTranspondersString", e)
            true

        }
    }

    // Returns false when any paired transponder shares an exclusive group with the new one; since
    // groups include their key type, a paired transponder of the same grouped type also fails.
    private fun isBtRadioCompatibleWithAlreadyPairedBtRadios(newBluetoothRadio: Transponder): Boolean {
        for (pairedTransponder in transponderList) {
            for (incompatibleTypes in TransponderType.exclusiveTransponderTypes) {
                val inNewList = incompatibleTypes.contains(newBluetoothRadio.transponderType)
                val inExisting = incompatibleTypes.contains(pairedTransponder.transponderType)
                if (inNewList && inExisting) return false
            }
        }
        return true
    }

    // Yields a message only when the selected type is `error` and a paired transponder of type
    // `over` exists; otherwise null.
    private fun checkCompatibility(
            selectedTransponderType: TransponderType,
            error: TransponderType,
            over: TransponderType) = if (selectedTransponderType === error) {
        transponderList.firstOrNull { it.transponderType === over }?.let {
            StringUtils2.format(
                ResourceUtils.getString(R.string.transponders_incompatible),
                over.getTranslatedString(),
                over.getTranslatedString(),
                error.getTranslatedString())
        }
    } else null

    // Uses a fixed pair table instead of exclusiveTransponderTypes. The two RfMaster5 and two
    // MbwBlue types all exclude each other, as do BirdzBtz with Homerider and Norvovia with
    // NorvoviaV2.
    private fun checkTransponderCompatibility(selectedTransponderType: TransponderType?, errorString: ObservableField<String>): Boolean {
        var errString: String? = null

        val V1 = TransponderType.RfMaster5_868
        val V2 = TransponderType.RfMaster5_434
        val V3 = TransponderType.MbwBlue434
        val V4 = TransponderType.MbwBlue868
        val V5 = TransponderType.BirdzBtz
        val V6 = TransponderType.Homerider
        val V7 = TransponderType.Norvovia
        val V8 = TransponderType.NorvoviaV2

        when {
            selectedTransponderType == null || selectedTransponderType === TransponderType.Unknown -> {
                errorString.set(ResourceUtils.getString(R.string.transponder_type_must_be_selected))
                return false
            }
            else -> {
                // The first non-null message ends the chain. For example, with RfMaster5_434
                // paired, selecting MbwBlue868 passes (V4, V1) and fails at (V4, V2).
                errString = errString
                    ?: checkCompatibility(selectedTransponderType, V1, V2)
                    ?: checkCompatibility(selectedTransponderType, V1, V3)
                    ?: checkCompatibility(selectedTransponderType, V1, V4)
                    ?: checkCompatibility(selectedTransponderType, V2, V1)
                    ?: checkCompatibility(selectedTransponderType, V2, V3)
                    ?: checkCompatibility(selectedTransponderType, V2, V4)
                    ?: checkCompatibility(selectedTransponderType, V4, V1)
                    ?: checkCompatibility(selectedTransponderType, V4, V2)
                    ?: checkCompatibility(selectedTransponderType, V4, V3)
                    ?: checkCompatibility(selectedTransponderType, V3, V1)
                    ?: checkCompatibility(selectedTransponderType, V3, V2)
                    ?: checkCompatibility(selectedTransponderType, V3, V4)
                    ?: checkCompatibility(selectedTransponderType, V5, V6)
                    ?: checkCompatibility(selectedTransponderType, V6, V5)
                    ?: checkCompatibility(selectedTransponderType, V7, V8)
                    ?: checkCompatibility(selectedTransponderType, V8, V7)

                if (errString != null) {
                    errorString.set(errString)
                    return false
                }
            }
        }

        // Runs only after the pair checks pass, so a pair conflict is reported instead of "type
        // exists".
        if (findByTypeOrEquivalent(selectedTransponderType) != null) {
            errorString.set(ResourceUtils.getString(R.string.transponder_type_exists))
            return false
        }

        return true
    }

    /** Only intended to be used by JUnit tests */
    @JvmStatic
    fun clearForTests() {
        // Clears only memory; the stored setting and currentTranspondersString stay as they were.
        transponderList.clear()
    }

    /** Only intended to be used by JUnit tests */
    fun reloadFromSettingsForTests() {
        // Clearing first is required because loadFromSettings appends to the list.
        transponderList.clear()
        loadFromSettings()
    }
}
