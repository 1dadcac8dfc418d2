/*
 * Declares queries about the host processor architecture, JVM bitness and operating system,
 * answered as booleans or strings.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.service;

public interface IOSHelper {

	boolean isX86();

	boolean isARM();

	boolean is32BitVM();

	boolean isWindows();

	boolean isWindows_8_1();

	boolean isWindows_10();

	boolean isUnix();

	boolean isMac();

	boolean isAndroid();

	String getArch();

	String getJvmBitness();

	String getOsName();

}
