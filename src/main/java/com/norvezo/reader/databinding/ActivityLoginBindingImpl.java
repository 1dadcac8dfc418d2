/*
 * Connects a login screen's views to a LoginViewModel and keeps them in step with it. The view
 * model and each of its observable fields get their own bit in mDirtyFlags: setLoginViewModel and
 * the onChange handlers set bits under a lock, and executeBindings takes and clears them in one
 * step, then pushes only the affected values into the views. Two other bits act as "everything"
 * bits that cover every field: the full-invalidate bit set by invalidateAll, and the bit for a
 * newly set view model. An included loading-frame binding gets the same lifecycle owner, view
 * model and binding pass. ServerReloadCommand is a reusable click command that calls
 * reloadServerOptions on whichever view model it was last given.
 */
package com.norvezo.reader.databinding;

import app.binding.LoginPasswordListener;
import app.binding.LoginUserNameListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.common.command.ICommand;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.reader.screens.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Describes the one included layout, placed in the root view at slot 0 and stored in binding
     * slot 14, so mapBindings can build its child binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expressions to their binding slots 15 to 22, so
     * mapBindings still finds them and the superclass can hold them as fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the size of the bindings array, with one slot for each view or include referenced
        // here (slots 0 to 22), the same count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"loading_frame"},
            new int[] {14},
            new int[] {2131493004});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvezo.reader.R.id.appBarLayout, 15);
        sViewsWithIds.put(com.norvezo.reader.R.id.appBarLogin, 16);
        sViewsWithIds.put(com.norvezo.reader.R.id.loginViews, 17);
        sViewsWithIds.put(2131296525, 18);
        sViewsWithIds.put(2131296832, 19);
        sViewsWithIds.put(com.norvezo.reader.R.id.txtLoginViaSSO, 20);
        sViewsWithIds.put(com.norvezo.reader.R.id.testserver, 21);
        sViewsWithIds.put(2131296453, 22);
    }
    // listeners
    public ActivityLoginBindingImpl.ServerReloadCommand mLoginViewModelRefreshServerOptionsAndroidViewViewOnClickListener;

    /**
     * Built once per binding with this binding as its argument. It is attached to the password
     * field only when the full-invalidate bit is set.
     */
    public final LoginPasswordListener passwordWatcher = new LoginPasswordListener(this);

    /**
     * Same pattern as passwordWatcher, attached to the user name field in the same step of
     * executeBindings.
     */
    public final LoginUserNameListener userNameWatcher = new LoginUserNameListener(this);

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.userNameError
        flag 1 (0x2L): loginViewModel.appVersion
        flag 2 (0x4L): loginViewModel.serverRefreshButtonEnabled
        flag 3 (0x8L): loginViewModel.userName
        flag 4 (0x10L): loginViewModel.errorMessage
        flag 5 (0x20L): loginViewModel.spinnerEnabled
        flag 6 (0x40L): loginViewModel.serverSelectVisibile
        flag 7 (0x80L): loginViewModel.password
        flag 8 (0x100L): loginViewModel.canAttemptLogIn
        flag 9 (0x200L): loginViewModel.serverSelectionError
        flag 10 (0x400L): loginViewModel.passwordError
        flag 11 (0x800L): loginViewModel.serverErrorVisibility
        flag 12 (0x1000L): loginViewModel
        flag 13 (0x2000L): null
    flag mapping end*/

    public final LoadingFrameBinding loadingFrame;

    /**
     * Public entry point: mapBindings walks the inflated view tree and fills a 23-slot array,
     * which the private constructor then unpacks.
     */
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor expects; a wrong
     * index here would fail with a ClassCastException at inflation.
     */
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.norvezo.reader.ui.views.AnimatedButton) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[10]
            , null
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views, so they no longer carry
        // binding markers.
        this.Login.setTag(null);
        this.appVersion.setTag(null);
        this.errorMessage.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Slot 14 holds the included layout's own binding, built by mapBindings from the sIncludes
        // entry.
        this.loadingFrame = (com.norvezo.reader.databinding.LoadingFrameBinding) bindings[14];
        // link the included layout back to this binding
        if (this.loadingFrame != null) {
            // Links the child binding to this one so it takes part in this binding's lifecycle.
            setContainedBinding(this.loadingFrame);
        }
        this.password.setTag(null);
        this.passwordWrapper.setTag(null);
        this.policyTextView.setTag(null);
        this.refreshClusters.setTag(null);
        this.spinnerClusterSelect.setTag(null);
        this.spinnerLayout.setTag(null);
        this.textViewServerError.setTag(null);
        this.textViewServerInfo.setTag(null);
        this.userName.setTag(null);
        this.userNameWrapper.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the view.
        setRootTag(root);
        // Schedules the first full bind. Until then no view reflects the view model and the text
        // watchers are not attached.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with only the full-invalidate bit 0x2000. Every mask
     * tested in executeBindings includes that bit, so the next pass refreshes every view and
     * reattaches the text watchers. The included layout is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        loadingFrame.invalidateAll();
        // Asks for a binding pass after the flags are set; the pass then reads the new flags.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the included loading-frame
     * binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller can tell that this layout
     * does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the loginViewModel variable
        if (26 == variableId) {
            setLoginViewModel((com.norvezo.reader.screens.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model and marks bit 0x1000, which every field mask also contains. A new
     * view model therefore re-reads and re-registers all twelve fields on the next pass.
     */
    @Override
    public void setLoginViewModel(com.norvezo.reader.screens.login.LoginViewModel LoginViewModel) {
        // Registration slot 12 listens to the view model object itself; changes it reports arrive
        // in onFieldChange as localFieldId 12. Registering before storing the field moves the
        // listener from the old object to the new one.
        updateRegistration(12, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Sent after the flag is set and outside the lock, so observers of this binding see the
        // new view model.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included loading-frame binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingFrame.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The localFieldId is the slot number given to updateRegistration, which also equals the bit
     * position in mDirtyFlags. Returning true marks the change as relevant so a rebind is
     * scheduled. An unknown slot returns false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelUserNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelServerRefreshButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoginViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoginViewModelErrorMessage((androidx.databinding.ObservableField<com.norvezo.common.utils.ErrorMessage>) object, fieldId);
            case 5 :
                return onChangeLoginViewModelSpinnerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeLoginViewModelServerSelectVisibile((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeLoginViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeLoginViewModelCanAttemptLogIn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeLoginViewModelServerSelectionError((androidx.databinding.ObservableField<com.norvezo.common.utils.ErrorMessage>) object, fieldId);
            case 10 :
                return onChangeLoginViewModelPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeLoginViewModelServerErrorVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeLoginViewModel((com.norvezo.reader.screens.login.LoginViewModel) object, fieldId);
        }
        // Slots outside 0 to 12 are never registered here, so they are ignored.
        return false;
    }
    // a field id of 0 means that every property changed
    private boolean onChangeLoginViewModelUserNameError(androidx.databinding.ObservableField<java.lang.String> LoginViewModelUserNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with every handler here, only a whole-object change (field id 0) sets the bit; a specific
     * property id returns false and triggers nothing.
     */
    private boolean onChangeLoginViewModelAppVersion(androidx.databinding.ObservableField<java.lang.String> LoginViewModelAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelServerRefreshButtonEnabled(androidx.databinding.ObservableBoolean LoginViewModelServerRefreshButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelUserName(androidx.databinding.ObservableField<java.lang.String> LoginViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelErrorMessage(androidx.databinding.ObservableField<com.norvezo.common.utils.ErrorMessage> LoginViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelSpinnerEnabled(androidx.databinding.ObservableBoolean LoginViewModelSpinnerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelServerSelectVisibile(androidx.databinding.ObservableField<java.lang.Boolean> LoginViewModelServerSelectVisibile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelCanAttemptLogIn(androidx.databinding.ObservableBoolean LoginViewModelCanAttemptLogIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelServerSelectionError(androidx.databinding.ObservableField<com.norvezo.common.utils.ErrorMessage> LoginViewModelServerSelectionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPasswordError(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelServerErrorVisibility(androidx.databinding.ObservableField<java.lang.Integer> LoginViewModelServerErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the view model object itself sets the same bit as setLoginViewModel, so
     * all fields and commands are re-read, and their registrations checked again, on the next
     * pass.
     */
    private boolean onChangeLoginViewModel(com.norvezo.reader.screens.login.LoginViewModel LoginViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first reads every affected value from the view model, then writes it to
     * the views. Each value is read and each view written only when its field bit, the view-model
     * bit 0x1000 or the full bit 0x2000 is set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setLoginViewModel
        // runs at the same time.
        LoginViewModel loginViewModel = mLoginViewModel;
        boolean loginViewModelServerRefreshButtonEnabledGet;
        String loginViewModelErrorMessageTextGet;
        boolean loginViewModelSpinnerEnabledGet;
        boolean loginViewModelServerSelectVisibileBooleanValue;
        String loginViewModelServerSelectionErrorTextGet;
        String loginViewModelPasswordErrorGet;
        String loginViewModelUserNameErrorGet;
        ICommand loginViewModelLoginCommand;
        ServerReloadCommand loginViewModelReloadServerOptionsCommand;
        String loginViewModelPasswordGet;
        ICommand loginViewModelPolicyCommand;
        int loginViewModelServerErrorVisibilityInt;
        String loginViewModelAppVersionGet;
        boolean loginViewModelCanAttemptLogIn;
        String loginViewModelUserNameGet;

        // 0x3fff covers all fourteen bits. For example, after a user name change only 0x8 is set:
        // 0x8 & 0x3008 is non-zero and every other mask gives zero, so only the userName text is
        // rewritten.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Commands are plain fields of the view model, not observables, so they are only
            // re-read when the whole view model changes or the binding is invalidated. Without a
            // view model, all three stay null.
            if ((dirtyFlags & 0x3000L) != 0 && loginViewModel != null) {
                loginViewModelPolicyCommand = loginViewModel.policyCommand;
                loginViewModelLoginCommand = loginViewModel.loginCommand;
                // Reuses one cached ServerReloadCommand across passes and only retargets it, so no
                // new listener object is built on each rebind.
                ServerReloadCommand reloadCommand = mLoginViewModelRefreshServerOptionsAndroidViewViewOnClickListener;
                if (reloadCommand == null) {
                    reloadCommand = new ServerReloadCommand();
                    mLoginViewModelRefreshServerOptionsAndroidViewViewOnClickListener = reloadCommand;
                }
                // setValue returns the command itself for a non-null view model. That is always
                // the case inside this branch, so the refresh button gets the cached instance.
                loginViewModelReloadServerOptionsCommand = reloadCommand.setValue(loginViewModel);
            } else {
                loginViewModelPolicyCommand = null;
                loginViewModelLoginCommand = null;
                loginViewModelReloadServerOptionsCommand = null;
            }
            // Each field block re-registers its slot even when the view model is null. Passing
            // null then removes the listener from the previous view model's field.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<String> loginViewModelUserNameError = loginViewModel != null ? loginViewModel.userNameError : null;
                updateRegistration(0, loginViewModelUserNameError);
                loginViewModelUserNameErrorGet = loginViewModelUserNameError != null ? loginViewModelUserNameError.get() : null;
            } else {
                loginViewModelUserNameErrorGet = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> loginViewModelAppVersion = loginViewModel != null ? loginViewModel.appVersion : null;
                updateRegistration(1, loginViewModelAppVersion);
                loginViewModelAppVersionGet = loginViewModelAppVersion != null ? loginViewModelAppVersion.get() : null;
            } else {
                loginViewModelAppVersionGet = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableBoolean loginViewModelServerRefreshButtonEnabled = loginViewModel != null ? loginViewModel.serverRefreshButtonEnabled : null;
                updateRegistration(2, loginViewModelServerRefreshButtonEnabled);
                // A missing view model or field reads as false here, and the same holds for the
                // other ObservableBoolean fields below.
                loginViewModelServerRefreshButtonEnabledGet = loginViewModelServerRefreshButtonEnabled != null && loginViewModelServerRefreshButtonEnabled.get();
            } else {
                loginViewModelServerRefreshButtonEnabledGet = false;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<String> loginViewModelUserName = loginViewModel != null ? loginViewModel.userName : null;
                updateRegistration(3, loginViewModelUserName);
                loginViewModelUserNameGet = loginViewModelUserName != null ? loginViewModelUserName.get() : null;
            } else {
                loginViewModelUserNameGet = null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<ErrorMessage> loginViewModelErrorMessage = loginViewModel != null ? loginViewModel.errorMessage : null;
                updateRegistration(4, loginViewModelErrorMessage);
                ErrorMessage loginViewModelErrorMessageGet = loginViewModelErrorMessage != null ? loginViewModelErrorMessage.get() : null;
                // The view shows the message's text, not the ErrorMessage object. The text is null
                // when either the field or its current value is null.
                loginViewModelErrorMessageTextGet = loginViewModelErrorMessageGet != null ? loginViewModelErrorMessageGet.getText() : null;
            } else {
                loginViewModelErrorMessageTextGet = null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableBoolean loginViewModelSpinnerEnabled = loginViewModel != null ? loginViewModel.spinnerEnabled : null;
                updateRegistration(5, loginViewModelSpinnerEnabled);
                loginViewModelSpinnerEnabledGet = loginViewModelSpinnerEnabled != null && loginViewModelSpinnerEnabled.get();
            } else {
                loginViewModelSpinnerEnabledGet = false;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<Boolean> loginViewModelServerSelectVisibile = loginViewModel != null ? loginViewModel.serverSelectVisibile : null;
                updateRegistration(6, loginViewModelServerSelectVisibile);
                // safeUnbox turns a null Boolean into false, so a field that was never set hides
                // the server selection views.
                loginViewModelServerSelectVisibileBooleanValue = ViewDataBinding.safeUnbox(loginViewModelServerSelectVisibile != null ? loginViewModelServerSelectVisibile.get() : null);
            } else {
                loginViewModelServerSelectVisibileBooleanValue = false;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<String> loginViewModelPassword = loginViewModel != null ? loginViewModel.password : null;
                updateRegistration(7, loginViewModelPassword);
                loginViewModelPasswordGet = loginViewModelPassword != null ? loginViewModelPassword.get() : null;
            } else {
                loginViewModelPasswordGet = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableBoolean loginViewModelCanAttemptLogInField = loginViewModel != null ? loginViewModel.canAttemptLogIn : null;
                updateRegistration(8, loginViewModelCanAttemptLogInField);
                loginViewModelCanAttemptLogIn = loginViewModelCanAttemptLogInField != null && loginViewModelCanAttemptLogInField.get();
            } else {
                loginViewModelCanAttemptLogIn = false;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<ErrorMessage> loginViewModelServerSelectionError = loginViewModel != null ? loginViewModel.serverSelectionError : null;
                updateRegistration(9, loginViewModelServerSelectionError);
                ErrorMessage loginViewModelServerSelectionErrorGet = loginViewModelServerSelectionError != null ? loginViewModelServerSelectionError.get() : null;
                loginViewModelServerSelectionErrorTextGet = loginViewModelServerSelectionErrorGet != null ? loginViewModelServerSelectionErrorGet.getText() : null;
            } else {
                loginViewModelServerSelectionErrorTextGet = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> loginViewModelPasswordError = loginViewModel != null ? loginViewModel.passwordError : null;
                updateRegistration(10, loginViewModelPasswordError);
                loginViewModelPasswordErrorGet = loginViewModelPasswordError != null ? loginViewModelPasswordError.get() : null;
            } else {
                loginViewModelPasswordErrorGet = null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<Integer> loginViewModelServerErrorVisibility = loginViewModel != null ? loginViewModel.serverErrorVisibility : null;
                updateRegistration(11, loginViewModelServerErrorVisibility);
                // A null Integer unboxes to 0, which equals View.VISIBLE when it is passed to
                // setVisibility below.
                loginViewModelServerErrorVisibilityInt = ViewDataBinding.safeUnbox(loginViewModelServerErrorVisibility != null ? loginViewModelServerErrorVisibility.get() : null);
            } else {
                loginViewModelServerErrorVisibilityInt = 0;
            }
        } else {
            // Reached only when no bit at all is set. The locals get defaults, but no write below
            // runs because every mask shares bits with 0x3fff.
            loginViewModelPasswordErrorGet = null;
            loginViewModelServerSelectionErrorTextGet = null;
            loginViewModelCanAttemptLogIn = false;
            loginViewModelAppVersionGet = null;
            loginViewModelServerErrorVisibilityInt = 0;
            loginViewModelPasswordGet = null;
            loginViewModelPolicyCommand = null;
            loginViewModelLoginCommand = null;
            loginViewModelServerRefreshButtonEnabledGet = false;
            loginViewModelReloadServerOptionsCommand = null;
            loginViewModelErrorMessageTextGet = null;
            loginViewModelSpinnerEnabledGet = false;
            loginViewModelServerSelectVisibileBooleanValue = false;
            loginViewModelUserNameGet = null;
            loginViewModelUserNameErrorGet = null;
        }
        // canAttemptLogIn drives both the background and the enabled state of the login button, so
        // both are updated from the same value.
        if ((dirtyFlags & 0x3100L) != 0) {
            ViewAdapters.setViewColorBackground(this.Login, loginViewModelCanAttemptLogIn);
            ViewAdapters.makeViewEnabled(this.Login, loginViewModelCanAttemptLogIn);
        }
        // Commands are bound together with the loading frame's view model, since all of them
        // depend only on which view model is bound.
        if ((dirtyFlags & 0x3000L) != 0) {
            ViewAdapters.bindViewCommand(this.Login, loginViewModelLoginCommand, Boolean.TRUE);
            // The included layout gets the same view model, and its own binding pass runs at the
            // end of this method.
            this.loadingFrame.setVm(loginViewModel);
            ViewAdapters.bindViewCommand(this.policyTextView, loginViewModelPolicyCommand, null);
            ViewAdapters.bindViewCommand(this.refreshClusters, loginViewModelReloadServerOptionsCommand, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.appVersion, loginViewModelAppVersionGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.errorMessage, loginViewModelErrorMessageTextGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.password, loginViewModelPasswordGet);
        }
        // The watchers are attached only when the full-invalidate bit is set, which happens at
        // construction and on each invalidateAll. Changing the view model alone does not attach
        // them again.
        if ((dirtyFlags & 0x2000L) != 0) {
            // listeners for the two-way binding of the text fields
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.userName, null, null, null, userNameWatcher);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextInputLayoutAdapters.setErrorMessage(this.passwordWrapper, loginViewModelPasswordErrorGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // When the refresh button is disabled it still keeps its command. Only the enabled
            // state comes from serverRefreshButtonEnabled.
            this.refreshClusters.setEnabled(loginViewModelServerRefreshButtonEnabledGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.spinnerClusterSelect.setEnabled(loginViewModelSpinnerEnabledGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // One boolean drives both the spinner container and the server info text, so they
            // always appear or disappear together.
            ViewAdapters.makeViewVisibleOrGone(this.spinnerLayout, loginViewModelServerSelectVisibileBooleanValue);
            ViewAdapters.makeViewVisibleOrGone(this.textViewServerInfo, loginViewModelServerSelectVisibileBooleanValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.textViewServerError, loginViewModelServerSelectionErrorTextGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // The error text and its visibility come from two separate fields and separate bits,
            // so either can change without the other being rewritten.
            this.textViewServerError.setVisibility(loginViewModelServerErrorVisibilityInt);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.userName, loginViewModelUserNameGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextInputLayoutAdapters.setErrorMessage(this.userNameWrapper, loginViewModelUserNameErrorGet);
        }
        // Runs the included binding's pending work after this binding has set its view model, so
        // the loading frame binds against the current one.
        executeBindingsOn(loadingFrame);
    }

    /**
     * A reusable click command: the binding holds one instance and retargets it at each view model
     * instead of capturing the view model in a new lambda.
     */
    public static class ServerReloadCommand implements com.norvezo.common.command.ICommand{
        /**
         * The view model the command calls into. It is replaced on every setValue call, including
         * with null.
         */
        public com.norvezo.reader.screens.login.LoginViewModel value;
        @Override
        public void run() {
            // Delegates to whichever view model was given last, at the time of the click, not at
            // the time of binding.
            value.reloadServerOptions();
        }

        /**
         * Stores the target and returns this command, or null when the target is null, so the
         * caller can bind "no command" in one expression.
         */
        public ServerReloadCommand setValue(com.norvezo.reader.screens.login.LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
