/*
 * Routes an executed view action to one of three static handlers on SpecialInstructionViewModel,
 * chosen by the id given at construction. It passes its view model and the call's parameter to the
 * handler unchanged.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.command.IViewCommand;

public final class SpecialInstructionCommand implements IViewCommand {

    public static final int DISPLAY_SPECIAL_INSTRUCTION_DETAIL = 0;
    public static final int DISPLAY_SAFEGUARD_NOTICE_DETAIL = 1;
    public static final int DELETE_SAFEGUARD_NOTICE = 2;

    public final SpecialInstructionViewModel viewModel;

    public final int commandId;

    public SpecialInstructionCommand(SpecialInstructionViewModel viewModel, int commandId) {
        this.commandId = commandId;
        this.viewModel = viewModel;
    }

    @Override
    public final void execute(Object parameter) {
        switch (commandId) {

            case DISPLAY_SPECIAL_INSTRUCTION_DETAIL:
                SpecialInstructionViewModel.showUpdateSpecialInstructionDialog(viewModel, parameter);
                break;

            case DISPLAY_SAFEGUARD_NOTICE_DETAIL:
                SpecialInstructionViewModel.showUpdateSafeguardNoticeDialog(viewModel, parameter);
                break;

            // Every id other than 0 or 1, not only DELETE_SAFEGUARD_NOTICE, ends up deleting a
            // safeguard notice.
            default:
                SpecialInstructionViewModel.deleteSafeguardNotice(viewModel, parameter);
                break;
        }
    }
}
