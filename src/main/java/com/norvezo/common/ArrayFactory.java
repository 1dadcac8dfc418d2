/*
 * Builds an array of the requested length for an IntFunction caller, with the kind fixed at
 * construction choosing which factory call allocates it, so one class can serve several
 * array-creating call sites.
 */
package com.norvezo.common;

import java.math.BigInteger;
import java.util.function.IntFunction;

import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.harmony.unpack200.ClassBands;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.builder.j_2;

public final class ArrayFactory implements IntFunction {
    /**
     * Chooses the branch in apply: 0 through 6 each pick a specific call, and any other value
     * falls to the default branch.
     */
    public final int kind;

    public ArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int size) {
        switch (this.kind) {
            case 0:
                return ReaderApplication.PERMISSIONS_NEEDED.newStringArray(size);
            case 1:
                return SevenZFile.d(size);
            case 2:
                return ClassBands.o(size);
            case 3:
                return ClassBands.p(size);
            case 4:
                // Kind 4 and the default branch both return a plain String array of the requested
                // size.
                BigInteger bigInteger = FileUtils.ONE_KB_BI;
                return new String[size];
            case 5:
                return CompositeFileComparator.b(size);
            case 6:
                return FileAlterationObserver.g(size);
            default:
                int value = j_2.k;
                return new String[size];
        }
    }
}
