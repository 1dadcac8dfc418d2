package com.norvezo.syvivik.composable;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects SyviVikActivity.
 */
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = SyviVikActivity.class
)
public interface SyviVikActivity_GeneratedInjector {
  // Hilt calls this to fill SyviVikActivity's injected members.
  void injectSyviVikActivity(SyviVikActivity instance);
}
