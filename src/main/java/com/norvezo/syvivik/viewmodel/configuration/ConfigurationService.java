/*
 * Declares the hardware-change configuration steps for one mid: saving the asset form, finishing
 * or skipping RFCT, finishing NFC, configuring Itron or Norrivia meters, and configuring over NFC
 * or RFCT. Each method takes a Continuation and returns Object, which is the calling form of a
 * Kotlin suspend function. A caller therefore gets back either the resulting HardwareChange or the
 * coroutine suspension marker. Every step receives the HardwareChangeSession, the
 * HardwareChangeForm (where present) and a ReadProgressChannel, so that state and progress
 * reporting travel with each call.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import com.norvezo.syvivik.state.garralin.HardwareChangeForm;
import com.norvezo.syvivik.state.garralin.MiuForm;
import com.norvezo.syvivik.viewmodel.syvivik.NorriviaConfigurationForm;
import com.norvezo.syvivik.viewmodel.syvivik.RadianConfigurationForm;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikConfigurationAlt;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikConfigurationBase;

import hardwarechange.HardwareChangeSession;
import app.selnotec.ReadProgressChannel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public interface ConfigurationService {
  /**
   * The only method whose mid is a boxed Integer, so a caller may pass null here, unlike the int
   * mid the other steps take. It is also the only one that takes a MiuForm.
   */
  Object saveAssetAttributeForm(Integer mid, HardwareChangeForm hardwareChangeForm, MiuForm miuForm, ReadProgressChannel progressChannel, CoroutineScope scope, HardwareChangeSession session, Continuation<? super HardwareChange> continuation);
  
  /**
   * Receives the RFCT outcome as a configurationResult string, together with the same session and
   * form the later steps use.
   */
  Object completedRfctConfiguration(int mid, ReadProgressChannel progressChannel, String configurationResult, HardwareChangeSession session, HardwareChangeForm hardwareChangeForm, Continuation<? super HardwareChange> continuation);
  
  /**
   * Unlike the two completed variants, this one carries no configuration result string, only the
   * mid, channel, session and form.
   */
  Object skippedRFCTConfiguration(int mid, ReadProgressChannel progressChannel, HardwareChangeSession session, HardwareChangeForm hardwareChangeForm, Continuation<? super HardwareChange> continuation);
  
  Object completedNFCConfiguration(int mid, ReadProgressChannel progressChannel, String configurationResult, HardwareChangeSession session, HardwareChangeForm hardwareChangeForm, Continuation<? super HardwareChange> continuation);
  
  /**
   * Besides saveAssetAttributeForm, only the Itron and Norrivia methods take a CoroutineScope.
   */
  Object configureItronMeter(int mid, int configurationId, RadianConfigurationForm radianConfigurationForm, ReadProgressChannel progressChannel, HardwareChangeSession session, HardwareChangeForm hardwareChangeForm, CoroutineScope scope, Continuation<? super HardwareChange> continuation);
  
  /**
   * Same shape as configureItronMeter, but it takes a NorriviaConfigurationForm in place of the
   * radian form.
   */
  Object configureNorriviaMeter(int mid, int configurationId, NorriviaConfigurationForm norriviaConfigurationForm, ReadProgressChannel progressChannel, HardwareChangeSession session, HardwareChangeForm hardwareChangeForm, CoroutineScope scope, Continuation<? super HardwareChange> continuation);
  
  Object configureWithNFC(int mid, SyviVikConfigurationBase configuration, ReadProgressChannel progressChannel, HardwareChangeSession session, HardwareChangeForm hardwareChangeForm, Continuation<? super HardwareChange> continuation);
  
  Object configureWithRFCT(int mid, SyviVikConfigurationAlt configuration, ReadProgressChannel progressChannel, HardwareChangeSession session, HardwareChangeForm hardwareChangeForm, Continuation<? super HardwareChange> continuation);
}
