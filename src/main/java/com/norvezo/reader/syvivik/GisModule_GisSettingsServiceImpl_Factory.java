/*
 * Builds GisModule.GisSettingsServiceImpl with its no-argument constructor; get() returns a new
 * object on each call.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;

public final class GisModule_GisSettingsServiceImpl_Factory implements Factory<GisModule.GisSettingsServiceImpl> {
  @Override
  public GisModule.GisSettingsServiceImpl get() {
    return newInstance();
  }

  public static GisModule_GisSettingsServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GisModule.GisSettingsServiceImpl newInstance() {
    return new GisModule.GisSettingsServiceImpl();
  }

  /**
   * The holder class delays creating the single shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final GisModule_GisSettingsServiceImpl_Factory INSTANCE = new GisModule_GisSettingsServiceImpl_Factory();
  }
}
