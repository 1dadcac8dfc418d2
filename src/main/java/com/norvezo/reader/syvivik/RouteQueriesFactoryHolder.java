package com.norvezo.reader.syvivik;

// Shared instance returned by RouteQueriesFactory.create().
public abstract class RouteQueriesFactoryHolder {
    /**
     * Created once when this holder class loads, so every create() call returns the same factory.
     */
    public static final RouteQueriesFactory instance = new RouteQueriesFactory();
}
