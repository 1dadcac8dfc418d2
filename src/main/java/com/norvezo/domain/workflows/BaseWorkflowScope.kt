/*
 * Abstract base class with no members; it only carries the WorkflowBuilderScope annotation.
 */
package com.norvezo.domain.workflows

@WorkflowBuilderScope
abstract class BaseWorkflowScope
