/*
 * Pairs a ConfigurationProfile with its ProfileSource, defaulting to FromDb.
 */
package com.norvezo.common.model

class SourcedConfigurationProfile(val profile: ConfigurationProfile, val profileSource: ProfileSource = ProfileSource.FromDb)
