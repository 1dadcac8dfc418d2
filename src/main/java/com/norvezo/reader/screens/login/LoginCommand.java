/*
 * Maps one of three numeric actions to a login view-model call, so one command type can serve
 * several buttons.
 */
package com.norvezo.reader.screens.login;

import com.norvezo.common.command.ICommand;

public final class LoginCommand implements ICommand {

    public final int action;
    public final LoginViewModel viewModel;

    public LoginCommand(LoginViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final void run() {
        // Action 0 runs login, action 1 runs the policy handler, and any other value, including
        // negative ones, falls through to token login.
        switch (action) {
            case 0: viewModel.login(); return;
            case 1: viewModel.onPolicyClicked(); return;
            default: viewModel.loginWithToken();
        }

    }

}
