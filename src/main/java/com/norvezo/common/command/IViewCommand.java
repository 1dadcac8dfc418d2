/*
 * A one-method contract for a command run with one untyped argument.
 */
package com.norvezo.common.command;

public interface IViewCommand {

    void execute(final Object aParameter);
}
