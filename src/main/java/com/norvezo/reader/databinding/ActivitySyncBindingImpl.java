/*
 * Drives the sync screen's data binding. The constructor maps 17 binding slots of views and
 * included layouts. Every change to the SyncViewModel, to its SyncStatusState or to an included
 * menu item then sets a bit in mDirtyFlags and schedules a rebind. executeBindings takes and
 * clears those bits and re-reads only what the set bits require. It pushes commands, titles, info
 * text, enabled flags and visibility into the included MenuItemBinding children and the upload-all
 * button, then runs each child's own bindings. Seven small ICommand classes forward clicks to
 * SyncViewModel methods and are cached across passes, while invalidateAll, hasPendingBindings and
 * setLifecycleOwner each fan out to the same eight contained bindings.
 */
package com.norvezo.reader.databinding;

import app.binding.AnimatedButtonBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.reader.screens.sync.SyncViewModel;

public class ActivitySyncBindingImpl extends ActivitySyncBinding  {

    /**
     * Include table for mapBindings: for each parent slot from 0 to 4 it lists which include tags
     * fill which binding slots. For example, slot 0 holds the loading_frame include at slot 13,
     * and slot 1 holds two menu_item includes at slots 6 and 7.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count passed to mapBindings, and the constructor's casts address
        // every index from 0 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"loading_frame"},
            new int[] {13},
            new int[] {2131493004});
        sIncludes.setIncludes(1, 
            new String[] {"menu_item", "menu_item"},
            new int[] {6, 7},
            new int[] {2131493031,
                2131493031});
        sIncludes.setIncludes(2, 
            new String[] {"menu_item", "menu_item"},
            new int[] {8, 9},
            new int[] {2131493031,
                2131493031});
        sIncludes.setIncludes(3, 
            new String[] {"menu_item", "menu_item"},
            new int[] {10, 11},
            new int[] {2131493031,
                2131493031});
        sIncludes.setIncludes(4, 
            new String[] {"menu_item"},
            new int[] {12},
            new int[] {2131493031});
        // Views found by ID rather than by include go into slots 14, 15 and 16, which the
        // constructor casts to AppBarLayout, Toolbar and ScrollView respectively.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296403, 14);
        sViewsWithIds.put(2131297489, 15);
        sViewsWithIds.put(2131297278, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    // listeners
    public OfflineModeCommandImpl mVmOfflineModeCommandSyncViewModelOfflineModeAndroidViewViewOnClickListener;
    /**
     * This field and its neighbouring command fields cache click commands. Each is created on
     * first use in executeBindings and re-pointed at the current view model on later passes, so a
     * rebind does not allocate new listeners.
     */
    public RecoverPhotosCommandImpl mVmRecoverPhotosCommandSyncViewModelRecoverStrandedPhotosAndroidViewViewOnClickListener;
    public SendLogsCommandImpl mVmSendLogsCommandSyncViewModelSendLogFilesAndroidViewViewOnClickListener;
    public SwitchRouteCommandImpl mVmSwitchRouteCommandSyncViewModelSwitchRouteAndroidViewViewOnClickListener;
    public UploadAllCommandImpl mVmUploadAllCommandSyncViewModelUploadAllAndroidViewViewOnClickListener;
    public UploadPhotosCommandImpl mVmUploadPhotosCommandSyncViewModelUploadPhotosAndroidViewViewOnClickListener;
    public UploadReadsCommandImpl mVmUploadReadsCommandSyncViewModelUploadReadsAndroidViewViewOnClickListener;
    /**
     * Bit set of pending work, always read and written under synchronized(this). 0x4 is the view
     * model, 0x100 its SyncStatusState and 0x200 a full invalidate. The bits 0x1, 0x2, 0x8, 0x10,
     * 0x20, 0x40 and 0x80 belong to the seven included menu items. It starts at -1 (all bits set)
     * until the constructor's invalidateAll replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * Included loading overlay from slot 13; unlike the menu items, it is handed the whole view
     * model rather than individual values.
     */
    public final com.norvezo.reader.databinding.LoadingFrameBinding loadingFrame;

