/*
 * Turns three SDK checks on a PERMISSIONS_NEEDED value into a Predicate, with the SDK level fixed
 * at construction. predicateId 0 tests the entry's minimum SDK, 1 tests its maximum, and any other
 * id defers to LoginActivity.
 */
package com.norvezo.common;

import com.norvezo.reader.screens.login.LoginActivity;

import java.util.function.Predicate;

public final class PermissionSdkPredicate implements Predicate {
    private final int predicateId;
    private final int sdk;

    public PermissionSdkPredicate(int sdk, int predicateId) {
        this.predicateId = predicateId;
        this.sdk = sdk;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Any argument that is not a PERMISSIONS_NEEDED value fails here with a
        // ClassCastException.
        ReaderApplication.PERMISSIONS_NEEDED permissions_needed = (ReaderApplication.PERMISSIONS_NEEDED) obj;
        switch (this.predicateId) {
            case 0:
                return ReaderApplication.PERMISSIONS_NEEDED.hasMinSdk(sdk, permissions_needed);
            case 1:
                return ReaderApplication.PERMISSIONS_NEEDED.hasMaxSdk(sdk, permissions_needed);
            default:
                return LoginActivity.isPermissionRequiredForSdk(sdk, permissions_needed);
        }
    }
}
