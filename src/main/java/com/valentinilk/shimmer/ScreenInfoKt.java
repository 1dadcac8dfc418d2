/*
 * Provides a Compose helper that returns the full display size as an H0.j_2 built from (0, 0,
 * width px, height px). The size is read from the system display metrics on the first composition
 * at this call site and reused on later recompositions. The body sits inside balanced replaceable
 * groups and optional trace events, as the Compose runtime expects.
 */
package com.valentinilk.shimmer;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ScreenInfoKt {
   public static final H0.j_2 rememberWindowBounds(Composer composer, int changed) {
      composer.startReplaceableGroup(137725222);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(137725222, changed, -1, "com.valentinilk.shimmer.rememberWindowBounds (ScreenInfo.android.kt:8)");
      }

      // The bounds are computed from the system display metrics once and then remembered.
      composer.startReplaceableGroup(-492369756);
      Object remembered = composer.rememberedValue();
      // Empty means nothing is stored at this slot yet, so the metrics are read only on the first
      // pass; later passes return the stored bounds even if the display size changes.
      if (remembered == Composer.Companion.getEmpty()) {
         DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
         H0.j_2 bounds = new H0.j_2(0.0F, 0.0F, displayMetrics.widthPixels, displayMetrics.heightPixels);
         composer.updateRememberedValue(bounds);
         remembered = bounds;
      }

      composer.endReplaceableGroup();
      H0.j_2 windowBounds = (H0.j_2)remembered;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // Closes the outer group opened at entry; groups must be ended in reverse order of starting
      // or the composer's slot table gets out of step.
      composer.endReplaceableGroup();
      return windowBounds;
   }
}
