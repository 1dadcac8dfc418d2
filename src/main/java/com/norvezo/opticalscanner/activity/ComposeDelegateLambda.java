/*
 * Packs the arguments of one of five composable calls into five untyped slots, a flag and a change
 * mask, so the call can be replayed later as a two-argument Compose content function. The kind
 * field, fixed at construction, decides which composable invoke calls and how each slot is cast
 * back. A slot holding the wrong type for its kind fails with a ClassCastException only when
 * invoke runs. Every branch passes the stored mask on with its lowest bit set and returns Unit.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.VectorPainter;

import collection.ImmutableItemList;

import com.norvezo.domain.IBarcodeScanningLauncher;
import com.norvezo.opticalscanner.PhotoCaptureState;
import com.norvezo.syvivik.activity.hardware.Cyble5IntegerMiuSectionKt;
import com.norvezo.syvivik.composable.ExpandableSurveysSection;
import com.norvezo.syvivik.composable.GarsaRelHorizontalScrollKt;
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

import composable.primitives.RightToLeftInputs;

import kotlin.Unit;

import rensanor.MiuType;
import rensanor.ValidationResult;

import functions.ClickAction;
import functions.ComposeContentFunction;
import functions.ValueCallback;

public final class ComposeDelegateLambda implements ComposeContentFunction {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final boolean flag;
   /**
    * Change mask from the original call; invoke ORs in 1 before passing it on, so a stored 4
    * becomes 5 ahead of updateChangedFlags.
    */
   public final int changedBits;
   /**
    * Chooses the branch in invoke: 0 to 3 each map to one composable, and any other value,
    * including the 4 set by the RightToLeftInputs constructor, goes to the default branch.
    */
   public final int kind;

   /**
    * Builds a kind 0 instance for PhotoCaptureControls, storing its arguments in the same slot
    * order that case 0 reads them back.
    */
   public ComposeDelegateLambda(androidx.compose.foundation.layout.A_2 a_2, PhotoCaptureState state, ValueCallback valueCallback,
         VectorPainter v1, VectorPainter v2, boolean flag, int changedBits) {
      this.kind = 0;
      this.first = a_2;
      this.second = state;
      this.third = valueCallback;
      this.fourth = v1;
      this.fifth = v2;
      this.flag = flag;
      this.changedBits = changedBits;
   }

   /**
    * General constructor where the caller supplies kind and must pass the slots in the order the
    * chosen branch casts them.
    */
   public ComposeDelegateLambda(Object a, Object b, boolean flag, Object c, Object d, Object e, int changedBits, int kind) {
      this.kind = kind;
      this.first = a;
      this.second = b;
      this.flag = flag;
      this.third = c;
      this.fourth = d;
      this.fifth = e;
      this.changedBits = changedBits;
   }

   /**
    * Builds a kind 4 instance for IndexInput$RDC_optRelease: the callback goes into the third slot
    * and the second and third strings into the fourth and fifth, which is the layout the default
    * branch reads.
    */
   public ComposeDelegateLambda(RightToLeftInputs rtl, String str1, String str2, String str3, boolean flag, ValueCallback valueCallback, int changedBits) {
      this.kind = 4;
      this.first = rtl;
      this.second = str1;
      this.fourth = str2;
      this.fifth = str3;
      this.flag = flag;
      this.third = valueCallback;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            // Every branch repeats this step; for example a stored mask of 6 is passed on as
            // updateChangedFlags(7).
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            PhotoCaptureControlsKt.PhotoCaptureControls((androidx.compose.foundation.layout.A_2) first,
                  (PhotoCaptureState) second, (ValueCallback) third, (VectorPainter) fourth,
                  (VectorPainter) fifth, flag, composer, changed);
            return Unit.INSTANCE;
         }

         case 1: {
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            Cyble5IntegerMiuSectionKt.Cyble5IntegerMiuSection((MiuType.Cyble5IntegerMiu) first,
                  (GarraLinType) second, flag, (IBarcodeScanningLauncher) third,
                  (ConfigurationDispatcher) fourth, (ValidationResult.SingleTextMiuValidationResult) fifth,
                  composer, changed);
            return Unit.INSTANCE;
         }

         case 2: {
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            ((ExpandableSurveysSection) first).requiredSurveyItemsSubsection((String) second, flag,
                  (State) third, (ImmutableItemList) fourth, (SyviVikDispatcher) fifth,
                  composer, changed);
            return Unit.INSTANCE;
         }

         case 3: {
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            GarsaRelHorizontalScrollKt.GarsaRelHorizontalPager((State) first, (State) second,
                  flag, (PagerState) third,
                  (com.norvezo.syvivik.viewmodel.syvivik.SyviVikActions) fourth,
                  (ClickAction) fifth, composer, changed);
            return Unit.INSTANCE;
         }

         // Reached for kind 4 and for any kind outside 0 to 3, so an unexpected kind is cast as
         // RightToLeftInputs rather than rejected.
         default: {
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            ((RightToLeftInputs) first).IndexInput$RDC_optRelease((String) second,
                  (String) fourth, (String) fifth, flag, (ValueCallback) third, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
