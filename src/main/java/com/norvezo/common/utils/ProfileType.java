/*
 * Two profile kinds, each carrying a fixed integer code, 1 or 2, read through getProfileType.
 */
package com.norvezo.common.utils;

public enum ProfileType {
    CONFIGURATION(1),
    PROVISIONING(2);
    private final int profileType;

    ProfileType(int profileType)
    {
        this.profileType = profileType;
    }

    public int getProfileType() {
        return profileType;
    }
}