    public ActivitySyncBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-element array from the root using the include and ID tables; the
        // private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.norvezo.reader.databinding.MenuItemBinding) bindings[10]
            , (com.norvezo.reader.databinding.MenuItemBinding) bindings[12]
            , (com.norvezo.reader.databinding.MenuItemBinding) bindings[6]
            , (android.widget.ScrollView) bindings[16]
            , (com.norvezo.reader.databinding.MenuItemBinding) bindings[11]
            , (com.norvezo.reader.databinding.MenuItemBinding) bindings[9]
            , (com.norvezo.reader.databinding.MenuItemBinding) bindings[8]
            , (com.norvezo.reader.databinding.MenuItemBinding) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[5]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Registers the included loading frame as a contained binding of this one, as is done
        // below for the seven menu items.
        this.loadingFrame = (com.norvezo.reader.databinding.LoadingFrameBinding) bindings[13];
        setContainedBinding(this.loadingFrame);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.offlineFiles);
        setContainedBinding(this.recoverPhotosItem);
        setContainedBinding(this.reloadRouteItem);
        setContainedBinding(this.sendLogs);
        setContainedBinding(this.sendPhotosItem);
        setContainedBinding(this.sendReadsItem);
        setContainedBinding(this.switchRouteItem);
        this.uploadAll.setTag(null);
        // setRootTag marks the root view with this binding. invalidateAll then sets 0x200, so the
        // first executeBindings applies everything, including the fixed icons and titles.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: every block in executeBindings tests a mask that contains
        // 0x200, so any other pending bits add nothing once 0x200 is set.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Each contained binding is invalidated as well, so its own bindings re-run when
        // executeBindingsOn reaches it.
        reloadRouteItem.invalidateAll();
        switchRouteItem.invalidateAll();
        sendReadsItem.invalidateAll();
        sendPhotosItem.invalidateAll();
        offlineFiles.invalidateAll();
        sendLogs.invalidateAll();
        recoverPhotosItem.invalidateAll();
        loadingFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the eight contained
        // bindings does; the children are checked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reloadRouteItem.hasPendingBindings()) {
            return true;
        }
        if (switchRouteItem.hasPendingBindings()) {
            return true;
        }
        if (sendReadsItem.hasPendingBindings()) {
            return true;
        }
        if (sendPhotosItem.hasPendingBindings()) {
            return true;
        }
        if (offlineFiles.hasPendingBindings()) {
            return true;
        }
        if (sendLogs.hasPendingBindings()) {
            return true;
        }
        if (recoverPhotosItem.hasPendingBindings()) {
            return true;
        }
        if (loadingFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is recognised. Any other id leaves the binding untouched and returns
        // false, so the caller knows the value was not applied; a non-SyncViewModel object for id
        // 47 throws ClassCastException.
        if (47 == variableId) {
            setSyncViewModel((SyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSyncViewModel(@Nullable SyncViewModel SyncViewModel) {
        // Observes the new view model under local field 2, which onFieldChange routes to
        // onChangeVmSync. Bit 0x4 makes the next pass re-read both the commands and the state, and
        // notifyPropertyChanged uses the same id 47 that setVariable accepts.
        updateRegistration(2, SyncViewModel);
        this.mSyncViewModel = SyncViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to all eight contained bindings, so the included layouts follow
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        reloadRouteItem.setLifecycleOwner(lifecycleOwner);
        switchRouteItem.setLifecycleOwner(lifecycleOwner);
        sendReadsItem.setLifecycleOwner(lifecycleOwner);
        sendPhotosItem.setLifecycleOwner(lifecycleOwner);
        offlineFiles.setLifecycleOwner(lifecycleOwner);
        sendLogs.setLifecycleOwner(lifecycleOwner);
        recoverPhotosItem.setLifecycleOwner(lifecycleOwner);
        loadingFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 2 is the view model (registered in
        // setSyncViewModel) and 8 is its SyncStatusState (registered in executeBindings). Cases 0,
        // 1 and 3 to 7 handle MenuItemBinding objects. Any other id returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewReloadRoute((com.norvezo.reader.databinding.MenuItemBinding) object, fieldId);
            case 1 :
                return onChangeViewSwitchRoute((com.norvezo.reader.databinding.MenuItemBinding) object, fieldId);
            case 2 :
                return onChangeVmSync((SyncViewModel) object, fieldId);
            case 3 :
                return onChangeViewSendReads((com.norvezo.reader.databinding.MenuItemBinding) object, fieldId);
            case 4 :
                return onChangeViewSendPhotos((com.norvezo.reader.databinding.MenuItemBinding) object, fieldId);
            case 5 :
                return onChangeViewOfflineFiles((com.norvezo.reader.databinding.MenuItemBinding) object, fieldId);
            case 6 :
                return onChangeViewSendLogs((com.norvezo.reader.databinding.MenuItemBinding) object, fieldId);
            case 7 :
                return onChangeViewRecoverPhotosItem((com.norvezo.reader.databinding.MenuItemBinding) object, fieldId);
            case 8 :
                return onChangeVmSyncUiState((com.norvezo.reader.screens.sync.SyncStatusState) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, sets its own dirty bit and returns true; any
     * other property id is ignored. None of executeBindings' masks (0x304, 0x204, 0x200) contains
     * the menu-item bits. Those bits therefore only mark the binding as pending, and they cause a
     * pass in which none of this class's setter blocks run.
     */
    private boolean onChangeViewReloadRoute(com.norvezo.reader.databinding.MenuItemBinding ViewReloadRoute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSwitchRoute(com.norvezo.reader.databinding.MenuItemBinding ViewSwitchRoute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is the same bit setSyncViewModel sets, so a whole-object change on the view model
     * rebinds commands and state exactly as replacing the view model would.
     */
    private boolean onChangeVmSync(SyncViewModel VmSync, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSendReads(com.norvezo.reader.databinding.MenuItemBinding ViewSendReads, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSendPhotos(com.norvezo.reader.databinding.MenuItemBinding ViewSendPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewOfflineFiles(com.norvezo.reader.databinding.MenuItemBinding ViewOfflineFiles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSendLogs(com.norvezo.reader.databinding.MenuItemBinding ViewSendLogs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRecoverPhotosItem(com.norvezo.reader.databinding.MenuItemBinding ViewRecoverPhotosItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 falls inside 0x304 but not 0x204. A state change therefore re-reads info text, enabled
     * flags and visibility without re-pointing the commands.
     */
    private boolean onChangeVmSyncUiState(com.norvezo.reader.screens.sync.SyncStatusState VmSyncUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock; a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSyncButtonTitle = null;
        OfflineModeCommandImpl vmOfflineModeCommandSyncViewModelOfflineModeAndroidViewViewOnClickListener = null;
        SwitchRouteCommandImpl vmSwitchRouteCommandSyncViewModelSwitchRouteAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosVisible = false;
        // Read once into a local, so every block in this pass works from the same reference.
        com.norvezo.reader.screens.sync.SyncViewModel syncViewModel = mSyncViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadPhotosEnabledUiStateIsUploadPhotosEnabled = false;
        RecoverPhotosCommandImpl vmRecoverPhotosCommandSyncViewModelRecoverStrandedPhotosAndroidViewViewOnClickListener = null;
        SendLogsCommandImpl vmSendLogsCommandSyncViewModelSendLogFilesAndroidViewViewOnClickListener = null;
        com.norvezo.reader.screens.sync.SyncStatusState uiStateGetUpdateStatusOrNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadReadsEnabledUiStateIsUploadReadsEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadAllEnabledUiStateIsUploadAllEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosEnabledUiStateIsRecoverPhotosEnabled = false;
        UploadAllCommandImpl vmUploadAllCommandSyncViewModelUploadAllAndroidViewViewOnClickListener = null;
        UploadPhotosCommandImpl vmUploadPhotosCommandSyncViewModelUploadPhotosAndroidViewViewOnClickListener = null;
        UploadReadsCommandImpl vmUploadReadsCommandSyncViewModelUploadReadsAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosVisibleViewVISIBLEViewGONE = 0;
        java.lang.String uiStateGetSwitchRouteInfo = null;
        java.lang.String uiStateGetRecoverPhotosInfo = null;
        java.lang.String uiStateGetReloadRouteInfo = null;
        java.lang.String uiStateGetUploadReadsInfo = null;
        java.lang.String uiStateGetUploadPhotosInfo = null;

        // Mask 0x304 is view model (0x4) | state (0x100) | invalidate (0x200). For example, after
        // setSyncViewModel the flags are 0x4, so this block and the 0x204 block run while the
        // 0x200 block of fixed icons is skipped. After a state change (0x100), only this block and
        // its matching setter block run.
        if ((dirtyFlags & 0x304L) != 0) {

            // Commands and the sync button title depend only on the view model object, so they are
            // recomputed for 0x4 or 0x200 but not for a state change.
            if ((dirtyFlags & 0x204L) != 0) {

                // With no view model, every command and the title stay null, and the menu items
                // are bound with null commands and a null title. Each cached command is created
                // once; setValue then re-points it and returns it.
                if (syncViewModel != null) {
                    // read sync.offlineMode
                    vmOfflineModeCommandSyncViewModelOfflineModeAndroidViewViewOnClickListener = ((mVmOfflineModeCommandSyncViewModelOfflineModeAndroidViewViewOnClickListener == null) ? (mVmOfflineModeCommandSyncViewModelOfflineModeAndroidViewViewOnClickListener = new OfflineModeCommandImpl()) : mVmOfflineModeCommandSyncViewModelOfflineModeAndroidViewViewOnClickListener).setValue(syncViewModel);
                    // read sync.SendReads
                    vmUploadReadsCommandSyncViewModelUploadReadsAndroidViewViewOnClickListener = ((mVmUploadReadsCommandSyncViewModelUploadReadsAndroidViewViewOnClickListener == null) ? (mVmUploadReadsCommandSyncViewModelUploadReadsAndroidViewViewOnClickListener = new UploadReadsCommandImpl()) : mVmUploadReadsCommandSyncViewModelUploadReadsAndroidViewViewOnClickListener).setValue(syncViewModel);
                    // read sync.SendPhotos
                    vmUploadPhotosCommandSyncViewModelUploadPhotosAndroidViewViewOnClickListener = ((mVmUploadPhotosCommandSyncViewModelUploadPhotosAndroidViewViewOnClickListener == null) ? (mVmUploadPhotosCommandSyncViewModelUploadPhotosAndroidViewViewOnClickListener = new UploadPhotosCommandImpl()) : mVmUploadPhotosCommandSyncViewModelUploadPhotosAndroidViewViewOnClickListener).setValue(syncViewModel);
                    // read sync.SendLogs
                    vmSendLogsCommandSyncViewModelSendLogFilesAndroidViewViewOnClickListener = ((mVmSendLogsCommandSyncViewModelSendLogFilesAndroidViewViewOnClickListener == null) ? (mVmSendLogsCommandSyncViewModelSendLogFilesAndroidViewViewOnClickListener = new SendLogsCommandImpl()) : mVmSendLogsCommandSyncViewModelSendLogFilesAndroidViewViewOnClickListener).setValue(syncViewModel);
                    // read sync.SwitchRoute
                    vmSwitchRouteCommandSyncViewModelSwitchRouteAndroidViewViewOnClickListener = ((mVmSwitchRouteCommandSyncViewModelSwitchRouteAndroidViewViewOnClickListener == null) ? (mVmSwitchRouteCommandSyncViewModelSwitchRouteAndroidViewViewOnClickListener = new SwitchRouteCommandImpl()) : mVmSwitchRouteCommandSyncViewModelSwitchRouteAndroidViewViewOnClickListener).setValue(syncViewModel);
                    // read sync.UploadAll
                    vmUploadAllCommandSyncViewModelUploadAllAndroidViewViewOnClickListener = ((mVmUploadAllCommandSyncViewModelUploadAllAndroidViewViewOnClickListener == null) ? (mVmUploadAllCommandSyncViewModelUploadAllAndroidViewViewOnClickListener = new UploadAllCommandImpl()) : mVmUploadAllCommandSyncViewModelUploadAllAndroidViewViewOnClickListener).setValue(syncViewModel);
                    // read sync.RecoverPhotos
                    vmRecoverPhotosCommandSyncViewModelRecoverStrandedPhotosAndroidViewViewOnClickListener = ((mVmRecoverPhotosCommandSyncViewModelRecoverStrandedPhotosAndroidViewViewOnClickListener == null) ? (mVmRecoverPhotosCommandSyncViewModelRecoverStrandedPhotosAndroidViewViewOnClickListener = new RecoverPhotosCommandImpl()) : mVmRecoverPhotosCommandSyncViewModelRecoverStrandedPhotosAndroidViewViewOnClickListener).setValue(syncViewModel);
                    // read sync.syncButtonTitle
                    modelSyncButtonTitle = syncViewModel.getSyncButtonTitle();
                }
            }

            // The state is fetched again on each pass that reaches here. updateRegistration(8, …)
            // then re-targets observation to whatever object getSyncData now returns, so a
            // replaced SyncStatusState is observed instead of the old one, and a null result drops
            // the observation.
            if (syncViewModel != null) {
                // read sync.syncData
                uiStateGetUpdateStatusOrNull = syncViewModel.getSyncData();
            }
            updateRegistration(8, uiStateGetUpdateStatusOrNull);

            // With no state, every flag stays false and every info string stays null. The items
            // whose enabling comes from state are then disabled, their info text is cleared, and
            // mboundView4 is hidden (GONE).
            if (uiStateGetUpdateStatusOrNull != null) {
                uiStateGetSwitchRouteInfo = uiStateGetUpdateStatusOrNull.getSwitchRouteInfo();
                androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadReadsEnabledUiStateIsUploadReadsEnabled = uiStateGetUpdateStatusOrNull.isUploadReadsEnabled();
                uiStateGetRecoverPhotosInfo = uiStateGetUpdateStatusOrNull.getRecoverPhotosInfo();
                uiStateGetReloadRouteInfo = uiStateGetUpdateStatusOrNull.getReloadRouteInfo();
                androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosVisible = uiStateGetUpdateStatusOrNull.isRecoverPhotosVisible();
                androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadPhotosEnabledUiStateIsUploadPhotosEnabled = uiStateGetUpdateStatusOrNull.isUploadPhotosEnabled();
                uiStateGetUploadReadsInfo = uiStateGetUpdateStatusOrNull.getUploadReadsInfo();
                androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadAllEnabledUiStateIsUploadAllEnabled = uiStateGetUpdateStatusOrNull.isUploadAllEnabled();
                androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosEnabledUiStateIsRecoverPhotosEnabled = uiStateGetUpdateStatusOrNull.isRecoverPhotosEnabled();
                uiStateGetUploadPhotosInfo = uiStateGetUpdateStatusOrNull.getUploadPhotosInfo();
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosVisible) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

                // recoverPhotosVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applies the values derived from the view model. reloadRouteItem takes its title from
        // getSyncButtonTitle here, while the other titles are fixed resources set in the 0x200
        // block.
        if ((dirtyFlags & 0x204L) != 0) {

            this.loadingFrame.setVm(syncViewModel);
            this.offlineFiles.setCommand(vmOfflineModeCommandSyncViewModelOfflineModeAndroidViewViewOnClickListener);
            this.recoverPhotosItem.setCommand(vmRecoverPhotosCommandSyncViewModelRecoverStrandedPhotosAndroidViewViewOnClickListener);
            this.reloadRouteItem.setTitle(modelSyncButtonTitle);
            this.sendLogs.setCommand(vmSendLogsCommandSyncViewModelSendLogFilesAndroidViewViewOnClickListener);
            this.sendPhotosItem.setCommand(vmUploadPhotosCommandSyncViewModelUploadPhotosAndroidViewViewOnClickListener);
            this.sendReadsItem.setCommand(vmUploadReadsCommandSyncViewModelUploadReadsAndroidViewViewOnClickListener);
            this.switchRouteItem.setCommand(vmSwitchRouteCommandSyncViewModelSwitchRouteAndroidViewViewOnClickListener);
            // uploadAll is a plain AnimatedButton from slot 5 rather than an included binding, so
            // its command goes through ViewAdapters.bindViewCommand instead of a setCommand
            // setter.
            ViewAdapters.bindViewCommand(this.uploadAll, vmUploadAllCommandSyncViewModelUploadAllAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The recover-photos visibility is applied to mboundView4, the LinearLayout in slot 4,
            // which sIncludes gives a single menu_item include at slot 12.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosVisibleViewVISIBLEViewGONE);
            this.recoverPhotosItem.setIsViewEnabled(androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsRecoverPhotosEnabledUiStateIsRecoverPhotosEnabled);
            this.recoverPhotosItem.setItemInfo(uiStateGetRecoverPhotosInfo);
            this.reloadRouteItem.setItemInfo(uiStateGetReloadRouteInfo);
            this.sendPhotosItem.setIsViewEnabled(androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadPhotosEnabledUiStateIsUploadPhotosEnabled);
            this.sendPhotosItem.setItemInfo(uiStateGetUploadPhotosInfo);
            this.sendReadsItem.setIsViewEnabled(androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadReadsEnabledUiStateIsUploadReadsEnabled);
            this.sendReadsItem.setItemInfo(uiStateGetUploadReadsInfo);
            this.switchRouteItem.setItemInfo(uiStateGetSwitchRouteInfo);
            AnimatedButtonBindings.bindIsImageViewEnabled(this.uploadAll, androidxDatabindingViewDataBindingSafeUnboxViewUiStateIsUploadAllEnabledUiStateIsUploadAllEnabled);
        }
        // Runs only on a full invalidate (0x200) and sets the fixed icons and titles from
        // resources. It also sets enabled to true for offlineFiles, reloadRouteItem, sendLogs and
        // switchRouteItem, which have no state-driven enabled setter. The drawables are resolved
        // again from the root's context each time this block runs.
        if ((dirtyFlags & 0x200L) != 0) {

                this.offlineFiles.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231278));
                this.offlineFiles.setIsViewEnabled(true);
                this.offlineFiles.setTitle(getRoot().getResources().getString(2131821706));
                this.offlineFiles.setItemInfo(getRoot().getResources().getString(2131821707));
                this.recoverPhotosItem.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231280));
                this.recoverPhotosItem.setTitle(getRoot().getResources().getString(2131821863));
                this.reloadRouteItem.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231281));
                this.reloadRouteItem.setIsViewEnabled(true);
                this.sendLogs.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231277));
                this.sendLogs.setIsViewEnabled(true);
                this.sendLogs.setTitle(getRoot().getResources().getString(2131821993));
                this.sendPhotosItem.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231279));
                this.sendPhotosItem.setTitle(getRoot().getResources().getString(2131821994));
                this.sendReadsItem.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231283));
                this.sendReadsItem.setTitle(getRoot().getResources().getString(2131821995));
                this.switchRouteItem.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231282));
                this.switchRouteItem.setIsViewEnabled(true);
                this.switchRouteItem.setTitle(getRoot().getResources().getString(2131822140));
        }
        // The children run after all the setters above, so the values just pushed into them take
        // effect in this same pass.
        executeBindingsOn(this.reloadRouteItem);
        executeBindingsOn(this.switchRouteItem);
        executeBindingsOn(this.sendReadsItem);
        executeBindingsOn(this.sendPhotosItem);
        executeBindingsOn(this.offlineFiles);
        executeBindingsOn(this.sendLogs);
        executeBindingsOn(this.recoverPhotosItem);
        executeBindingsOn(this.loadingFrame);
    }
    // Listener Stub Implementations
    public static class OfflineModeCommandImpl implements com.norvezo.common.command.ICommand {
        /**
         * Each command class holds the view model it was last given, and run forwards to one
         * SyncViewModel method; here that method is goToOfflineModeActivity.
         */
        public com.norvezo.reader.screens.sync.SyncViewModel value;
        /**
         * Returns null for a null view model, so the caller binds no command. The field is still
         * overwritten, so the cached instance no longer refers to the previous model.
         */
        public OfflineModeCommandImpl setValue(com.norvezo.reader.screens.sync.SyncViewModel value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
            this.value.goToOfflineModeActivity();
        }
    }
    /**
     * run forwards to runRecoverStrandedPhotosCommand on the view model stored by setValue;
     * setValue follows the same null rule as OfflineModeCommandImpl.
     */
    public static class RecoverPhotosCommandImpl implements com.norvezo.common.command.ICommand {
        public com.norvezo.reader.screens.sync.SyncViewModel value;
        public RecoverPhotosCommandImpl setValue(com.norvezo.reader.screens.sync.SyncViewModel value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
            this.value.runRecoverStrandedPhotosCommand();
        }
    }
    /**
     * run forwards to sendLogFiles on the stored view model; setValue returns null when given
     * null, as in the other command classes.
     */
    public static class SendLogsCommandImpl implements com.norvezo.common.command.ICommand {
        public com.norvezo.reader.screens.sync.SyncViewModel value;
        public SendLogsCommandImpl setValue(com.norvezo.reader.screens.sync.SyncViewModel value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
            this.value.sendLogFiles();
        }
    }
    /**
     * run forwards to runSwitchRouteCommand on the stored view model; setValue follows the same
     * null rule.
     */
    public static class SwitchRouteCommandImpl implements com.norvezo.common.command.ICommand {
        public com.norvezo.reader.screens.sync.SyncViewModel value;
        public SwitchRouteCommandImpl setValue(com.norvezo.reader.screens.sync.SyncViewModel value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
            this.value.runSwitchRouteCommand();
        }
    }
    /**
     * run forwards to runUploadAllCommand. This command is bound to the uploadAll button, not to a
     * menu item.
     */
    public static class UploadAllCommandImpl implements com.norvezo.common.command.ICommand {
        public com.norvezo.reader.screens.sync.SyncViewModel value;
        public UploadAllCommandImpl setValue(com.norvezo.reader.screens.sync.SyncViewModel value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
            this.value.runUploadAllCommand();
        }
    }
    /**
     * run forwards to runUploadPhotosCommand on the stored view model; setValue follows the same
     * null rule.
     */
    public static class UploadPhotosCommandImpl implements com.norvezo.common.command.ICommand {
        public com.norvezo.reader.screens.sync.SyncViewModel value;
        public UploadPhotosCommandImpl setValue(com.norvezo.reader.screens.sync.SyncViewModel value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
            this.value.runUploadPhotosCommand();
        }
    }
    /**
     * run forwards to runUploadReadsCommand on the stored view model; setValue follows the same
     * null rule.
     */
    public static class UploadReadsCommandImpl implements com.norvezo.common.command.ICommand {
        public com.norvezo.reader.screens.sync.SyncViewModel value;
        public UploadReadsCommandImpl setValue(com.norvezo.reader.screens.sync.SyncViewModel value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
            this.value.runUploadReadsCommand();
        }
    }
}
