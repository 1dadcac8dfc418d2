/*
 * Validates one submitted reading form for one meter and turns it into a SyviVikValidationResult.
 * It works on a local copy of the form, which single-skip-code routes may rewrite, and decides
 * once whether the whole form counts as a skip. It then checks form-wide rules (selected code
 * status, empty form, asset fields, scheduled actions) and runs each register input through its
 * RegisterValidator with flag objects that record into shared error collections. A
 * RequiredActionsBuilder gathers comment, photo and workflow actions along the way; its actions
 * are returned only when the collected errors hold nothing blocking.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.assetformdata.AssetSectionData
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.route.Route
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationRules
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.AllRegistersOptionalAndOmitted
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.AssetFormCustomerName
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.AssetFormMeterComment
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.AssetFormMeterNote
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.AssetFormMeterSerial
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.AssetFormMiuSerial
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.AssetFormPhoneNumber
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.MissingMeterActions
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.MissingSkipCode
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.SelectedCodeMissingChild
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.SelectedCodeMissingParent
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.SelectedCodeMissingRequiredSkip
import app.db.PhotoEntity
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import app.syvivik.CommentAction
import com.norvezo.syvivik.domain.validation.ErrorFormData
import com.norvezo.syvivik.domain.validation.ISyviVikValidation as FormValidator
import app.syvivik.PhotoAction
import com.norvezo.syvivik.domain.validation.SyviVikValidationResult
import com.norvezo.syvivik.domain.validation.SubmittedForm

/**
 * Encapsulates all the business rules and validation around entering data on the reading form.
 * Validates entered index values as well as missing information such as required photos, required comments etc...
 */
class SyviVikValidator
/**
 * The map is keyed by register id; the factory adds Int.MIN_VALUE for the hybrid register plus one
 * entry per meter register.
 */
