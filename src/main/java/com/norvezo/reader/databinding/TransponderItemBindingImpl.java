/*
 * Binds one transponder row of a list to its views and keeps those views current. Setters store a
 * variable, set its bit in mDirtyFlags and request a rebind. The observed installer, its driver
 * status field and the view model report changes through onFieldChange, which sets the same bits.
 * executeBindings takes and clears the flags under the lock, computes only the values whose bits
 * are set, and writes them to the views; bit 0x80 forces every group. The action button sends
 * clicks through actionClickListener to _internalCallbackOnClick, which passes the clicked view
 * and the current item to the view model's delete method.
 */
package com.norvezo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ClickCallback;
import app.click.ClickListener;
import app.dispatch2.DriverInstaller;
import com.norvezo.reader.screens.transponders.TransponderListItem;

import com.norvezo.common.model.Transponder;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.model.TransponderListViewModel;

/**
 * Implements ClickCallback so that the single ClickListener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class TransponderItemBindingImpl extends TransponderItemBinding implements ClickCallback {

    @NonNull
    public final ProgressBar progressBar;
    /**
     * Created once with source id 1, and attached to the action button only on a pass where bit
     * 0x80 is set.
     */
    public final ClickListener actionClickListener;

    public TransponderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots from the tagged views under root; slot 0 is a LinearLayout
        // and slot 1 the progress bar, and no include or id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }
    private TransponderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        this.actionButton.setTag(null);
        this.driverStatus.setTag(null);
        this.imageViewConnectionsStatus.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.textViewBtName.setTag(null);
        this.textViewCanRead.setTag(null);
        this.textViewMetersInRouteText.setTag(null);
        this.textViewRadioType.setTag(null);
        this.transponderError.setTag(null);
        // Stores this binding on root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        actionClickListener = new ClickListener(this, 1);
        // Runs after the listener is created, so the first pass can attach the listener to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because every mask tested in executeBindings contains
                // 0x80, so this bit alone makes every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unlisted ids return false to tell the caller this layout has no such variable; a value
        // of the wrong type throws from the cast, and a null Boolean for setMissing fails on
        // unboxing.
        boolean variableSet = true;
        if (21 == variableId) {
            setInstaller((DriverInstaller) variable);
        }
        else if (50 == variableId) {
            setTransponderListItem((TransponderListItem) variable);
        }
        else if (33 == variableId) {
            setMissing((Boolean) variable);
        }
        else if (32 == variableId) {
            setMetersInRoute((Integer) variable);
        }
        else if (42 == variableId) {
            setReader((WirelessReader) variable);
        }
        else if (52 == variableId) {
            setViewModel((TransponderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInstaller(@Nullable DriverInstaller Installer) {
        // Registers the installer in observation slot 0 so its notifications reach
        // onChangeInstaller; passing null drops the earlier registration.
        updateRegistration(0, Installer);
        this.installer = Installer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norvezo.common.BR.installer);
        requestRebind();
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the installer, 1 its driver
        // status field and 2 the view model; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInstaller((DriverInstaller) object, fieldId);
            case 1 :
                return onChangeInstaller1Status((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((TransponderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstaller(DriverInstaller installer, int fieldId) {
        // Only a whole-object notification counts here; a notification about a single property id
        // returns false and leaves the flags alone.
        if (fieldId == com.norvezo.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstaller1Status(ObservableField<String> installerStatus, int fieldId) {
        if (fieldId == com.norvezo.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TransponderListViewModel viewModel, int fieldId) {
        if (fieldId == com.norvezo.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTransponderListItem(@Nullable TransponderListItem TransponderListItem) {
        this.transponderListItem = TransponderListItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.norvezo.common.BR.transponderListItem);
        requestRebind();
    }

    @Override
    public void setMissing(boolean Missing) {
        this.missing = Missing;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.norvezo.common.BR.missing);
        requestRebind();
    }

    @Override
    public void setMetersInRoute(@Nullable Integer MetersInRoute) {
        this.metersInRoute = MetersInRoute;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.norvezo.common.BR.metersInRoute);
        requestRebind();
    }

    @Override
    public void setReader(@Nullable WirelessReader Reader) {
        this.reader = Reader;
    }

    @Override
    public void setViewModel(@Nullable TransponderListViewModel ViewModel) {
        // The view model is read again at click time in _internalCallbackOnClick rather than
        // copied into any view.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.norvezo.common.BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are swapped out under the lock, so a change that arrives during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view in this pass sees the same values.
        DriverInstaller installer = this.installer;
        TransponderListItem transponderListItem = this.transponderListItem;
        boolean missing = this.missing;
        Integer metersInRoute = this.metersInRoute;
        String installer1StatusGet = null;
        String transponderListItemTranspondername = null;
        String transponderListItemConnectionStatusString = null;
        Drawable transponderListItemIcon = null;
        String transponderTypeTranslatedString = null;
        String transponderListItemErrorString = null;
        int progressVisibility = 0;
        int radioTypeColor = 0;
        int metersInRouteVisibility = 0;
        int commandsVisibility = 0;
        String metersInRouteText = null;
        int driverStatusVisibility = 0;

        // Mask 0x83 covers a new installer, a change to its status field, or a full rebind.
        if ((dirtyFlags & 0x83L) != 0) {
            ObservableField<String> installerStatus = null;
            if (installer != null) {
                installerStatus = installer.driverStatus;
            }
            // Slot 1 is re-registered to the current installer's status field on every pass, so
            // after an installer is swapped the old field stops triggering rebinds; with no
            // installer the slot is cleared and the status text becomes null.
            updateRegistration(1, installerStatus);
            if (installerStatus != null) {
                installer1StatusGet = installerStatus.get();
            }
        }
        // Mask 0x88 covers a new item or a full rebind.
        if ((dirtyFlags & 0x88L) != 0) {
            Transponder transponderListItemTransponder = null;
            boolean transponderListItemIsInProgress = false;
            if (transponderListItem != null) {
                transponderListItemErrorString = transponderListItem.getErrorString();
                transponderListItemConnectionStatusString = transponderListItem.getConnectionStatusString();
                transponderListItemIcon = transponderListItem.getIcon();
                transponderListItemTransponder = transponderListItem.getTransponder();
                transponderListItemIsInProgress = transponderListItem.isInProgress();
            }
            // The bits set here and below exist only in the local copy, which is never written
            // back to mDirtyFlags, so they last for this pass alone; of these, only 0x40000 is
            // read again, at the driver status step.
            if((dirtyFlags & 0x88L) != 0) {
                if(transponderListItemIsInProgress) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            TransponderType transponderType = null;
            if (transponderListItemTransponder != null) {
                transponderType = transponderListItemTransponder.getTransponderType();
                transponderListItemTranspondername = transponderListItemTransponder.getName();
            }
            // 0 is View.VISIBLE and 8 is View.GONE; with no item, the in-progress default of false
            // hides the bar.
            progressVisibility = transponderListItemIsInProgress ? 0 : 8;
            if (transponderType != null) {
                transponderTypeTranslatedString = transponderType.getTranslatedString();
            }
        }
        // Mask 0x91 covers missing, the installer, or a full rebind.
        if ((dirtyFlags & 0x91L) != 0) {
            if((dirtyFlags & 0x90L) != 0) {
                if(missing) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x91L) != 0) {
                if(missing) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                // A missing row colours the radio type with an app colour resource; otherwise the
                // colour is black. Example: missing true makes the meters text visible (0) and the
                // command views gone (8), and false gives the reverse.
                radioTypeColor = getColorFromResource(this.textViewRadioType, missing ? 2131099775 : android.R.color.black);
                metersInRouteVisibility = missing ? 0 : 8;
                commandsVisibility = missing ? 8 : 0;
            }
        }
        // Rebuilt only when metersInRoute changes or on a full rebind. For example, 120 gives the
        // first resource string, a space, 120, a space, then the second string.
        if ((dirtyFlags & 0xa0L) != 0) {
            // String concatenation turns a null metersInRoute into the text null.
            metersInRouteText = textViewMetersInRouteText.getResources().getString(2131820604) + " " + metersInRoute + ' ' + textViewMetersInRouteText.getResources().getString(2131821496);
        }
        // The driver status is hidden when the meter is missing or no installer is set
        int hideDriverStatus = ((dirtyFlags & 0x40000L) != 0 && installer == null) ? 1 : 0;
        // Trace: missing true always hides the status; missing false with a null installer hides
        // it through bit 0x40000 set above; missing false with an installer shows it. Outside mask
        // 0x91 the computed value is not applied.
        if ((dirtyFlags & 0x91L) != 0) {
            if(missing) {
                hideDriverStatus = 1;
            }
            if((dirtyFlags & 0x91L) != 0) {
                if(hideDriverStatus != 0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            driverStatusVisibility = hideDriverStatus == 0 ? 0 : 8;
        }

        // The listener is attached only on a full rebind, which the constructor always requests.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        // The four command views share one visibility value, so a missing row hides the button,
        // the icon and both texts together.
        if ((dirtyFlags & 0x90L) != 0) {

            this.actionButton.setVisibility(commandsVisibility);
            this.imageViewConnectionsStatus.setVisibility(commandsVisibility);
            this.textViewBtName.setVisibility(commandsVisibility);
            this.textViewCanRead.setVisibility(commandsVisibility);
            this.textViewMetersInRouteText.setVisibility(metersInRouteVisibility);
            this.textViewRadioType.setTextColor(radioTypeColor);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.driverStatus, installer1StatusGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.driverStatus.setVisibility(driverStatusVisibility);
        }
        // A null item sets the icon and all four texts to null.
        if ((dirtyFlags & 0x88L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewConnectionsStatus, transponderListItemIcon);
            this.progressBar.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.textViewBtName, transponderListItemTranspondername);
            TextViewBindingAdapter.setText(this.textViewCanRead, transponderListItemConnectionStatusString);
            TextViewBindingAdapter.setText(this.textViewRadioType, transponderTypeTranslatedString);
            TextViewBindingAdapter.setText(this.transponderError, transponderListItemErrorString);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.textViewMetersInRouteText, metersInRouteText);
        }
    }

    /**
     * sourceId is not checked because actionClickListener, with id 1, is the only listener this
     * binding creates. The current item is passed with the clicked view even when it is null; with
     * no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // transponderListItem
        TransponderListItem transponderListItem = this.transponderListItem;
        // viewModel
        TransponderListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.delete(callbackArg_0, transponderListItem);
        }
    }
    /**
     * Starts with every bit set; field initializers run right after the superclass constructor,
     * before the constructor's invalidateAll narrows the value to 0x80.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
