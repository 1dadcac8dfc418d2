/*
 * Keeps the one shared LoggerFactory2, created when this holder class is first initialised.
 */
package com.norvezo.reader.syvivik;

public abstract class LoggerFactoryHolder {
    public static final LoggerFactory2 loggerFactory = new LoggerFactory2();
}
