/*
 * Connects a LoginViewModel to the views of the landscape login layout and keeps them in step.
 * Setting the view model, or a change reported by one of its observables, sets a bit in dirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the instance lock,
 * re-registers and reads only the observables whose bits are set, and pushes their values into the
 * views. The included loading frame binding is invalidated, given the same lifecycle owner and
 * view model, and executed together with this one. The password and user name text watchers are
 * attached only on a full invalidation, and ReloadServerCommand is one reused object rebound to
 * each new view model.
 */
package com.norvezo.reader.databinding;

import app.binding.LoginPasswordLandListener;
import app.binding.LoginUserNameLandListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.common.command.ICommand;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.reader.screens.login.LoginViewModel;

/**
 * Binding for the landscape login layout. dirtyFlags holds one bit per observed value. Bits 0x1 to
 * 0x800 follow slots 0 to 11 in onFieldChange, 0x1000 the view model itself, and 0x2000 a full invalidation.
 * Every mask in executeBindings is a field bit ORed with 0x3000, so a new view model or a full
 * invalidation refreshes every view.
 */
public class ActivityLoginBindingLandImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final LoadingFrameBinding loadingFrame;
    /**
     * Created lazily on the first executeBindings pass that sees a non-null view model, then
     * reused; setValue points it at each new view model.
     */
    @Nullable
    public ActivityLoginBindingLandImpl.ReloadServerCommand command;
    /**
     * Both watchers are built with this binding and attached to the password and user name fields
     * during a full invalidation in executeBindings.
     */
    @NonNull
    public final LoginPasswordLandListener passwordWatcher = new LoginPasswordLandListener(this);
    @NonNull
    public final LoginUserNameLandListener userNameWatcher = new LoginUserNameLandListener(this);
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000
     * before any binding runs; it is read and written only under the instance lock.
     */
    public long dirtyFlags = -1L;


    static {
        // Sized 23 to match the slot count passed to mapBindings; setIncludes says the view in
        // slot 0 holds one included layout, which is stored in slot 13 and later cast to
        // LoadingFrameBinding.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(0, new String[]{"loading_frame"},
            new int[]{13}, new int[]{2131493004});
        // Views found by id instead of by binding tag go to slots 14 to 22; none of them has an
        // expression here, so the constructor passes them to the base class but never clears their
        // tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296403, 14);
        viewIdMap.put(2131297489, 15);
        viewIdMap.put(2131296830, 16);
        viewIdMap.put(2131296525, 17);
        viewIdMap.put(2131296832, 18);
        viewIdMap.put(2131297536, 19);
        viewIdMap.put(2131297439, 20);
        viewIdMap.put(2131296453, 21);
        viewIdMap.put(2131296708, 22);
    }

    /**
     * mapBindings walks the root view into a 23-slot array using includes and viewIdMap, and the
     * private constructor hands out the slots.
     */
    public ActivityLoginBindingLandImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 23, includes, viewIdMap)
        );
    }

    private ActivityLoginBindingLandImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The base class receives the views by slot; the null argument fills one view parameter
        // that this layout does not provide.
        super(
            bindingComponent,
            root,
            (com.norvezo.reader.ui.views.AnimatedButton) bindings[10],
            (android.widget.TextView) bindings[12],
            (com.google.android.material.appbar.AppBarLayout) bindings[14],
            (androidx.constraintlayout.widget.Barrier) bindings[21],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
            (android.widget.TextView) bindings[9],
            (androidx.constraintlayout.widget.Guideline) bindings[22],
            (android.widget.ScrollView) bindings[16],
            (android.widget.ImageView) bindings[18],
            (android.widget.EditText) bindings[8],
            (com.google.android.material.textfield.TextInputLayout) bindings[7],
            (android.widget.TextView) bindings[11],
            (android.widget.ImageButton) bindings[4],
            (android.widget.Spinner) bindings[3],
            (android.widget.LinearLayout) bindings[2],
            (android.widget.TextView) bindings[20],
            (android.widget.TextView) bindings[1],
            null,
            (androidx.appcompat.widget.Toolbar) bindings[15],
            (android.widget.TextView) bindings[19],
            (android.widget.EditText) bindings[6],
            (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find slots 0 to 12, the root frame
        // included.
        this.Login.setTag(null);
        this.appVersion.setTag(null);
        this.errorMessage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);

        // Slot 13 holds the included binding; setContainedBinding registers it as a child of this
        // binding.
        this.loadingFrame = (LoadingFrameBinding) bindings[13];
        if (this.loadingFrame != null)

        {

            setContainedBinding(this.loadingFrame);

        }

        this.password.setTag(null);
        this.passwordWrapper.setTag(null);
        this.policyTextView.setTag(null);
        this.refreshClusters.setTag(null);
        this.spinnerClusterSelect.setTag(null);
        this.spinnerLayout.setTag(null);
        this.textViewServerError.setTag(null);
        this.userName.setTag(null);
        this.userNameWrapper.setTag(null);
        // Tags the root view with this binding so the framework can find the binding from the
        // view.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value and both text
        // watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 already matches every block in executeBindings,
                // so no pending field bit is lost.
                dirtyFlags = 0x2000L;
        }
        // The included frame is invalidated too, so its own bindings rerun when executeBindings
        // reaches executeBindingsOn.
        this.loadingFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either a dirty bit here or unfinished bindings in the included
            // loading frame.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            // Only variable id 26 belongs to this layout; a value of another type throws
            // ClassCastException at the cast. Any other id returns false, so the caller knows the
            // variable was not taken.
            case 26: {
                setLoginViewModel((com.norvezo.reader.screens.login.LoginViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }

        }

        return variableSet;

    }

    @Override
    public void setLoginViewModel(@Nullable com.norvezo.reader.screens.login.LoginViewModel LoginViewModel) {
        // Slot 12 matches case 12 in onFieldChange, which sets the same 0x1000 bit as below.
        updateRegistration(12, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x1000 alone reruns every field block in executeBindings against the new view
            // model, because each mask includes it; it does not re-attach the text watchers, which
            // need 0x2000.
            dirtyFlags |= 0x1000L;
        }
        // Tells property observers of this binding that variable 26 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included loading frame observes with the same lifecycle as
        // this binding.
        this.loadingFrame.setLifecycleOwner(owner);
    }

    /**
     * Marks the observable registered under localFieldId as dirty; fieldId 0 means all of its properties changed.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, so a change in the observable registered under slot 9 sets
        // 0x200. Returning true tells the framework to schedule a rebind; a fieldId other than 0,
        // or an unknown slot, returns false and leaves dirtyFlags untouched.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                break;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                break;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                break;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                break;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Executes pending bindings.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlagsClone = 0;
        // Snapshot and clear under the lock: bits that onFieldChange or setLoginViewModel set
        // while this pass runs land in dirtyFlags again and trigger the next pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlagsClone = dirtyFlags;
            dirtyFlags = 0;
        }

        // Read once, so every block of this pass uses the same view model.
        final LoginViewModel vm = mLoginViewModel;
        // These defaults are what the views receive when the view model or one of its fields is
        // null: null text, disabled controls and no command.
        ICommand vmPolicyCommand = null;
        ICommand vmLoginCommand = null;
        ActivityLoginBindingLandImpl.ReloadServerCommand vmReloadServerCommand = null;
        String vmUserNameErrorGet = null;
        boolean vmServerRefreshButtonEnabledGet = false;
        String vmAppVersionGet = null;
        String vmErrorMessageGetText = null;
        boolean vmSpinnerEnabledGet = false;
        boolean serverSelectVisibilityToVisibility = false;
        String vmPasswordGet = null;
        boolean vmCanAttemptLogInGet = false;
        String vmServerSelectionErrorGetText = null;
        String vmPasswordErrorGet = null;
        int serverErrorVisibilityVisibleViewGONE = 0;
        String vmUserNameGet = null;

        // Values are read only when some bit is set; a zero snapshot also skips every later block,
        // since each mask lies inside 0x3fff.
        if ((dirtyFlagsClone & 0x3fffL) != 0) {

            // Commands change only with the view model, so they are fetched on 0x1000 or 0x2000;
            // with a null view model they stay null and the buttons are bound to no command.
            if ((dirtyFlagsClone & 0x3000L) != 0 && vm != null) {
                vmPolicyCommand = vm.policyCommand;
                vmLoginCommand = vm.loginCommand;
                if (this.command == null) {
                    this.command = new ActivityLoginBindingLandImpl.ReloadServerCommand();
                }
                // vm is non-null here, so setValue returns the same reused command object.
                vmReloadServerCommand = this.command.setValue(vm);
            }

            if ((dirtyFlagsClone & 0x3001L) != 0) {
                ObservableField<String> vmUserNameError = vm != null ? vm.userNameError : null;
                // Registering before reading makes the listener follow whichever observable the
                // current view model holds; a null observable clears the registration for that
                // slot.
                updateRegistration(0, vmUserNameError);
                if (vmUserNameError != null) {
                    vmUserNameErrorGet = vmUserNameError.get();
                }
            }

            if ((dirtyFlagsClone & 0x3002L) != 0) {
                ObservableField<String> vmAppVersion = vm != null ? vm.appVersion : null;
                updateRegistration(1, vmAppVersion);
                if (vmAppVersion != null) {
                    vmAppVersionGet = vmAppVersion.get();
                }
            }

            if ((dirtyFlagsClone & 0x3004L) != 0) {
                ObservableBoolean vmServerRefreshButtonEnabled = vm != null ? vm.serverRefreshButtonEnabled : null;
                updateRegistration(2, vmServerRefreshButtonEnabled);
                if (vmServerRefreshButtonEnabled != null) {
                    vmServerRefreshButtonEnabledGet = vmServerRefreshButtonEnabled.get();
                }
            }

            // Example: a change to userName reports slot 3 and sets 0x8, so only this read block
            // and the matching setText on userName run, and every other block is skipped.
            if ((dirtyFlagsClone & 0x3008L) != 0) {
                ObservableField<String> vmUserName = vm != null ? vm.userName : null;
                updateRegistration(3, vmUserName);
                if (vmUserName != null) {
                    vmUserNameGet = vmUserName.get();
                }
            }

            if ((dirtyFlagsClone & 0x3010L) != 0) {
                ObservableField<ErrorMessage> vmErrorMessage = vm != null ? vm.errorMessage : null;
                updateRegistration(4, vmErrorMessage);
                // A null ErrorMessage leaves the text null; otherwise its getText result is shown
                // in errorMessage.
                ErrorMessage vmErrorMessageGet = vmErrorMessage != null ? vmErrorMessage.get() : null;
                if (vmErrorMessageGet != null) {
                    vmErrorMessageGetText = vmErrorMessageGet.getText();
                }
            }

            if ((dirtyFlagsClone & 0x3020L) != 0) {
                ObservableBoolean vmSpinnerEnabled = vm != null ? vm.spinnerEnabled : null;
                updateRegistration(5, vmSpinnerEnabled);
                if (vmSpinnerEnabled != null) {
                    vmSpinnerEnabledGet = vmSpinnerEnabled.get();
                }
            }

            if ((dirtyFlagsClone & 0x3040L) != 0) {
                ObservableField<Boolean> vmServerSelectVisibile = vm != null ? vm.serverSelectVisibile : null;
                updateRegistration(6, vmServerSelectVisibile);
                // safeUnbox turns a null Boolean into false.
                serverSelectVisibilityToVisibility = ViewDataBinding.safeUnbox(
                        vmServerSelectVisibile != null ? vmServerSelectVisibile.get() : null);
            }

            if ((dirtyFlagsClone & 0x3080L) != 0) {
                ObservableField<String> vmPassword = vm != null ? vm.password : null;
                updateRegistration(7, vmPassword);
                if (vmPassword != null) {
                    vmPasswordGet = vmPassword.get();
                }
            }

            if ((dirtyFlagsClone & 0x3100L) != 0) {
                ObservableBoolean vmCanAttemptLogIn = vm != null ? vm.canAttemptLogIn : null;
                updateRegistration(8, vmCanAttemptLogIn);
                if (vmCanAttemptLogIn != null) {
                    vmCanAttemptLogInGet = vmCanAttemptLogIn.get();
                }
            }

            if ((dirtyFlagsClone & 0x3200L) != 0) {
                ObservableField<ErrorMessage> vmServerSelectionError = vm != null ? vm.serverSelectionError : null;
                updateRegistration(9, vmServerSelectionError);
                // As with errorMessage, a null ErrorMessage leaves the server error text null.
                ErrorMessage vmServerSelectionErrorGet = vmServerSelectionError != null ? vmServerSelectionError.get() : null;
                if (vmServerSelectionErrorGet != null) {
                    vmServerSelectionErrorGetText = vmServerSelectionErrorGet.getText();
                }
            }

            if ((dirtyFlagsClone & 0x3400L) != 0) {
                ObservableField<String> vmPasswordError = vm != null ? vm.passwordError : null;
                updateRegistration(10, vmPasswordError);
                if (vmPasswordError != null) {
                    vmPasswordErrorGet = vmPasswordError.get();
                }
            }

            if ((dirtyFlagsClone & 0x3800L) != 0) {
                ObservableField<Integer> vmServerErrorVisibility = vm != null ? vm.serverErrorVisibility : null;
                updateRegistration(11, vmServerErrorVisibility);
                // A null Integer unboxes to 0, which setVisibility treats as View.VISIBLE; any
                // other stored value is passed straight to setVisibility further down.
                serverErrorVisibilityVisibleViewGONE = ViewDataBinding.safeUnbox(
                        vmServerErrorVisibility != null ? vmServerErrorVisibility.get() : null);
            }
        }

		// Example: when canAttemptLogIn changes, slot 8 sets 0x100, and both the enabled state and
		// the background colour of Login are refreshed from that one boolean.
		if ((dirtyFlagsClone & 0x3100L) != 0) {
			this.Login.setEnabled(vmCanAttemptLogInGet);
			ViewAdapters.setViewColorBackground(this.Login, vmCanAttemptLogInGet);
		}

		// Runs only for a new view model or a full invalidation, matching the condition under
		// which the command locals are filled.
		if ((dirtyFlagsClone & 0x3000L) != 0) {
			ViewAdapters.bindViewCommand(this.Login, vmLoginCommand, true);

			this.loadingFrame.setVm(vm);

			ViewAdapters.bindViewCommand(this.policyTextView, vmPolicyCommand, null);

			ViewAdapters.bindViewCommand(this.refreshClusters, vmReloadServerCommand, true);
		}

		if ((dirtyFlagsClone & 0x3002L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, vmAppVersionGet);
		}

		if ((dirtyFlagsClone & 0x3010L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, vmErrorMessageGetText);
		}

		if ((dirtyFlagsClone & 0x3080L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, vmPasswordGet);
		}

		// Only the full-invalidation bit attaches the watchers, so they are set after construction
		// or invalidateAll and not again when only the view model changes.
		if ((dirtyFlagsClone & 0x2000L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordWatcher);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, null, null, null, userNameWatcher);
		}

		if ((dirtyFlagsClone & 0x3400L) != 0) {
			TextInputLayoutAdapters.setErrorMessage(this.passwordWrapper, vmPasswordErrorGet);
		}

		if ((dirtyFlagsClone & 0x3004L) != 0) {
			this.refreshClusters.setEnabled(vmServerRefreshButtonEnabledGet);
		}

		if ((dirtyFlagsClone & 0x3020L) != 0) {
			this.spinnerClusterSelect.setEnabled(vmSpinnerEnabledGet);
		}

		if ((dirtyFlagsClone & 0x3040L) != 0) {
			ViewAdapters.makeViewVisibleOrGone(this.spinnerLayout, serverSelectVisibilityToVisibility);
		}

		if ((dirtyFlagsClone & 0x3200L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewServerError, vmServerSelectionErrorGetText);
		}

		// Text and visibility of textViewServerError come from separate observables in slots 9 and
		// 11, so either can change without the other.
		if ((dirtyFlagsClone & 0x3800L) != 0) {
			this.textViewServerError.setVisibility(serverErrorVisibilityVisibleViewGONE);
		}

		if ((dirtyFlagsClone & 0x3008L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, vmUserNameGet);
		}

		if ((dirtyFlagsClone & 0x3001L) != 0) {
			TextInputLayoutAdapters.setErrorMessage(this.userNameWrapper, vmUserNameErrorGet);
		}

		// Runs the included frame's pending bindings last, after setVm has given it the current
		// view model.
		executeBindingsOn(this.loadingFrame);
    }

    /**
     * Click command for refreshClusters; run forwards to reloadServerOptions on the view model
     * from the latest setValue.
     */
    public static class ReloadServerCommand implements ICommand {

        public LoginViewModel viewModel;

        @Override
        public void run() {
            this.viewModel.reloadServerOptions();
        }

        // Returns null when no view model is bound so the button gets no command.
        public ActivityLoginBindingLandImpl.ReloadServerCommand setValue(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
