/*
 * Adds a startAsync() extension to ICommand that passes the command to CommandUtils.startAsync;
 * JvmName sets the class name Java callers see.
 */
@file:JvmName("CommandUtilsKt")

package com.norvezo.common.command

import java.util.concurrent.Future

fun ICommand.startAsync(): Future<*> = CommandUtils.startAsync(this)
