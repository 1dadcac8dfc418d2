/*
 * Event that saves the hardware attribute form and flags whether the replacement was manual.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class SaveHardwareAttributeForm(val manualReplacement: Boolean = false) : ConfigurationEvent
