/*
 * Singleton WorkflowEvent with no payload, signalling a back press.
 */
package com.norvezo.workflow.viewmodel

data object BackPressed: WorkflowEvent()
