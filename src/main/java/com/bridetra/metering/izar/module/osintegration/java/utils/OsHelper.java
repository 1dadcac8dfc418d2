/*
 * Answers platform questions from system properties that are read once, when the class is
 * initialized, into static constants, so every instance reports the same values. The OS family
 * checks look for substrings in the lowercased os.name, while the Windows version checks need an
 * exact match and the architecture checks test os.arch.
 */
package com.bridetra.metering.izar.module.osintegration.java.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.service.IOSHelper;

import java.util.Locale;

public final class OsHelper implements IOSHelper
{
    /**
     * Lowercased with the English locale so the lowercase literals used below match whatever the
     * default locale is.
     */
    private static final String OS_NAME = System.getProperty("os.name")
            .toLowerCase(Locale.ENGLISH);

    /**
     * Falls back to "unknown" when the property is absent, in which case is32BitVM returns false.
     */
    private static final String JVM_BITNESS = System.getProperty("sun.arch.data.model", "unknown");

    private static final String OS_ARCH = System.getProperty("os.arch");

    private static final String JAVA_VENDOR = System.getProperty("java.vendor");

    private static final String ANDROID_JAVA_VENDOR_NAME = "The Android Project";
    private static final String WINDOWS_8_1_NAME = "windows 8.1";
    private static final String WINDOWS_10_NAME = "windows 10";

    @Override
    public final String getArch()
    {
        return OS_ARCH;
    }

    @Override
    public final String getJvmBitness()
    {
        return JVM_BITNESS;
    }

    @Override
    public final String getOsName()
    {
        return OS_NAME;
    }

    @Override
    public final boolean is32BitVM()
    {
        return "32".equals(JVM_BITNESS);
    }

    @Override
    public final boolean isARM()
    {
        // Null-checked because os.arch is read without a default; for example "aarch64" matches
        // the second prefix and "arm" the first.
        return (OS_ARCH != null) && (OS_ARCH.startsWith("arm") || OS_ARCH.startsWith("aarch"));
    }

    @Override
    public final boolean isAndroid()
    {
        return JAVA_VENDOR.equalsIgnoreCase(ANDROID_JAVA_VENDOR_NAME);
    }

    @Override
    public final boolean isMac()
    {
        return (OS_NAME.indexOf("mac") >= 0);
    }

    @Override
    public final boolean isUnix()
    {
        // For example "linux" matches through "nux", and "sunos" covers names that neither Unix
        // fragment contains.
        return (OS_NAME.indexOf("nix") >= 0 || OS_NAME.indexOf("nux") >= 0
                || OS_NAME.indexOf("sunos") >= 0);
    }

    @Override
    public final boolean isWindows()
    {
        return (OS_NAME.indexOf("win") >= 0);
    }

    @Override
    public final boolean isWindows_10()
    {
        // Unlike isWindows this needs equality, so only an os.name of exactly "windows 10" after
        // lowercasing counts.
        return (WINDOWS_10_NAME.equals(OS_NAME));
    }

    @Override
    public final boolean isWindows_8_1()
    {
        return (WINDOWS_8_1_NAME.equals(OS_NAME));
    }

    @Override
    public final boolean isX86()
    {
        return "x86".equals(OS_ARCH) || "i386".equals(OS_ARCH);
    }
}
