/*
 * Singleton WorkflowEvent with no payload; as a data object it prints its own name.
 */
package com.norvezo.workflow.viewmodel

data object Cancel : WorkflowEvent()
