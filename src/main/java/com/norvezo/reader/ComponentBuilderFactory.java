/*
 * Returns a new, empty SingletonComponentBuilder on every call.
 */
package com.norvezo.reader;

public abstract class ComponentBuilderFactory {

  public static SingletonComponentBuilder builder() {
    return new SingletonComponentBuilder();
  }
}
