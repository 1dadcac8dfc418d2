/*
 * Defines a one-method command; as a fun interface, a Kotlin lambda can implement it directly.
 */
package com.norvezo.common.command

fun interface ICommand
{
	// Without @Throws, Java callers could not catch the checked Exception that run() may throw.
	@Throws(Exception::class)
	fun run()
}
