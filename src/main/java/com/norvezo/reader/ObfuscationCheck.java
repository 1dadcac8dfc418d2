/*
 * Walks every class entry in the app's own code file, loads each one, and logs the declared
 * methods with their parameter types for classes whose names start with com.norvezo. loadClass
 * tries three loaders in turn and returns null when all fail. run drives the scan and closes the
 * file, and dumpClass formats one class per log block.
 */
package com.norvezo.reader;

import com.norvezo.common.ReaderApplication;

import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ObfuscationCheck {
    private static final Logger log = LoggerFactory.getLogger(ObfuscationCheck.class);

    /**
     * Tries Class.forName first, which also runs static initialisers, then the thread's context
     * loader, then the DexFile itself. Any Throwable, including the NullPointerException from a
     * null context loader, becomes a null result.
     */
    private static Class<?> loadClass(DexFile dexFile, String className, ClassLoader classLoader) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                try {
                    return classLoader.loadClass(className);
                } catch (ClassNotFoundException loaderNotFound) {
                    log.debug("Could not intercept class loading");
                    return dexFile.loadClass(className, classLoader);
                }
            }
        } catch (Throwable failure) {
            return null;
        }
    }

    /**
     * Lists every class in the app's code file and logs the declared methods of those under
     * com.norvezo. All failures are reduced to one error line.
     */
    public static void run() {
        // Declared outside the try so the finally block can close it whichever step fails.
        DexFile dexFile = null;
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            dexFile = new DexFile(ReaderApplication.getAppContext().getPackageCodePath());
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String entryClassName = entries.nextElement();
                // Loading happens before the package filter, so classes outside com.norvezo are
                // loaded and may be initialised too.
                Class<?> clazz = loadClass(dexFile, entryClassName, classLoader);
                if (entryClassName.startsWith("com.norvezo")) {
                    dumpClass(entryClassName, clazz);
                }
            }
        } catch (Throwable e) {
            log.error("cannot dump classes");
        } finally {
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void dumpClass(String name, Class<?> clazz) {

        if (clazz == null) {
            log.debug("class " + name + " cannot be loaded");
            return;
        }

        log.debug("class " + name);
        try {
            StringBuilder sb = new StringBuilder();
            // Each method gets one log line; for example, foo(int, String) is logged as "   foo(p0
            // int, p1 java.lang.String)".
            for (Method method : clazz.getDeclaredMethods()) {
                // The one builder is reused, so it must be reset before each method or the lines
                // would accumulate.
                sb.setLength(0);
                sb.append("   ");
                sb.append(method.getName());
                sb.append('(');
                int paramNum = 0;
                for (Class<?> parameter : method.getParameterTypes()) {
                    if (paramNum > 0) sb.append(", ");
                    sb.append("p" + paramNum + " " + parameter.getName());
                    ++paramNum;
                }
                sb.append(')');
                log.debug(sb.toString());
            }
        } catch (Exception | LinkageError ex) {
            log.debug("   error " + ex.getMessage() + " while loading ");
        }
    }
}
