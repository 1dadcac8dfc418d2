/*
 * Holds one shared RouteQueriesFactory, created when this class initializes.
 */
package com.norvezo.reader.syvivik;

public abstract class SyviVikFactoryHolder {
  public static final RouteQueriesFactory factory = new RouteQueriesFactory();
}
