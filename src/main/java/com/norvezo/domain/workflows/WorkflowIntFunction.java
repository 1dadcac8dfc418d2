/*
 * Adapts a Kotlin one-argument function to ToIntFunction, and the selector fixed at construction
 * picks which WorkflowArgs helper runs.
 */
package com.norvezo.domain.workflows;

import java.util.function.ToIntFunction;

import kotlin.jvm.functions.Function1;

/** Int-valued function over workflow arguments, chosen by selector. */
public final class WorkflowIntFunction implements ToIntFunction
{
	public final int $selector$;
	public final Function1 $source$;

	public WorkflowIntFunction(final Function1 source, final int selector)
	{
		$selector$ = selector;
		$source$ = source;
	}

	@Override
	public final int applyAsInt(final Object it)
	{
		// 0 uses orderOf, 1 uses subOrderOf, and any other value uses entityValueOf; each is given
		// the source and the argument.
		switch($selector$)
		{
			case 0: return WorkflowArgs.orderOf($source$, it);
			case 1: return WorkflowArgs.subOrderOf($source$, it);
			default: return WorkflowArgs.entityValueOf($source$, it);
		}
	}
}
