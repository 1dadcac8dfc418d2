/*
 * Lets File.list or listFiles keep only the names that LogFileSelector.Companion.isLogFile accepts
 * for the given directory.
 */
package com.norvezo.common.remote;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String filename) {
        return LogFileSelector.Companion.isLogFile(file, filename);
    }
}
