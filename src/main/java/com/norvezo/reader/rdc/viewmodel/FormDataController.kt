/*
 * Applies field updates to a SurveyFormState, stores photo and signature images, recomputes which
 * groups are collapsed, and validates the form. requestUpdate takes a FieldUpdate through a branch
 * chosen by its fieldType and writes the value into the matching state's _data. Photo values are
 * first copied by saveImageAtUri into the field's photos location. Checkbox and select fields that
 * have dependents then trigger collapseHiddenGroups, which walks the group tree from the root.
 * persistSignatures turns drawn signatures into saved images and returns updates built from them,
 * and validateCurrent writes an error message onto every expanded field.
 */
package com.norvezo.reader.rdc.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Environment
import androidx.core.net.toFile
import com.norvezo.fieldwork.v2.CheckboxField
import com.norvezo.fieldwork.v2.FieldType
import com.norvezo.fieldwork.v2.SelectField
import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri
import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri.Companion.orEmpty
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import com.norvezo.reader.rdc.activity.utils.print
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.io.IOUtils
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import radiomodels.RdcPhotoCaptureHost
import kotlin.jvm.internal.Ref

/**
 * photoSaver is optional; when it is null, persistSignatures writes signatures itself as JPEG
 * files into the field's photos location. scope runs the background deletion of replaced signature
 * files.
 */
