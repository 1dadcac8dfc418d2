/*
 * Adapts a Kotlin one-argument function to java.util.function.Function, and the selector fixed at
 * construction decides how apply uses it.
 */
package com.norvezo.domain.workflows;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/** Function over workflow arguments, chosen by selector. */
public final class WorkflowFunction implements Function
{
	public final int $selector$;
	public final Function1 $source$;

	public WorkflowFunction(final Function1 source, final int selector)
	{
		$selector$ = selector;
		$source$ = source;
	}

	@Override
	public final Object apply(final Object it)
	{
		// Selector 0 goes through WorkflowArgs.entityKeyOf with the source and argument; every
		// other value, negative ones included, invokes the source directly.
		switch($selector$)
		{
			case 0: return WorkflowArgs.entityKeyOf($source$, it);
			case 1: return $source$.invoke(it);
			case 2: return $source$.invoke(it);
			case 3: return $source$.invoke(it);
			case 4: return $source$.invoke(it);
			default: return $source$.invoke(it);
		}
	}
}
