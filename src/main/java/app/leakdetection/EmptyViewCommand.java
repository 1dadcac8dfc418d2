/*
 * Does nothing on execute; usable wherever a command object is required.
 */
package app.leakdetection;

import com.norvezo.common.command.IViewCommand;

public final class EmptyViewCommand implements IViewCommand {
    @Override
    public final void execute(Object argument) {
        // Nothing
    }
}
