package com.norvezo.workflow.viewmodel

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import app.ids.StringIds
import resources.asStringRes
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.utils.data.toLongOrDefault
import com.norvezo.domain.utils.index.IndexUtils
import com.norvezo.domain.workflows.Choice
import com.norvezo.domain.workflows.StepType
import com.norvezo.domain.workflows.WorkflowStep
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Represents the state of a workflow step.
 * Each subclass represents a specific type of workflow step.
 */
sealed class StepState(
	val id: String,
	val stepType: StepType
) {
	abstract val hasData: Boolean

	/**
	 * Abstract method to validate the step data.
	 */
	abstract fun validate(context: Context): Boolean

	/**
	 * Simple step state for Add Photo steps.
	 */
	class PhotoState(
		val data: MutableStateFlow<ILocalImage?>,
		val step: WorkflowStep.AddPhoto,
		val error: MutableStateFlow<String>,
		val workflowPhotoIdentifier: WorkflowPhotoIdentifier
	) : StepState(
		id = step.id,
		stepType = step.stepType
	) {
		@Composable
		fun observeAsState() = data.collectAsState()

		@Composable
		fun observeErrorAsState() = error.collectAsState()

		override val hasData: Boolean
			get() = data.value != null

		val title: String
			get() = step.title

		/**
		 * Empty string when no photo is set.
		 */
		fun readPhotoUriAsString() = data.value?.fileUri?.toString().orEmpty()

		fun update(imageReference: ILocalImage) {
			// Rewrites the identifier so a photo from elsewhere is bound to this step and entity.
			// An already matching image is stored as is.
			val updateValue = when(imageReference.identifier) {
				workflowPhotoIdentifier -> imageReference
				else -> imageReference.withIdentifier(workflowPhotoIdentifier)
			}
			data.value = updateValue
		}

		/**
		 * Removes the photo from the step.
		 */
		fun removePhoto() {
			data.value = null
		}

		/**
		 * Validates whether the step has all the required data.
		 *
		 * @return true if the step is valid, false otherwise.
		 */
		override fun validate(context: Context): Boolean {
			val updatedError = when {
				// Optional steps are always valid, even with no photo.
				step.optional -> ""
				data.value == null -> StringIds.photo_is_required.asStringRes(context)
				else -> ""
			}
			error.value = updatedError
			// An empty error string is what signals a valid step.
			return updatedError.isBlank()
		}
	}

	/**
	 * Simple step state for Multi Photo steps.
	 */
	class MultiPhotoState(
		val data: MutableStateFlow<PersistentList<ILocalImage>>,
		val step: WorkflowStep.AddMultiplePhotos,
		val error: MutableStateFlow<String>
	) : StepState(
		id = step.id,
		stepType = step.stepType
	) {
		@Composable
		fun collectAsState() = data.collectAsState()

		@Composable
		fun collectCanAddMorePhotosAsState() = canAddMorePhotos.collectAsState()

		@Composable
		fun observeErrorAsState() = error.collectAsState()

		override val hasData: Boolean
			get() = data.value.isNotEmpty()

		val title: String
			get() = step.title

		fun readPhotoUris() = data.value.map { it.fileUri.toString() }

		/**
		 * Computed once from the initial list. Every change to the list size must recompute it.
		 */
		val canAddMorePhotos = MutableStateFlow(data.value.size < step.maxPhotos)

		/**
		 * Adds an existing photo to the list of photos.
		 *
		 * @param photo The photo to add.
		 */
		fun addExistingPhoto(photo: ILocalImage) {
			data.value = data.value.add(photo)
			// The add itself does not check maxPhotos. Only the flag reflects the limit
			// afterwards.
			canAddMorePhotos.value = data.value.size < step.maxPhotos
		}

		/**
		 * Edits the details of an existing photo in the list.
		 *
		 * @param newVersion The updated photo, matched to the existing one by its file URI.
		 */
		fun editImageDetails(newVersion: ILocalImage) {
			// update may rerun the lambda under contention, so it must stay free of side effects.
			// Only the first photo with the same file URI is replaced; no match leaves the list
			// unchanged.
			data.update { existingPhotos ->
				val editImageIndex = existingPhotos.indexOfFirst { it.fileUri == newVersion.fileUri }
				if (editImageIndex >= 0) {
					existingPhotos.set(editImageIndex, newVersion)
				} else existingPhotos
			}
		}

		/**
		 * Removes a photo from the list based on its ID.
		 *
		 * @param id The ID of the photo to remove.
		 */
		fun removePhoto(id: Long) {
			// Removes every photo with this id. An unknown id leaves the list unchanged.
			data.update { existingPhotos ->
				existingPhotos.removeAll { it.imageId == id }
			}
			canAddMorePhotos.value = data.value.size < step.maxPhotos
		}

		/**
		 * Validates whether the step has all the required data.
		 *
		 * @return true if the step is valid, false otherwise.
		 */
		override fun validate(context: Context): Boolean {
			// Inclusive range. With min 1 and max 3, counts of 0 or 4 fail and show the same
			// add-photo message.
			val validPhotoCount = step.minPhotos..step.maxPhotos
			val updatedError = when {
				data.value.size !in validPhotoCount -> context.getString(StringIds.add_photo)
				else -> ""
			}
			error.value = updatedError
			return updatedError.isBlank()
		}
	}

	/**
	 * Step state for Text Input steps.
	 */
	class TextInputState(
		val data: MutableStateFlow<String>,
		val step: WorkflowStep.TextInput,
		val error: MutableStateFlow<String>
	) : StepState(
		id = step.id,
		stepType = step.stepType
	) {

		@Composable
		fun observeTextAsState() = data.collectAsState()

		@Composable
		fun observeErrorAsState() = error.collectAsState()

		override val hasData: Boolean
			get() = data.value.isNotEmpty()

		val title: String
			get() = step.title

		fun read() = data.value

		fun requestUpdate(updatedText: String) {
			data.value = updatedText
		}

		/**
		 * Validates whether the step has all the required data.
		 *
		 * @return true if the step is valid, false otherwise.
		 */
		override fun validate(context: Context): Boolean {
			val updatedError = when {
				!step.optional && data.value.isNullOrBlank() -> context.getString(StringIds.value_required)
				// An optional step with blank text still reaches this branch, so the pattern must
				// also accept "" for an empty optional entry to pass.
				!step.regex.isNullOrEmpty() -> {
					// Pattern.compile throws on a malformed pattern, and matches() requires the
					// whole text to match.
					val compiledExpression = Pattern.compile(step.regex)
					if (!compiledExpression.matcher(data.value).matches()) {
						context.getString(StringIds.value_does_not_match_expected_pattern)
					} else {
						""
					}
				}
				else -> ""
			}
			error.value = updatedError
			return updatedError.isBlank()
		}
	}

	/**
	 * Step state for Numeric Input steps.
	 */
	class NumericInputState(
		val data: MutableStateFlow<String>,
		val step: WorkflowStep.NumericInput,
		val error: MutableLiveData<String>
	) : StepState(
		id = step.id,
		stepType = step.stepType
	) {

		@Composable
		fun observeAsState() = data.collectAsState()

		@Composable
		fun observeErrorAsState() = error.observeAsState("")

		override val hasData: Boolean
			get() = data.value.isNotEmpty()

		val title: String
			get() = step.title

		fun read(): Number? = data.value.toBigDecimalOrNull()

		fun requestUpdate(updatedText: String) {
			data.value = updatedText
		}

		override fun validate(context: Context): Boolean {
			// Text that does not parse as a Double skips both range checks, so only the
			// blank/required rule applies to it.
			val doubleValue = data.value.toDoubleOrNull()
			val updatedError = when {
				// An optional blank value falls through to the range checks, where a null double
				// passes.
				data.value.isBlank() && !step.optional -> context.getString(StringIds.value_required)
				// Max is checked before min. This branch stores the error and returns straight
				// from validate, giving the same result as the shared path below.
				step.max != null && (doubleValue != null && doubleValue > step.max!!) -> context.getString(StringIds.value_greater_max).also {
					error.value = it
					return it.isBlank()
				}

				step.min != null && (doubleValue != null && doubleValue < step.min!!) -> context.getString(StringIds.value_less_than_min)

				else -> ""
			}
			error.value = updatedError
			return updatedError.isBlank()
		}
	}

	/**
	 * Step state for Selection steps.
	 */
	class SelectionState(
		val data: MutableStateFlow<Choice>,
		val step: WorkflowStep.Selection,
		val error: MutableStateFlow<String>,
		private val choicePredicate: (Choice) -> Boolean
	) : StepState(
		id = step.id,
		stepType = step.stepType
	) {
		val options: List<Choice>?
			get() = step.choices

		fun getFilteredOptions() = options.orEmpty().filter(choicePredicate)

		@Composable
		fun observeAsState() = data.collectAsState()

		@Composable
		fun observeErrorAsState() = error.collectAsState()

		/**
		 * Uses the title, while validate uses the id. The empty placeholder is blank in both.
		 */
		override val hasData: Boolean
			get() = data.value.title.isNotBlank()

		val title: String
			get() = step.title

		fun read() = data.value

		fun requestUpdate(id: String?) {
			// Searches all choices, not just the filtered ones. Throws NoSuchElementException when
			// no choice has this id.
			data.value = options.orEmpty().first { it.id == id }
		}

		/**
		 * Validates whether the step has all the required data.
		 *
		 * @return true if the step is valid, false otherwise.
		 */
		override fun validate(context: Context): Boolean {
			val updatedError = when {
				// A selection is required only when the predicate leaves at least one choice. If
				// every choice is filtered out, an empty selection is valid.
				getFilteredOptions().isNotEmpty() && data.value.id.isBlank() -> context.getString(StringIds.selection_required)
				else -> ""
			}
			error.value = updatedError
			return updatedError.isBlank()
		}
	}

	/**
	 * Step state for Challenge steps.
	 */
	class ChallengeState(
		val data: MutableStateFlow<String>,
		val error: MutableStateFlow<String>,
		val step: WorkflowStep.Challenge,
		private val matchesValue: String,
		val decimalFormatSymbols: DecimalFormatSymbols,
		private val challengePortionNumeric: Boolean
	) : StepState(
		id = step.id,
		stepType = step.stepType
	) {

		@Composable
		fun observeDataAsState() = data.collectAsState()

		@Composable
		fun observeErrorAsState() = error.collectAsState()

		override val hasData: Boolean
			get() = data.value.isNotEmpty()

		val matchesProperty: String?
			get() = step.matchesProperty

		val title: String
			get() = step.title

		fun read() = data.value

		fun requestUpdate(newValue: String) {
			data.value = newValue
		}

		val isChallengePortionNumeric: Boolean
			get() = challengePortionNumeric

		// Thousands separators are ignored when deciding whether the expected value is a number
		val isDecimal: Boolean = matchesValue
			.filter { it != ',' }
			.toDoubleOrNull() != null

		/**
		 * Validates whether the step has all the required data.
		 *
		 * @return true if the step is valid, false otherwise.
		 */
		override fun validate(context: Context): Boolean {
			// An invalid or absent matchesGroup pattern, no match, or a blank match all fall back
			// to the full expected value. For example, pattern "\d+" on "AB123" compares against
			// "123".
			val formattedMatchesValue = when {
				matchesValue.isBlank() -> matchesValue
				else -> runCatching {
					step.matchesGroup
						?.toRegex()
				}.getOrNull()
					?.find(matchesValue)
					?.value
					?.takeUnless { it.isBlank() }
					?: matchesValue
			}
			val isValid = when {
				// A blank expected value accepts any entry, including an empty one.
				formattedMatchesValue.isBlank() -> true
				// Index-aware comparison runs only when the matchesGroup regex extracted nothing
				// narrower than the whole expected value.
				matchesProperty == "index"
						&& formattedMatchesValue == matchesValue -> {
					when {
						// A non-negative whole-number entry goes through the cubic-metre
						// comparison. Anything else (decimals, negatives, unparsable text) must
						// match exactly or pass the litres comparison using the locale's
						// separators.
						data.value.toLongOrDefault(-1) >= 0 ->
							IndexUtils.indexStringCubicMetersEquals(formattedMatchesValue, data.value)
						else -> formattedMatchesValue == data.value
								|| IndexUtils.indexStringLitresEquals(formattedMatchesValue, data.value, decimalFormatSymbols)
					}
				}
				else -> formattedMatchesValue == data.value
			}
			val updatedError = if (isValid) "" else context.getString(StringIds.value_mismatch)
			error.value = updatedError

			return updatedError.isBlank()
		}
	}

	/**
	 * Step state for Message steps.
	 */
	class MessageState(
		val data: String,
		step: WorkflowStep.Message
	) : StepState(
		id = step.id,
		stepType = step.stepType
	) {
		/**
		 * Message steps never hold input and always validate.
		 */
		override val hasData: Boolean
			get() = false

		override fun validate(context: Context) = true
	}

	companion object {
		fun hoistAddPhotoState(
			addPhotoStep: WorkflowStep.AddPhoto,
			contextHash: Int,
			entityKey: String,
			entityId: Int
		): PhotoState {
			val data = MutableStateFlow<ILocalImage?>(null)
			val error = MutableStateFlow("")
			// Built from context hash, step id, entity key and entity id, so photos from different
			// steps or entities do not share an identifier.
			val identifier = WorkflowPhotoIdentifier(
				contextHash,
				addPhotoStep.id,
				entityKey,
				entityId
			)

			return PhotoState(
				data = data,
				step = addPhotoStep,
				error = error,
				workflowPhotoIdentifier = identifier
			)
		}

		/**
		 * Hoists the state of an AddMultiplePhotos step.
		 *
		 * @param addMultiplePhotosStep The AddMultiplePhotos step.
		 * @return The hoisted state of the AddMultiplePhotos step.
		 */
		fun hoistAddMultiPhotoState(
			addMultiplePhotosStep: WorkflowStep.AddMultiplePhotos,
		): MultiPhotoState {
			val photoUrlsPersistentList = MutableStateFlow(persistentListOf<ILocalImage>())
			val error = MutableStateFlow("")

			return MultiPhotoState(
				data = photoUrlsPersistentList,
				step = addMultiplePhotosStep,
				error = error
			)
		}

		/**
		 * Hoists the state of a NumericInput step.
		 *
		 * @param numericInputStep The NumericInput step.
		 * @return The hoisted state of the NumericInput step.
		 */
		fun hoistNumericInputState(
			numericInputStep: WorkflowStep.NumericInput,
		): NumericInputState {
			val readingFlow = MutableStateFlow("")
			// LiveData rather than StateFlow, so validate's write to error must happen on the main
			// thread.
			val error = MutableLiveData("")

			return NumericInputState(
				data = readingFlow,
				step = numericInputStep,
				error = error
			)
		}

		/**
		 * Hoists the state of a TextInput step.
		 *
		 * @param textInputStep The TextInput step.
		 * @return The hoisted state of the TextInput step.
		 */
		fun hoistTextInputState(
			textInputStep: WorkflowStep.TextInput,
		): TextInputState {
			val data = MutableStateFlow("")
			val error = MutableStateFlow("")

			return TextInputState(
				data = data,
				step = textInputStep,
				error = error
			)
		}

		/**
		 * Hoists the state of a Selection step.
		 *
		 * @param selectionStep The Selection step.
		 * @return The hoisted state of the Selection step.
		 */
		fun loadSelectionState(
			choicePredicate: (Choice) -> Boolean,
			selectionStep: WorkflowStep.Selection,
		): SelectionState {
			// Placeholder meaning "nothing selected". Its blank id is what validate tests.
			val emptyOption = Choice(
				id = "",
				title = ""
			)
			val selectedOptionData = MutableStateFlow(emptyOption)
			val error = MutableStateFlow("")

			return SelectionState(
				data = selectedOptionData,
				step = selectionStep,
				error = error,
				choicePredicate = choicePredicate
			)
		}

		/**
		 * Hoists the state of a Challenge step.
		 *
		 * @param challengeStep The Challenge step.
		 * @param matchesValue The matches value.
		 * @return The hoisted state of the Challenge step.
		 */
		fun hoistChallengeState(
			challengeStep: WorkflowStep.Challenge,
			matchesValue: String,
			decimalFormatSymbols: DecimalFormatSymbols,
		): ChallengeState {
			// Same extraction as in validate. It must stay in step so the numeric flag describes
			// the portion actually compared.
			val formattedMatchesValue = runCatching {
				challengeStep.matchesGroup
					?.toRegex()
			}.getOrNull()
				?.find(matchesValue)
				?.value
				?.takeUnless { it.isBlank() }
				?: matchesValue
			// True only when every character is a digit, so "12.5" and "" give false.
			val isChallengePortionNumeric = formattedMatchesValue.isNotBlank() && formattedMatchesValue.all { it.isDigit() }
			val data = MutableStateFlow("")
			val error = MutableStateFlow("")

			return ChallengeState(
				data = data,
				error = error,
				step = challengeStep,
				matchesValue = matchesValue,
				decimalFormatSymbols = decimalFormatSymbols,
				challengePortionNumeric = isChallengePortionNumeric
			)
		}

		/**
		 * Hoists the state of a Message step.
		 *
		 * @param messageStep The Message step.
		 * @return The hoisted state of the Message step.
		 */
		fun loadMessageState(
			messageStep: WorkflowStep.Message,
		): MessageState {
			// The displayed message is the step title.
			val data = messageStep.title

			return MessageState(
				data = data,
				step = messageStep
			)
		}

	}
}
