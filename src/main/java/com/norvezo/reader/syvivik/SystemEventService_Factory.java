/*
 * Dagger factory for SystemEventService, which needs no dependencies. One shared factory serves
 * every create() call, while each get() builds a new service.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;

public final class SystemEventService_Factory implements Factory<SystemEventService> {
  @Override
  public SystemEventService get() {
    return newInstance();
  }

  public static SystemEventService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemEventService newInstance() {
    return new SystemEventService();
  }

  /**
   * Holder class that defers creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final SystemEventService_Factory INSTANCE = new SystemEventService_Factory();
  }
}
