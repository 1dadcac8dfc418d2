/*
 * Holds a step's string id, and equality compares that string only.
 */
package com.norvezo.ui.theme.semantics

data class StepId(val stepId: String)
