/*
 * Marks workflow DSL receivers so that nested lambdas cannot implicitly call an enclosing
 * receiver's members.
 */
package com.norvezo.domain.workflows

@DslMarker
internal annotation class WorkflowBuilderScope
