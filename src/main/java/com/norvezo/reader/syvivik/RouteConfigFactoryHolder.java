/*
 * Holds the single RouteConfigFactory returned by RouteConfigFactory.create.
 */
package com.norvezo.reader.syvivik;

public abstract class RouteConfigFactoryHolder {
  public static final RouteConfigFactory factory = new RouteConfigFactory();
}