class FormDataController(
    val formData: SurveyFormState,
    val applicationContext: Context,
    val scope: CoroutineScope,
    private val photoSaver: RdcPhotoCaptureHost?,
) {
    private fun saveImageAtUri(baseUri: Uri, tempUri: Uri): Uri {
        val contentResolver: ContentResolver = applicationContext.contentResolver
        val targetUri: Uri =
            Uri.withAppendedPath(baseUri, Uri.encode(tempUri.lastPathSegment))
        //Check if one and the same
        if (tempUri.scheme != targetUri.scheme || tempUri.path != targetUri.path) {
            //If different, copy from temporary to saved
            contentResolver.openInputStream(tempUri).use { inputStream ->
                contentResolver.openOutputStream(targetUri, "rwt").use { outputStream ->
                    IOUtils.copy(inputStream, outputStream)
                }
            }
            // Non-file sources such as content URIs are always deleted through the ContentResolver
            // once the copy succeeds.
            var doDelete = true
            if (tempUri.scheme == "file") {
                //To prevent deleting a file from other places
                val uriFile: File? = runCatching { tempUri.toFile().canonicalFile }.getOrNull()
                // A file source is deleted only if its canonical path starts with the app's
                // external Pictures directory. If that directory or either path is null, the
                // result is false and the file is kept.
                doDelete = uriFile?.let {
                    val uriPath: String? = it.path
                    val expectedUriPath: String? = applicationContext.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    )?.canonicalFile?.path
                    uriPath?.let { p ->
                        expectedUriPath?.let { eP ->
                            p.startsWith(eP)
                        }
                    }
                } ?: false
            }
            if (doDelete) {
                // A failed or refused delete is only logged; the copy still counts and targetUri
                // is still returned.
                runCatching {
                    // File URIs are removed with File.delete. Other schemes go through
                    // ContentResolver.delete, where a row count above zero means success.
                    val deleted: Boolean = if (tempUri.scheme == "file") tempUri.toFile().delete()
                    else contentResolver.delete(tempUri, null, null) > 0
                    if (!deleted)
                        logger.warn("Temp file at $tempUri was not deleted")
                }.onFailure {
                    logger.error("Error deleting temp photo file at location: $tempUri", it)
                }
            }
        }
        return targetUri
    }

    /**
     * The root itself is not re-evaluated. Each top-level group gets the root's collapsed flag as
     * its parent state and then recurses through its own nested groups.
     */
    fun collapseHiddenGroups() {
        val root: FieldState.GroupState = formData.root()
        root.containedGroups.forEach {
            it.updateGroupVisibility(formData, root.isCollapsed)
        }
    }

    fun containsChangedFields(): Boolean {
        return formData.containsAnyChanges()
    }

    /**
     * Signature states are gathered first and saved afterwards. A field whose bitmap reads as null
     * is skipped. The returned updates are not applied to formData here.
     */
    fun persistSignatures(): List<FieldUpdate> {
        val signatureStates = ArrayList<FieldState.SignatureFieldState>()
        formData.forEachExpandedFieldUnordered {
            if (it is FieldState.SignatureFieldState) {
                signatureStates.add(it)
            }
        }
        return buildList {
            signatureStates.forEach {
                val bitmap: Bitmap? = it.readSignatureBitmap()
                if (bitmap != null) {
                    val uri: Uri = if (photoSaver != null) {
                        // A null result from photoSaver throws. This aborts the whole call, so no
                        // updates are returned for any signature.
                        photoSaver.saveSignaturePhoto(
                            context = applicationContext,
                            mid = it.fieldContext.mid,
                            signatureBitmap = bitmap,
                            label = it.fieldContext.label
                        ) ?: throw IllegalArgumentException(
                            "Failed to save RDC signature as a reading form photo: ${it.fieldContext.id}"
                        )
                    } else {
                        // photoFilename is used as a format string with the current time in
                        // milliseconds as its argument, and the result is appended to the field's
                        // photosUri.
                        val photoUri: Uri =
                            it.fieldContext.photosUri.buildUpon().appendPath(
                                it.fieldContext.photoFilename.format(
                                    System.currentTimeMillis()
                                )
                            ).build()
                        // toFile throws unless photosUri uses the file scheme.
                        val file: File = photoUri.toFile()
                        // An exception while writing and a false result from compress both become
                        // false, and both lead to the exception below. JPEG quality is 100.
                        if (runCatching {
                                file.outputStream().use { os ->
                                    bitmap.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        os
                                    )
                                }
                            }.getOrDefault(false)) {
                            // Parsing the absolute path gives a Uri with only a path and no
                            // scheme, unlike the photoUri built above.
                            Uri.parse(file.absolutePath)
                        } else {
                            throw IllegalArgumentException(
                                "Failed to save RDC signature field: ${it.fieldContext.id}"
                            )
                        }
                    }
                    add(
                        it.updateFactory(
                            uri
                        )
                    )
                }
            }
        }
    }

    /**
     * An update is dropped silently if no state has its id, if the state's class does not match
     * fieldType, or if the value has the wrong type. Type checks such as String? accept null, so a
     * null value clears most fields.
     */
    fun requestUpdate(fieldUpdate: FieldUpdate) {
        val fieldState: FieldState<*, *>? = formData.get(fieldUpdate.id)
        var doCheckParentCollapses = false
        when (fieldUpdate.fieldType) {
            FieldType.TEXT -> {
                if (fieldState is FieldState.TextInputState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is String?) {
                        fieldState._data.value = newValue
                    }
                }
            }

            FieldType.PARAGRAPH -> {
                if (fieldState is FieldState.LabelState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is String?) {
                        fieldState._data.value = newValue
                    }
                }
            }

            FieldType.TEXT_AREA -> {
                if (fieldState is FieldState.MemoState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is String?) {
                        fieldState._data.value = newValue
                    }
                }
            }

            FieldType.INTEGER -> {
                if (fieldState is FieldState.IntegerState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is String?) {
                        fieldState._data.value = newValue
                    }
                }
            }

            FieldType.DECIMAL -> {
                if (fieldState is FieldState.DecimalState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is String?) {
                        fieldState._data.value = newValue
                    }
                }
            }

            FieldType.INDEX -> {
                if (fieldState is FieldState.IndexState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is String?) {
                        fieldState._data.value = newValue
                    }
                }
            }

            // These types carry no value of their own, so the update is ignored.
            FieldType.MULTI_VALUE, FieldType.GROUP -> {
                //Do nothing
            }

            FieldType.DATE -> {
                if (fieldState is FieldState.DateState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is DateTime?) {
                        fieldState._data.value = newValue
                    }
                }
            }

            FieldType.DATE_TIME -> {
                if (fieldState is FieldState.DateTimeState) {
                    val newValue: Any? = fieldUpdate.value
                    // The two assignments first take the new time with the old date, then the new
                    // date with the time just set. For example, old (d1, t1) and new (d2, t2) go
                    // to (d1, t2) and then to (d2, t2). A null pair clears both parts.
                    if (newValue is Pair<*, *>?) {
                        @Suppress("UNCHECKED_CAST")
                        val value: Pair<LocalDate?, LocalTime?>? =
                            fieldUpdate.value as Pair<LocalDate?, LocalTime?>?
                        fieldState._data.value = Pair(
                            fieldState._data.value?.first,
                            value?.second
                        )
                        fieldState._data.value = Pair(
                            value?.first,
                            fieldState._data.value?.second
                        )
                    }
                }
            }

            FieldType.CHECKBOX -> {
                if (fieldState is FieldState.BooleanState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is Boolean?) {
                        fieldState._data.value = newValue
                        // The cast throws ClassCastException if the field behind a CHECKBOX state
                        // is not a CheckboxField. Only CHECKBOX and SELECT updates can set
                        // doCheckParentCollapses.
                        if ((fieldState.fieldContext.abstractField as CheckboxField).isHasDependents) {
                            doCheckParentCollapses = true
                        }
                    }
                }
            }

            FieldType.SELECT -> {
                if (fieldState is FieldState.ChoiceState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is String?) {
                        fieldState._data.value = newValue
                        // Groups may depend on a select field's chosen value, so a change here may
                        // expand or collapse them.
                        if ((fieldState.fieldContext.abstractField as SelectField).hasDependents) {
                            doCheckParentCollapses = true
                        }
                    }
                }
            }

            FieldType.MULTI_SELECT -> {
                if (fieldState is FieldState.MultiSelectState) {
                    val newValue: Any? = fieldUpdate.value
                    // The cast to Set<String> is unchecked; elements that are not strings are
                    // stored without error.
                    if (newValue is Set<*>?) {
                        @Suppress("UNCHECKED_CAST")
                        val newSet: Set<String>? = newValue as Set<String>?
                        fieldState._data.value = newSet
                    }
                }
            }

            FieldType.PHOTO -> {
                if (fieldState is FieldState.PhotoState) {
                    // A value that is not a Uri becomes null. With a null value no save happens
                    // and the stored photo stays, so this branch cannot clear a photo.
                    val newValue: Uri? = fieldUpdate.value.let { value ->
                        if (value == null || value is Uri) value else null
                    }
                    val uri: Uri? =
                        newValue?.let {
                            // A failed copy is swallowed and the field keeps its previous photo.
                            runCatching {
                                saveImageAtUri(
                                    fieldState.fieldContext.photosUri,
                                    it
                                )
                            }.getOrNull()
                        }
                    if (uri != null) {
                        fieldState._data.value =
                            PhotoUriState(uri.toString())
                    }
                }
            }

            FieldType.MULTI_PHOTO -> {
                if (fieldState is FieldState.PhotosState) {
                    val newValue: Uri? = fieldUpdate.value.let { value ->
                        if (value == null || value is Uri) value else null
                    }
                    val uri: Uri? =
                        newValue?.let {
                            runCatching {
                                saveImageAtUri(
                                    fieldState.fieldContext.photosUri,
                                    it
                                )
                            }.getOrNull()
                        }
                    if (uri != null) {
                        // orEmpty treats a missing list as empty, so the first photo starts a new
                        // list. Later photos are appended.
                        val list: MultiPhotoUri = fieldState._data.value.orEmpty()
                        fieldState._data.value =
                            list.plus(PhotoUriState(uri.toString()))
                    }
                }
            }

            FieldType.SIGNATURE -> {
                if (fieldState is FieldState.SignatureFieldState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is Uri?) {
                        // The old Uri is read before the overwrite, so its file can be deleted
                        // after the new value is stored. This also happens when the new value is
                        // null.
                        val previousSigFile: Uri? = fieldState._data.value?.existingValue
                        fieldState._data.value = SignatureValue2.newFromUri(newValue)
                        if (previousSigFile != null) {
                            scope.launch(Dispatchers.IO) {
                                val deleted: Result<Boolean> = runCatching {
                                    // A Uri without a path gives File(""), which does not exist.
                                    // That case returns false and is logged as not deleted.
                                    val f = File(previousSigFile.path ?: "")
                                    if (f.exists()) f.delete() else false
                                }
                                deleted.exceptionOrNull()?.let {
                                    logger.error(
                                        "Error deleting signature file: $previousSigFile",
                                        it
                                    )
                                }
                                deleted.onSuccess {
                                    if (it) {
                                        logger.info("Deleted signature field at: $previousSigFile")
                                    } else {
                                        logger.warn("Did not delete signature field at: $previousSigFile")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            FieldType.GPS -> {
                if (fieldState is FieldState.LocationState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is Location?) {
                        fieldState._data.value = newValue
                    }
                }
            }

            FieldType.BARCODE_SCANNER -> {
                if (fieldState is FieldState.TextState) {
                    val newValue: Any? = fieldUpdate.value
                    if (newValue is String?) {
                        fieldState._data.value = newValue
                    }
                }
            }
        }
        // Visibility is recomputed only after the new value is stored, so dependent groups read
        // the updated selection.
        if (doCheckParentCollapses) {
            collapseHiddenGroups()
        }
    }

    /**
     * Every expanded field is validated with no early exit, so all errors are shown at once. Valid
     * fields get their error reset. The ObjectRef is a mutable holder that the lambda can write;
     * it becomes Invalid if any message is non-empty.
     */
    fun validateCurrent(resources: Resources): ValidOrInvalid {
        val ref: Ref.ObjectRef<ValidOrInvalid> = Ref.ObjectRef()
        ref.element = ValidOrInvalid.Valid
        formData.forEachExpandedFieldUnordered {
            // The message is what the field shows; "" means valid.
            val message = it.validate(resources)
            it.error.value = message
            if (message.isNotEmpty()) {
                ref.element = ValidOrInvalid.Invalid
            }
        }
        return ref.element
    }

    companion object {
        /**
         * One logger shared by all instances, also used inside background coroutines.
         */
        private val logger: Logger = LoggerFactory.getLogger(FormDataController::class.java)

        // Expands or collapses this group from the value of the field it depends on,
        // then applies the same to all nested groups.
        private fun FieldState.GroupState.updateGroupVisibility(
            surveyState: SurveyFormState,
            parentCollapsed: Boolean
        ) {
            // Under a collapsed parent this group's own state is left as it is. The loop below
            // still runs and passes this group's current flag to its children.
            if (!parentCollapsed) {
                if (this.isDependent) {
                    val fieldIdState: FieldState<*, *>? =
                        surveyState.get(this.dependentId ?: "")
                    if (fieldIdState is FieldState.ChoiceState) {
                        // An empty selection reads as "". It matches only if the printed option id
                        // is also "".
                        val selectval: String = fieldIdState.read() ?: ""
                        val optionId: String = this.dependentOptionId.print()
                        if (selectval != optionId) {
                            this.collapseGroup()
                        } else {
                            this.expandGroup()
                        }
                    } else if (fieldIdState is FieldState.BooleanState) {
                        // An unset checkbox counts as false. For example, with checkedIsEnabled
                        // false, an unchecked box expands the group and a checked one collapses
                        // it.
                        if ((fieldIdState.read() ?: false) == this.checkedIsEnabled) {
                            this.expandGroup()
                        } else {
                            this.collapseGroup()
                        }
                    } else {
                        // A group that depends on a missing field, or on a field that is neither
                        // choice nor checkbox, is always expanded.
                        this.expandGroup()
                    }
                } else {
                    this.expandGroup()
                }
            }
            for (grp in this.containedGroups) {
                // Each child gets this group's state after its own update, so a group collapsed
                // here keeps its descendants' own state unchanged.
                grp.updateGroupVisibility(surveyState, this.isCollapsed)
            }
        }
    }
}
