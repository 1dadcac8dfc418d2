/*
 * Holds the one factory instance that MenuActionBroadcastFactory.create returns.
 */
package com.norvezo.reader.bravarix;

public abstract class MenuActionBroadcastFactoryHolder {
    public static final MenuActionBroadcastFactory factory = new MenuActionBroadcastFactory();
}
