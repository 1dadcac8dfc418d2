/*
 * Binds an AccountDetailsViewModel to an account block. The block is a root FrameLayout holding a
 * LinearLayout body with fourteen included rows (twelve title_value_item, two
 * meter_detail_phone_item), plus an ImageView and a TextView that have ids only. Setters and
 * change callbacks only OR bits into the shared dirtyFlags mask and call requestRebind.
 * executeBindings later takes and clears that mask, reads every string from the view model, pushes
 * titles and values into the row bindings and then runs each row's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to all fourteen rows, so the
 * rows are refreshed, queried and owned together with this binding.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.garsarel.AccountDetailsViewModel;

public class GarsaRelAccountBlockBindingImpl extends GarsaRelAccountBlockBinding {

    /**
     * Layout description shared by every instance and handed to mapBindings: sIncludes says which
     * slots hold included layouts, and sViewsWithIds says which plain views get a slot by id.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count, the same number passed to mapBindings. Slot 0 is the root
        // FrameLayout, 1 the LinearLayout body, 2 to 15 the included rows, and 16 and 17 the two
        // id-only views.
        sIncludes = new IncludedLayouts(18);
        // The three arrays run in parallel, so the n-th layout name, slot and layout resource
        // describe one include. Slots 6 and 14 therefore hold phone-item rows and every other slot
        // from 2 to 15 holds a title/value row. Editing one array without the others breaks the
        // casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"title_value_item", "title_value_item", "title_value_item", "title_value_item", "meter_detail_phone_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "meter_detail_phone_item", "title_value_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {R.layout.title_value_item, R.layout.title_value_item, R.layout.title_value_item, R.layout.title_value_item, R.layout.meter_detail_phone_item, R.layout.title_value_item, R.layout.title_value_item, R.layout.title_value_item, R.layout.title_value_item, R.layout.title_value_item, R.layout.title_value_item, R.layout.title_value_item, R.layout.meter_detail_phone_item, R.layout.title_value_item});
        // Views with an id but no expression or include still need a slot so the constructor can
        // pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        // tags_title takes slot 16, cast to ImageView below, and account_details takes slot 17,
        // cast to TextView below.
        sViewsWithIds.put(R.id.tags_title, 16);
        sViewsWithIds.put(R.id.account_details, 17);
    }
    // bits 0-13: included bindings, bit 14: view model, bit 15: full rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills an 18-slot array, creating the row
     * bindings from sIncludes and placing the two id views from sViewsWithIds.
     */
    public GarsaRelAccountBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GarsaRelAccountBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order, not in slot order, and each cast
        // must match the layout at that slot. For example, slots 6 and 14 must be
        // GarsaRelPhoneItemBinding because setIncludes put meter_detail_phone_item there.
        super(bindingComponent, root
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[8]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[9]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[10]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[4]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[13]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[7]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[2]
            , (com.norvezo.reader.databinding.GarsaRelPhoneItemBinding) bindings[6]
            , (com.norvezo.reader.databinding.GarsaRelPhoneItemBinding) bindings[14]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[5]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[3]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[15]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[11]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            );
        // link each included binding back to this one
        if (this.accountDetailsAccountAddress != null) {
            // setContainedBinding makes this binding the container of the row; the null check
            // skips a row whose slot came back null.
            setContainedBinding(this.accountDetailsAccountAddress);
        }
        if (this.accountDetailsAccountPostcode != null) {
            setContainedBinding(this.accountDetailsAccountPostcode);
        }
        if (this.accountDetailsActivationDate != null) {
            setContainedBinding(this.accountDetailsActivationDate);
        }
        if (this.accountDetailsAddress != null) {
            setContainedBinding(this.accountDetailsAddress);
        }
        if (this.accountDetailsEmail != null) {
            setContainedBinding(this.accountDetailsEmail);
        }
        if (this.accountDetailsFao != null) {
            setContainedBinding(this.accountDetailsFao);
        }
        if (this.accountDetailsName != null) {
            setContainedBinding(this.accountDetailsName);
        }
        if (this.accountDetailsPhoneNumber1 != null) {
            setContainedBinding(this.accountDetailsPhoneNumber1);
        }
        if (this.accountDetailsPhoneNumber2 != null) {
            setContainedBinding(this.accountDetailsPhoneNumber2);
        }
        if (this.accountDetailsPostcode != null) {
            setContainedBinding(this.accountDetailsPostcode);
        }
        if (this.accountDetailsRef != null) {
            setContainedBinding(this.accountDetailsRef);
        }
        if (this.accountDetailsTags != null) {
            setContainedBinding(this.accountDetailsTags);
        }
        if (this.accountDetailsWcFullName != null) {
            setContainedBinding(this.accountDetailsWcFullName);
        }
        if (this.accountDetailsWcPhone != null) {
            setContainedBinding(this.accountDetailsWcPhone);
        }
        // mapBindings finds views through their tags; once the slots are filled, the body and root
        // tags are set to null.
        this.detailBody.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first full bind: invalidateAll replaces the initial -1 mask with 0x8000,
        // so the first pass sets the titles and, through the 0xc000 test, the values as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending view-model bit is dropped. Nothing is
                // lost: 0x8000 alone passes both the title test and the 0xc000 value test in
                // executeBindings.
                dirtyFlags = 0x8000L;
        }
        // Each row is invalidated too, so its own bindings rerun in full. The row order here is
        // the same as in hasPendingBindings, setLifecycleOwner and executeBindings.
        accountDetailsName.invalidateAll();
        accountDetailsRef.invalidateAll();
        accountDetailsAddress.invalidateAll();
        accountDetailsPostcode.invalidateAll();
        accountDetailsPhoneNumber1.invalidateAll();
        accountDetailsFao.invalidateAll();
        accountDetailsAccountAddress.invalidateAll();
        accountDetailsAccountPostcode.invalidateAll();
        accountDetailsActivationDate.invalidateAll();
        accountDetailsWcFullName.invalidateAll();
        accountDetailsWcPhone.invalidateAll();
        accountDetailsEmail.invalidateAll();
        accountDetailsPhoneNumber2.invalidateAll();
        accountDetailsTags.invalidateAll();
        // Schedules executeBindings for later instead of binding now, so several invalidations
        // before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts. A row change callback alone, for example bit 0x20 from the
            // second phone row, makes this binding report pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise asks each row in turn and stops at the first one with work. Returning false
        // means neither this binding nor any row has anything left to bind.
        if (accountDetailsName.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsRef.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsAddress.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsPostcode.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsPhoneNumber1.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsFao.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsAccountAddress.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsAccountPostcode.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsActivationDate.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsWcFullName.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsWcPhone.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsEmail.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsPhoneNumber2.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsTags.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted, and it goes to setViewModel. A non-null object of
        // another type throws ClassCastException at the cast. Any other id returns false, telling
        // the caller this layout has no such variable.
        if (52 == variableId) {
            setViewModel((AccountDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AccountDetailsViewModel ViewModel) {
        // Registers the view model as local field 14, so its change notifications reach
        // onFieldChange case 14.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 alone passes the 0xc000 test, so a new view model rebinds every value but
            // leaves the titles as they were.
            dirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 52 changed.
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every row, so any lifecycle-aware values bound inside the rows
        // follow this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        accountDetailsName.setLifecycleOwner(lifecycleOwner);
        accountDetailsRef.setLifecycleOwner(lifecycleOwner);
        accountDetailsAddress.setLifecycleOwner(lifecycleOwner);
        accountDetailsPostcode.setLifecycleOwner(lifecycleOwner);
        accountDetailsPhoneNumber1.setLifecycleOwner(lifecycleOwner);
        accountDetailsFao.setLifecycleOwner(lifecycleOwner);
        accountDetailsAccountAddress.setLifecycleOwner(lifecycleOwner);
        accountDetailsAccountPostcode.setLifecycleOwner(lifecycleOwner);
        accountDetailsActivationDate.setLifecycleOwner(lifecycleOwner);
        accountDetailsWcFullName.setLifecycleOwner(lifecycleOwner);
        accountDetailsWcPhone.setLifecycleOwner(lifecycleOwner);
        accountDetailsEmail.setLifecycleOwner(lifecycleOwner);
        accountDetailsPhoneNumber2.setLifecycleOwner(lifecycleOwner);
        accountDetailsTags.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local field n to its handler, and each handler sets bit 1 << n. For
        // example, case 12 (accountDetailsPhoneNumber1) sets 0x1000 and case 4
        // (accountDetailsWcPhone) sets 0x10, so the bits follow local field ids, not slot order.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountDetailsName((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 1 :
                return onChangeAccountDetailsRef((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 2 :
                return onChangeAccountDetailsAddress((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 3 :
                return onChangeAccountDetailsPostcode((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 4 :
                return onChangeAccountDetailsWcPhone((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 5 :
                return onChangeAccountDetailsPhoneNumber2((com.norvezo.reader.databinding.GarsaRelPhoneItemBinding) object, fieldId);
            case 6 :
                return onChangeAccountDetailsFao((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 7 :
                return onChangeAccountDetailsTags((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 8 :
                return onChangeAccountDetailsAccountAddress((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 9 :
                return onChangeAccountDetailsAccountPostcode((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 10 :
                return onChangeAccountDetailsActivationDate((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 11 :
                return onChangeAccountDetailsWcFullName((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 12 :
                return onChangeAccountDetailsPhoneNumber1((com.norvezo.reader.databinding.GarsaRelPhoneItemBinding) object, fieldId);
            case 13 :
                return onChangeAccountDetailsEmail((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 14 :
                return onChangeViewModel((AccountDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountDetailsName(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsName, int fieldId) {
        // Only fieldId 0 marks the row dirty and returns true; a change reported under any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsRef(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsRef, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsAddress(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsPostcode(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsPostcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12 maps to bit 0x1000, even though this row sits at slot 6 in the layout.
     */
    private boolean onChangeAccountDetailsPhoneNumber1(com.norvezo.reader.databinding.GarsaRelPhoneItemBinding AccountDetailsPhoneNumber1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsPhoneNumber2(com.norvezo.reader.databinding.GarsaRelPhoneItemBinding AccountDetailsPhoneNumber2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsFao(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsFao, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsTags(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsAccountAddress(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsAccountAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsAccountPostcode(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsAccountPostcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsActivationDate(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsActivationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsWcFullName(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsWcFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 maps to bit 0x10, even though this row sits at slot 12 in the layout.
     */
    private boolean onChangeAccountDetailsWcPhone(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsWcPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetailsEmail(com.norvezo.reader.databinding.TitleValueItemBinding AccountDetailsEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AccountDetailsViewModel ViewModel, int fieldId) {
        // A view-model change with fieldId 0 sets the same 0x4000 bit as setViewModel, so the next
        // pass calls every getter again.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so changes that arrive while binding set
        // fresh bits for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals stay null when the view model is null. If 0xc000 is set in that case, every
        // row receives a null value.
        java.lang.String viewModelPhoneNumber2 = null;
        java.lang.String viewModelAccountAddressIfDifferentToMostRelevantAddress = null;
        java.lang.String viewModelPhoneNumber1 = null;
        java.lang.String viewModelAccountPostcodeIfDifferentToBestMeterPostcode = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelAccountName = null;
        java.lang.String viewModelActivationDate = null;
        java.lang.String viewModelWcPhone = null;
        java.lang.String viewModelWcFullName = null;
        java.lang.String viewModelAccountTags = null;
        java.lang.String viewModelBestMeterPostcode = null;
        java.lang.String viewModelMostRelevantAddress = null;
        java.lang.String viewModelAccountRef = null;
        java.lang.String viewModelFao = null;
        // Reads mViewModel once, so every getter in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.norvezo.reader.screens.garsarel.garsarel.AccountDetailsViewModel viewModel = mViewModel;

        // 0xc000 is the view-model bit 0x4000 plus the full-rebind bit 0x8000. Row bits 0-13 never
        // reach this block: a mask of 0x20 only reruns the row bindings at the end.
        if ((dirtyFlags & 0xc000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber2
                    viewModelPhoneNumber2 = viewModel.getPhoneNumber2();
                    // read viewModel.accountAddressIfDifferentToMostRelevantAddress
                    viewModelAccountAddressIfDifferentToMostRelevantAddress = viewModel.getAccountAddressIfDifferentToMostRelevantAddress();
                    // read viewModel.phoneNumber1
                    viewModelPhoneNumber1 = viewModel.getPhoneNumber1();
                    // read viewModel.accountPostcodeIfDifferentToBestMeterPostcode
                    viewModelAccountPostcodeIfDifferentToBestMeterPostcode = viewModel.getAccountPostcodeIfDifferentToBestMeterPostcode();
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.accountName
                    viewModelAccountName = viewModel.getAccountName();
                    // read viewModel.activationDate
                    viewModelActivationDate = viewModel.getActivationDate();
                    // read viewModel.wcPhone
                    viewModelWcPhone = viewModel.getWcPhone();
                    // read viewModel.wcFullName
                    viewModelWcFullName = viewModel.getWcFullName();
                    // read viewModel.accountTags
                    viewModelAccountTags = viewModel.getAccountTags();
                    // read viewModel.bestMeterPostcode
                    viewModelBestMeterPostcode = viewModel.getBestMeterPostcode();
                    // read viewModel.mostRelevantAddress
                    viewModelMostRelevantAddress = viewModel.getMostRelevantAddress();
                    // read viewModel.accountRef
                    viewModelAccountRef = viewModel.getAccountRef();
                    // read viewModel.fao
                    viewModelFao = viewModel.getFao();
                }
        }
        // Titles are read from string resources only on a full rebind (0x8000), since no title
        // depends on the view model; accountDetailsTags gets no title here.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.accountDetailsAccountAddress.setTitle(getRoot().getResources().getString(2131820582));
            this.accountDetailsAccountPostcode.setTitle(getRoot().getResources().getString(2131820583));
            this.accountDetailsActivationDate.setTitle(getRoot().getResources().getString(2131820601));
            this.accountDetailsAddress.setTitle(getRoot().getResources().getString(2131820610));
            this.accountDetailsEmail.setTitle(getRoot().getResources().getString(2131820584));
            this.accountDetailsFao.setTitle(getRoot().getResources().getString(2131821106));
            this.accountDetailsName.setTitle(getRoot().getResources().getString(2131821587));
            this.accountDetailsPhoneNumber1.setTitle(getRoot().getResources().getString(2131821736));
            this.accountDetailsPhoneNumber2.setTitle(getRoot().getResources().getString(2131820730));
            this.accountDetailsPostcode.setTitle(getRoot().getResources().getString(2131821759));
            this.accountDetailsRef.setTitle(getRoot().getResources().getString(2131821868));
            this.accountDetailsWcFullName.setTitle(getRoot().getResources().getString(2131822306));
            this.accountDetailsWcPhone.setTitle(getRoot().getResources().getString(2131822307));
        }
        // Same 0xc000 test as the read above, so values are pushed only in a pass where they were
        // read. accountDetailsAddress gets getMostRelevantAddress and accountDetailsAccountAddress
        // gets getAccountAddressIfDifferentToMostRelevantAddress. The two postcode rows pair up
        // the same way.
        if (((dirtyFlags & 0xc000L) != 0)) {
            this.accountDetailsAccountAddress.setValue(viewModelAccountAddressIfDifferentToMostRelevantAddress);
            this.accountDetailsAccountPostcode.setValue(viewModelAccountPostcodeIfDifferentToBestMeterPostcode);
            this.accountDetailsActivationDate.setValue(viewModelActivationDate);
            this.accountDetailsAddress.setValue(viewModelMostRelevantAddress);
            this.accountDetailsEmail.setValue(viewModelEmail);
            this.accountDetailsFao.setValue(viewModelFao);
            this.accountDetailsName.setValue(viewModelAccountName);
            this.accountDetailsPhoneNumber1.setValue(viewModelPhoneNumber1);
            this.accountDetailsPhoneNumber2.setValue(viewModelPhoneNumber2);
            this.accountDetailsPostcode.setValue(viewModelBestMeterPostcode);
            this.accountDetailsRef.setValue(viewModelAccountRef);
            this.accountDetailsTags.setValue(viewModelAccountTags);
            this.accountDetailsWcFullName.setValue(viewModelWcFullName);
            this.accountDetailsWcPhone.setValue(viewModelWcPhone);
        }
        // Runs each row's pending bindings inside this pass, so the titles and values set above
        // reach the row views before executeBindings returns.
        executeBindingsOn(accountDetailsName);
        executeBindingsOn(accountDetailsRef);
        executeBindingsOn(accountDetailsAddress);
        executeBindingsOn(accountDetailsPostcode);
        executeBindingsOn(accountDetailsPhoneNumber1);
        executeBindingsOn(accountDetailsFao);
        executeBindingsOn(accountDetailsAccountAddress);
        executeBindingsOn(accountDetailsAccountPostcode);
        executeBindingsOn(accountDetailsActivationDate);
        executeBindingsOn(accountDetailsWcFullName);
        executeBindingsOn(accountDetailsWcPhone);
        executeBindingsOn(accountDetailsEmail);
        executeBindingsOn(accountDetailsPhoneNumber2);
        executeBindingsOn(accountDetailsTags);
    }
}
