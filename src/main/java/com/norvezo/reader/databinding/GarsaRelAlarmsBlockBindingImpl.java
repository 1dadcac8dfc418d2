/*
 * Binds an AlarmsViewModel and an IViewCommand to the alarms block: the view model fills the alarm
 * list and shows or hides the reset button, and the command is attached to that button. Setters
 * and the view-model callback OR bits into dirtyFlags and request a rebind. executeBindings then
 * takes and clears the mask and updates only the views whose bits are set. Only the view model is
 * observed for changes; a new command is picked up only through setCommandName.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AlarmListBindings;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.reader.screens.garsarel.garsarel.AlarmsViewModel;

public class GarsaRelAlarmsBlockBindingImpl extends GarsaRelAlarmsBlockBinding {

    // bit 0: view model, bit 1: command name, bit 2: full rebind
    public long dirtyFlags = -1L;

    public GarsaRelAlarmsBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root LinearLayout, 1 the alarm list and 2 the
        // reset button. No includes and no id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private GarsaRelAlarmsBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.norvezo.reader.ui.views.NonScrollListView) bindings[1]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[2]
            );
        this.listAlarms.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.resetAlarms.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, which passes both the 0x5 and 0x6 tests, so the first pass binds
        // the list, the button visibility and the command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 52 sets the view model and id 7 sets the command; any other id returns false.
        if (52 == variableId) {
            setViewModel((AlarmsViewModel) variable);
        }
        else if (7 == variableId) {
            setCommandName((IViewCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AlarmsViewModel ViewModel) {
        // Only the view model is registered, as local field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
    @Override
    public void setCommandName(IViewCommand CommandName) {
        this.mCommandName = CommandName;
        synchronized(this) {
            // 0x2 alone passes only the 0x6 test, so a new command rebinds the click command
            // without reloading the list.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AlarmsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AlarmsViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the view model dirty with 0x1; changes under other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model, the list is bound to null and the visibility adapter receives
        // false.
        boolean viewModelIsAlarmButtonVisible = false;
        java.util.List<com.norvezo.common.model.Alarm> viewModelAlarms = null;
        com.norvezo.reader.screens.garsarel.garsarel.AlarmsViewModel viewModel = mViewModel;
        com.norvezo.common.command.IViewCommand commandName = mCommandName;

        // 0x5 is the view-model bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.alarms
                    viewModelAlarms = viewModel.getAlarms();
                    // read viewModel.isAlarmButtonVisible
                    viewModelIsAlarmButtonVisible = viewModel.isAlarmButtonVisible();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AlarmListBindings.bindList(this.listAlarms, viewModelAlarms);
            ViewAdapters.makeViewVisibleOrGone(this.resetAlarms, viewModelIsAlarmButtonVisible);
        }
        // 0x6 is the command bit 0x2 plus the full-rebind bit 0x4; a null command is passed to the
        // adapter as null.
        if ((dirtyFlags & 0x6L) != 0) {
            CommandBindingAdapter.bindViewCommand(this.resetAlarms, commandName);
        }
    }
}
