/*
 * Entry point that the singleton component implements, through which the application base class
 * injects dependencies into the concrete application instance during startup.
 */
package com.norvezo.reader;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReaderApplicationImpl.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ReaderApplicationImpl_GeneratedInjector {
  void injectReaderApplicationImpl(ReaderApplicationImpl readerApplicationImpl);
}
