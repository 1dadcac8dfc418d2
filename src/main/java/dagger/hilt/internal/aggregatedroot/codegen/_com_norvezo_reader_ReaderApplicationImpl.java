package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * This class should only be referenced by generated code! This class aggregates information across
 * multiple compilations.
 */
@AggregatedRoot(
    root = "com.norvezo.reader.ReaderApplicationImpl",
    originatingRoot = "com.norvezo.reader.ReaderApplicationImpl",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = {"ReaderApplicationImpl"},
    originatingRootPackage = "com.norvezo.reader",
    rootPackage = "com.norvezo.reader",
    originatingRootSimpleNames = {"ReaderApplicationImpl"},
    rootComponentPackage = "dagger.hilt.components",
    rootComponentSimpleNames = {"SingletonComponent"}
)
public class _com_norvezo_reader_ReaderApplicationImpl {
}
