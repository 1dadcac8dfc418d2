/*
 * Routes a dialog button press to one of several handlers chosen by actionType, casting the stored
 * target and argument to the types that handler takes, so a mismatch throws ClassCastException on
 * click. Codes 1 to 3 hand the dialog and button id on to static MeterListActivity methods, code 0
 * removes a transponder and then refreshes the list model, and any other code resequences meters
 * and cancels the dialog.
 */
package com.norvezo.reader.model;

import app.db.RouteItem;

import android.content.DialogInterface;
import android.view.View;

import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.model.Transponder;
import com.norvezo.reader.screens.garsarel.GarsaRelFragment;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.meterlist.adapters.MeterListAdapter;

import sequence.MeterSequenceHandler;

public final class DialogActionListener implements DialogInterface.OnClickListener
{
    public final int actionType;
    public final Object target;
    public final Object argument;

    public DialogActionListener(int actionType, Object target, Object argument)
    {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        switch (actionType)
        {
            case 0: {
                TranspondersConfig.removeTransponder((Transponder)target, true);
                ((TransponderListViewModel)argument).refreshAndConnectTransponders();
            }
            break;

            case 1: {
                MeterListActivity.confirmRemoveGarsaRel((MeterListActivity)target, (GarsaRelFragment)argument, dialog, id);
            }
            break;

            case 2: {
                MeterListActivity.confirmSelnoTec((MeterListActivity)target, (RouteItem)argument, dialog, id);
            }
            break;

            case 3: {
                MeterListActivity.syncSelectedMidFromDetail((MeterListAdapter)target, (MeterListActivity)argument, dialog, id);
            }
            break;

            // Any actionType outside 0 to 3 lands here, and this is the only branch that cancels
            // the dialog itself.
            default: {
                ((MeterSequenceHandler)target).resequenceSelectedMeters((View)argument);
                dialog.cancel();
            }
            break;
        }
    }
}
