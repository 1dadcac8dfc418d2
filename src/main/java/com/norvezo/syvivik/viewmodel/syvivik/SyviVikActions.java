/*
 * Lists the operations that the meter reading screen asks of its host, most of them keyed by an
 * int mid. Methods that take a Continuation and return Object follow the Kotlin suspend calling
 * form: they resume with the named type, or with Unit when they only perform an effect. The void
 * methods run without suspending. Saving a form goes through requestSave or
 * requestMaxAttemptsSkip, which both answer with a SubmittedFormResult.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.IBarcodeScanningLauncher;
import com.norvezo.domain.ImmutableIntArray;
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;
import com.norvezo.syvivik.state.EditPhotoRequest;
import com.norvezo.syvivik.state.RdcItemStatus;
import com.norvezo.syvivik.state.SavePhotoRequest;

import app.meter.hardwarechange.RfctConfigurationService;
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation;
import rdc.RdcLauncher;
import app.selnotec.ReadProgressChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import com.norvezo.syvivik.domain.validation.ISyviVikValidation;
import syvivik.SubmittedForm;
import syvivik.SubmittedFormResult;

import callback.ValueCallback;

public interface SyviVikActions {
  /**
   * Builds the RdcLauncher from the mid and the array of RdcItemStatus entries passed in.
   */
  Object retrieveRdcLauncher(int mid, RdcItemStatus[] rdcItems, Continuation<? super RdcLauncher> continuation);
  
  /**
   * Resumes with the bookmark status after the toggle, not the status before it.
   */
  Object toggleMeterBookmarkAndGetNewStatus(int mid, Continuation<? super Boolean> continuation);
  
  void navigateToMid(int mid);
  
  /**
   * The suspending back-press path; notifyBackButton is the non-suspending one and takes the same
   * mid.
   */
  Object notifyBackPress(int mid, Continuation<? super Unit> continuation);
  
  void notifyBackButton(int mid);
  
  Object requestMaxAttemptsSkip(SubmittedForm submittedForm, Continuation<? super SubmittedFormResult> continuation);
  
  /**
   * Besides the form, this takes the validator to apply and the RequestSave action that triggered
   * it.
   */
  Object requestSave(SubmittedForm submittedForm, ISyviVikValidation formValidator, SyviVikAction.FormContentAction.RequestSave requestSave, Continuation<? super SubmittedFormResult> continuation);
  
  /**
   * The outcome arrives later through the ValueCallback as an Integer, not as a return value.
   */
  void requestSavePhoto(SavePhotoRequest savePhotoRequest, ValueCallback<Integer> callback);
  
  /**
   * Takes the current mid and the separate array of mids that were skipped as a group.
   */
  Object notifyMetersWereGroupSkipped(int mid, ImmutableIntArray skippedMids, Continuation<? super Unit> continuation);
  
  Object notifyMeterWasRead(int mid, Continuation<? super Unit> continuation);
  
  Object notifyMeterChanged(int mid, boolean changed, Continuation<? super Unit> continuation);
  
  void notifyPhotoAdded(int mid);
  
  Object updateSafeguardNotice(int mid, String notice, Continuation<? super Unit> continuation);
  
  Object updateSpecialInstruction(int mid, String instruction, Continuation<? super Unit> continuation);
  
  void requestEditPhoto(EditPhotoRequest editPhotoRequest);
  
  /**
   * Keyed by photo id, not by mid; resumes with a Boolean.
   */
  Object requestDeletePhoto(int photoId, Continuation<? super Boolean> continuation);
  
  Object notifyBackgroundRefresh(int mid, BackgroundRefresh backgroundRefresh, Continuation<? super Unit> continuation);
  
  IBarcodeScanningLauncher createBarcodeScanningLauncher(boolean enabled);
  
  /**
   * The GarraLinType tells which hardware operation the cancellation applies to, and the result is
   * a HardwareCancellationResult.
   */
  Object cancelHardwareOperationOnMeter(int mid, GarraLinType garraLinType, Continuation<? super HardwareCancellationResult> continuation);
  
  Object deleteRead(int mid, Continuation<? super Unit> continuation);
  
  RfctConfigurationService getRfctConfigurationService();
  
  void performHapticFeedbackIfAvailable(long feedback);
  
  boolean isFromDriveBy();
  
  Object registerProgressTrackingEvent(int mid, RequiredProgressLoggingInformation loggingInformation, Continuation<? super Unit> continuation);
  
  /**
   * Reports progress on the channel, runs work in the given scope, and resumes with a Boolean.
   */
  Object configureDateTime(int mid, ReadProgressChannel progressChannel, CoroutineScope scope, Continuation<? super Boolean> continuation);
  
  /**
   * The enabled flag is passed straight through; the call resumes with a RadioReadResult.
   */
  Object readWirelessly(int mid, ReadProgressChannel progressChannel, CoroutineScope scope, boolean enabled, Continuation<? super RadioReadResult> continuation);
}