internal constructor(
  private val meter: Meter,
  private val registerValidationMap: Map<Int, RegisterValidator>,
) : FormValidator {
  override val mid: Int
    get() = meter.mid

  // Returns the live flow colour bands, consumption and flow rate for one register without
  // recording any errors.
  override fun calcFlowDeviation(registerId: Int, index: String): RegisterConsumptionStatus {
    // Throws NullPointerException if registerId has no validator in the map.
    val validator = registerValidationMap[registerId]!!

    val result = validator.calcFlow(index)

    return RegisterConsumptionStatus.build(
      result.isHighRed,
      result.isLowRed,
      result.isHighAmber,
      result.isLowAmber,
      result.consumption,
      result.flowRate,
    )
  }

  override fun validate(submittedForm: SubmittedForm): SyviVikValidationResult {
    // Rebuilt below whenever the single-skip-code handling changes the form, so later checks see
    // the same codes as localSubmittedForm.
    var selectedIssueCodes: TroubleCodes =
      TroubleCodes.Companion.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray())

    // First holds form-wide errors and second holds errors keyed by register id, presized to the
    // number of register inputs.
    val totalErrorFlags: Pair<HashSet<SyviVikValidationError>, HashMap<Int, MutableSet<SyviVikValidationError>>> =
      (HashSet<SyviVikValidationError>() to HashMap<Int, MutableSet<SyviVikValidationError>>(
        submittedForm.registerInput.size,
      ))
    val totalBlockingErrorFlags: Pair<HashSet<SyviVikValidationError>, HashMap<Int, MutableSet<SyviVikValidationError>>> =
      (HashSet<SyviVikValidationError>() to HashMap<Int, MutableSet<SyviVikValidationError>>(
        submittedForm.registerInput.size,
      ))

    // on a single skip code route the skip toggle decides whether the indexes or the skip codes are dropped
    var localSubmittedForm = submittedForm
    // With the toggle on, indexes are cleared and a skip or skip-retain code is required; with it
    // off, skip codes are removed instead.
    if (meter.route.isSingleSkipCode) {
      if (submittedForm.singleSkipCodeOn) {
        // then clear the indexes
        localSubmittedForm =
          localSubmittedForm.copy(registerInput = submittedForm.registerInput.map { registerInput ->
            registerInput.copy(index = "")
          })

        selectedIssueCodes = TroubleCodes.Companion.fromIntArray(localSubmittedForm.selectedReaderCodeIds.toIntArray())
        // skip toggled on but no skip code selected: exit early
        if (!selectedIssueCodes.containsSkip() && !selectedIssueCodes.containsSkipRetain()) {
          totalBlockingErrorFlags.first.add(MissingSkipCode)

          // Early exit: no per-register errors, no required actions and no workflow matches, but
          // the form with cleared indexes is returned.
          return SyviVikValidationResult(
            ErrorFormData.buildFrom(mapOf(), totalBlockingErrorFlags.first),
            setOf(),
            localSubmittedForm,
            listOf(),
          )
        }
      } else {
        // skip toggled off: keep only known codes that are not skip codes
        val comments = Route.instance.comments
        // Keeps ids that resolve to a route comment and are neither skip nor skip-retain; unknown
        // ids are dropped too, so ids 5 (skip) and 7 (not found) both disappear.
        localSubmittedForm = localSubmittedForm.copy(selectedReaderCodeIds = submittedForm.selectedReaderCodeIds.fold(
          mutableSetOf<Int>(),
          { acc, id ->
            val comment = comments.getById(id)

            if (comment != null && !comment.isSkipCode && !comment.isSkipRetain) {
              acc.add(id)
            }

            acc
          }
              ).toSet())
        selectedIssueCodes = TroubleCodes.Companion.fromIntArray(localSubmittedForm.selectedReaderCodeIds.toIntArray())
      }
    }

    val route = meter.route
    val comments = route.comments

    // a filled-in RDC survey that allows skipping, with no index entered, counts as a skip
    val rdcSurveySkipAllowed = localSubmittedForm.submittedRdcSurveyData
      .any { surveyData ->
        (surveyData.rdcSurveyResult ?: "").isNotBlank() &&
            route
              .rdcSurveys
              .firstOfType(surveyData.surveyType)
              ?.surveySkipAllowed == true
      }

    // A skip-retain code alone does not set this; only containsSkip or an allowed RDC survey skip
    // with every index blank does.
    val treatAsSkip = (rdcSurveySkipAllowed &&
        localSubmittedForm.registerInput.all { it.index.isBlank() }) ||
        selectedIssueCodes.containsSkip()


    // Looked up once per validate call and reused by the builder and by the hybrid register photo
    // check.
    val latestMeterPhoto: PhotoEntity?
    val photoDateIsCurrent: Boolean

    // cache the valid meter photo so we don't have to hit the db for each register
    latestMeterPhoto =
      route.photoDao.getLatestNonWebMeterPhoto(
        mid
      )
    photoDateIsCurrent =
      FormValidationRules.photoDateIsRecentEnough(latestMeterPhoto?.phototime)

    // now check that if we have a missing code selected for this route
    val issueCodeStatus =
      comments!!.commentStatus(
        selectedIssueCodes,
        localSubmittedForm.singleSkipCodeOn
      )

    // Status is a bit set: bit 1 means a code needing a skip, bit 8 a missing child code, bit 4 a
    // missing parent, so 9 gives the skip and child errors.
    if (comments.hasStatusCodes()) {
      // This error is raised only on routes with status codes and only when the form is not
      // already treated as a skip.
      if ((issueCodeStatus and 1) > 0) {
        if (!treatAsSkip) {
          totalErrorFlags.first.add(SelectedCodeMissingRequiredSkip)
        }
      }
    }

    if ((issueCodeStatus and 8) > 0) {
      totalErrorFlags.first.add(SelectedCodeMissingChild)
    }

    if ((issueCodeStatus and 4) == 4) {
      totalErrorFlags.first.add(SelectedCodeMissingParent)
    }

    // check to make sure that something has been entered - either a skip code or a register index
    val anyRegisterSelected =
      localSubmittedForm.registerInput.any { registerInput -> registerInput.index.isNotBlank() }
    // Any mandatory register means an empty form is left to that register's own
    // missingMandatoryIndex check.
    val anyMandatoryRegister =
      registerValidationMap.values.any { it.settings.isMandatory }
    // With no index, no skip code and no mandatory register, the whole form is flagged once rather
    // than per register.
    if (!anyRegisterSelected) {
      // no index, no skip code and no mandatory register
      if (!selectedIssueCodes.containsSkip() && !anyMandatoryRegister) {
        totalErrorFlags.first.add(AllRegistersOptionalAndOmitted)
      }
    }

    val originalAssetFormData: AssetSectionData? =
      localSubmittedForm.originalAssetFormData
    // An asset field is flagged only when it differs from the original value and is one or two
    // characters long; blank and three or more characters pass.
    if ((localSubmittedForm.assetFormData.phoneNumber != originalAssetFormData?.phoneNumber)
      && localSubmittedForm.assetFormData.phoneNumber.length > 0
      && localSubmittedForm.assetFormData.phoneNumber.length < 3
    ) {
      totalErrorFlags.first.add(AssetFormPhoneNumber)
    }
    if ((localSubmittedForm.assetFormData.meterMiu != originalAssetFormData?.meterMiu)
      && localSubmittedForm.assetFormData.meterMiu.length > 0
      && localSubmittedForm.assetFormData.meterMiu.length < 3
    ) {
      totalErrorFlags.first.add(AssetFormMiuSerial)
    }
    if ((localSubmittedForm.assetFormData.meterSerial != originalAssetFormData?.meterSerial)
      && localSubmittedForm.assetFormData.meterSerial.length > 0
      && localSubmittedForm.assetFormData.meterSerial.length < 3
    ) {
      totalErrorFlags.first.add(AssetFormMeterSerial)
    }
    if ((localSubmittedForm.assetFormData.accountName != originalAssetFormData?.accountName)
      && localSubmittedForm.assetFormData.accountName.length > 0
      && localSubmittedForm.assetFormData.accountName.length < 3
    ) {
      totalErrorFlags.first.add(AssetFormCustomerName)
    }
    if ((localSubmittedForm.assetFormData.meterComment != originalAssetFormData?.meterComment)
      && localSubmittedForm.assetFormData.meterComment.length > 0
      && localSubmittedForm.assetFormData.meterComment.length < 3
    ) {
      totalErrorFlags.first.add(AssetFormMeterComment)
    }
    if ((localSubmittedForm.assetFormData.meterNote != originalAssetFormData?.meterNote)
      && localSubmittedForm.assetFormData.meterNote.length > 0
      && localSubmittedForm.assetFormData.meterNote.length < 3
    ) {
      totalErrorFlags.first.add(AssetFormMeterNote)
    }

    // every scheduled meter action must have an answer
    for (meterAction in meter.actions) {
      // One missing answer is enough; the loop stops so the error is added only once.
      if (localSubmittedForm.schedulePurposeAnswers[meterAction.actiondId] == null) {
        totalErrorFlags.first.add(MissingMeterActions)
        break
      }
    }

    val workflowResolver: WorkflowResolver = WorkflowResolver(meter, localSubmittedForm)

    // Built before the register loop because validateSkip and the actionable flags add their
    // actions to it while each register is checked.
    val requiredActionsBuilder =
      RequiredActionsBuilder.acquireBuilder(
        workflowResolver,
        PhotoRequirement.getPhotoRequirement(meter, false),
        localSubmittedForm,
        photoDateIsRecentEnough = photoDateIsCurrent,
        isGroupSkipOperation = meter.meterAttributes?.multireg ?: false,
        disableMeterComments = meter.route.disableRegisterComments(),
        actionableErrorFlagsEnforced = meter.extendedMeterData.actionableErrorsEnforced,
        containsEstimateRead = selectedIssueCodes.containsEstimateRead())

    // validate each submitted register input
    for (submittedRegisterInput in localSubmittedForm
      .registerInput
    ) {
      // Records this register's errors into the shared form-wide and per-register collections.
      val validationErrorRecorder =
        ValidationErrorRecorder(totalErrorFlags, submittedRegisterInput, totalBlockingErrorFlags)

      // Blocking flags get treatAsSkip so they can react to whether the form counts as a skip.
      val iBlockingErrorFlags: BlockingFlags =
        ReadingFlagsFactory.createBlockingFlags(
          validationErrorRecorder,
          treatAsSkip
        )
      val iActionableIndexErrorFlags: ActionableFlags =
        ReadingFlagsFactory.createActionableFlags(
          meter,
          submittedRegisterInput,
          requiredActionsBuilder,
          validationErrorRecorder
        )

      // Throws NullPointerException if the input's register id has no validator from the factory.
      val registerValidator: RegisterValidator =
        registerValidationMap[submittedRegisterInput.registerId]!!

      // now we deal with skip/no skip
      if (!treatAsSkip) {
        // Parses the index and flags format, flow band, consumption, meter format and survey
        // issues.
        registerValidator.validateRead(
          iActionableIndexErrorFlags,
          iBlockingErrorFlags,
          submittedRegisterInput.index
        )
      } else {
        // Flags an index entered alongside a skip and adds any skip workflow actions to the
        // builder.
        registerValidator.validateSkip(
          iBlockingErrorFlags,
          requiredActionsBuilder,
          localSubmittedForm,
          submittedRegisterInput.comment,
          submittedRegisterInput.index
        )
        // The cast requires createActionableFlags to return an ActionableErrorFlags; any other
        // type throws ClassCastException.
        if (submittedRegisterInput.comment.isNotBlank() &&
          !meter.route.isSingleSkipCode
        ) {
          (iActionableIndexErrorFlags as ActionableErrorFlags).registerCommentPresentWithSkipCode()
        }
      }

      // for the hybrid register we need to check on comments, photos, etc
      if (submittedRegisterInput.registerId == Int.MIN_VALUE) {
        // we DO need to ensure that we've got a hybrid comment if required
        if (meter.requireComment() &&
          localSubmittedForm.textComment.isBlank() &&
          !selectedIssueCodes.containsNonSkip()
        ) {
          // A selected non-skip code counts in place of the free-text comment the meter requires.
          requiredActionsBuilder.addRequiredAction(CommentAction)
        }

        // the selected codes may require a comment
        if (selectedIssueCodes.requireComment() && localSubmittedForm.textComment.isBlank()) {
          // Unlike the check above, codes that demand a comment are satisfied only by text.
          requiredActionsBuilder.addRequiredAction(CommentAction)
        }

        // a recent photo is required when the meter or the selected codes ask for one
        if (meter.requirePhoto() ||
          selectedIssueCodes.requirePhoto()
        ) {
          // A photo action is added only when the latest non-web meter photo is missing or not
          // recent enough.
          if (!photoDateIsCurrent) {
            requiredActionsBuilder.addRequiredAction(PhotoAction)
          }
        }
      }
    }

    // Combines per-register errors with form-wide errors; hasBlockingErrors decides whether
    // actions are returned.
    val errorFormData =
      ErrorFormData.buildFrom(totalErrorFlags.second, totalErrorFlags.first)
    // required actions only apply if there's no blocking errors
    val requiredActions =
      if (errorFormData.hasBlockingErrors) setOf() else requiredActionsBuilder.build()

    // The returned form is the local copy, so cleared indexes or filtered codes reach the caller.
    return SyviVikValidationResult(
      errorFormData = errorFormData,
      requiredActions = requiredActions,
      actionedSyviVik = localSubmittedForm,
      relevantWorkflowsMatches = requiredActionsBuilder
        .toRelevantWorkflowMatches()
    )
  }
}
