/*
 * Factory that builds a new InstrumentationServiceImpl with its no-argument constructor on each
 * get; create always hands back the one factory instance held in a lazily initialised holder
 * class.
 */
package com.norvezo.reader;

import dagger.internal.Factory;

public final class InstrumentationServiceImpl_Factory implements Factory<InstrumentationServiceImpl> {
  @Override
  public InstrumentationServiceImpl get() {
    return newInstance();
  }

  public static InstrumentationServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstrumentationServiceImpl newInstance() {
    return new InstrumentationServiceImpl();
  }

  private static final class InstanceHolder {
    static final InstrumentationServiceImpl_Factory INSTANCE = new InstrumentationServiceImpl_Factory();
  }
}
