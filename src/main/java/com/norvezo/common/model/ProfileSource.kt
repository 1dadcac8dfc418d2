/*
 * Declares six plain enum constants, with no fields or methods.
 */
package com.norvezo.common.model

enum class ProfileSource {
    FromDb,
    ByMiuTypes,
    NonProvisioningProfileOnRoute,
    NonProvisioningProfileOnPurpose,
    ProvisionningProfileForMeter,
    ProfileForPurpose;
}
