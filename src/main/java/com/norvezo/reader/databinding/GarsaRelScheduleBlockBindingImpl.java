/*
 * Fills a schedule details block from a ScheduleDetailsViewModel: one frame that is shown or
 * hidden, holding seven included title and value rows. Each row binding and the model own one
 * dirty bit from 0x1 to 0x80, and a full rebind owns 0x100. executeBindings sets the row titles
 * from string resources only on a full rebind, sets the row values and the frame's visibility when
 * the model or a full rebind is dirty, then runs each row's own bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach the seven rows as well.
 */
package com.norvezo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public class GarsaRelScheduleBlockBindingImpl extends GarsaRelScheduleBlockBinding  {

    /**
     * Eleven binding slots: 0 is the root frame, 1 the detail body, 2 to 8 the seven included rows
     * inside it, and 9 and 10 the views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseViewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // All seven includes sit inside slot 1 and use the same title_value_item layout; the
        // middle array gives the slot each one fills.
        includedLayouts.setIncludes(1, 
            new String[] {"title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item", "title_value_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {com.norvezo.reader.R.layout.title_value_item, com.norvezo.reader.R.layout.title_value_item, com.norvezo.reader.R.layout.title_value_item, com.norvezo.reader.R.layout.title_value_item, com.norvezo.reader.R.layout.title_value_item, com.norvezo.reader.R.layout.title_value_item, com.norvezo.reader.R.layout.title_value_item});
        sparseViewIds = new SparseIntArray();
        // These two views are found by their ids rather than through binding tags, and land in
        // slots 9 and 10.
        sparseViewIds.put(com.norvezo.reader.R.id.detail_icon, 9);
        sparseViewIds.put(com.norvezo.reader.R.id.block_header, 10);
    }

    public final FrameLayout frameLayout;
    /**
     * Bit map: 0x1 scheduleName, 0x2 fromDate, 0x4 dueDate, 0x8 surveyRequired, 0x10
     * schedulePurpose, 0x20 the model, 0x40 requestReference, 0x80 requestComment, 0x100 full
     * rebind.
     */
    public long dirtyFlags = -1;

    public GarsaRelScheduleBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
                , includedLayouts, sparseViewIds));
    }
    private GarsaRelScheduleBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot order of the rows: 2 scheduleName, 3 fromDate, 4 dueDate, 5 surveyRequired, 6
            // schedulePurpose, 7 requestReference, 8 requestComment.
            super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[4]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[3]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[8]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[7]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[2]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[6]
            , (com.norvezo.reader.databinding.TitleValueItemBinding) bindings[5]
            );
        this.detailBody.setTag(null);
        // included bindings are told which binding contains them
        if (this.dueDate != null) {
            setContainedBinding(this.dueDate);
        }
        if (this.fromDate != null) {
            setContainedBinding(this.fromDate);
        }
        // The base class has no field for the root frame, so this subclass keeps it here; its
        // visibility follows the model.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        if (this.requestComment != null) {
            setContainedBinding(this.requestComment);
        }
        if (this.requestReference != null) {
            setContainedBinding(this.requestReference);
        }
        if (this.scheduleName != null) {
            setContainedBinding(this.scheduleName);
        }
        if (this.schedulePurpose != null) {
            setContainedBinding(this.schedulePurpose);
        }
        if (this.surveyRequired != null) {
            setContainedBinding(this.surveyRequired);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, but executeBindings also counts it in the model mask 0x120,
                // so a full rebind redoes both the titles and the values.
                dirtyFlags = 0x100L;
        }
        // Each row is invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings redo the rows' views as well.
        this.scheduleName.invalidateAll();
        this.fromDate.invalidateAll();
        this.dueDate.invalidateAll();
        this.surveyRequired.invalidateAll();
        this.schedulePurpose.invalidateAll();
        this.requestReference.invalidateAll();
        this.requestComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending here, because this binding's executeBindings
        // is what runs the rows.
        if (this.scheduleName.hasPendingBindings()) {
            return true;
        }
        if (this.fromDate.hasPendingBindings()) {
            return true;
        }
        if (this.dueDate.hasPendingBindings()) {
            return true;
        }
        if (this.surveyRequired.hasPendingBindings()) {
            return true;
        }
        if (this.schedulePurpose.hasPendingBindings()) {
            return true;
        }
        if (this.requestReference.hasPendingBindings()) {
            return true;
        }
        if (this.requestComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 52 is the binding id of the viewModel variable
        if (52 == variableId) {
            setViewModel((com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel ViewModel) {
        // The model is registered under local field 5, the slot onFieldChange routes to
        // onChangeViewModel; onFieldChange treats slots 0 to 4, 6 and 7 as the rows.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only the model bit, so the next pass reapplies the values and visibility but
            // leaves the titles as they are.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered slot to its handler; an unknown slot returns false and nothing is
        // marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleName((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 1 :
                return onChangeFromDate((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 2 :
                return onChangeDueDate((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 3 :
                return onChangeSurveyRequired((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 4 :
                return onChangeSchedulePurpose((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel) object, fieldId);
            case 6 :
                return onChangeRequestReference((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
            case 7 :
                return onChangeRequestComment((com.norvezo.reader.databinding.TitleValueItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleName(com.norvezo.reader.databinding.TitleValueItemBinding ScheduleName, int fieldId) {
        // Every handler below keeps the same rule: only field id 0 sets its bit and returns true,
        // and any other id returns false. Row bits make hasPendingBindings true but select no
        // branch of executeBindings; the rows apply their own changes through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeFromDate(com.norvezo.reader.databinding.TitleValueItemBinding FromDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeDueDate(com.norvezo.reader.databinding.TitleValueItemBinding DueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeSurveyRequired(com.norvezo.reader.databinding.TitleValueItemBinding SurveyRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeSchedulePurpose(com.norvezo.reader.databinding.TitleValueItemBinding SchedulePurpose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModel(com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel ViewModel, int fieldId) {
        // A model change reported under field id 0 sets 0x20, the same bit setViewModel sets.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeRequestReference(com.norvezo.reader.databinding.TitleValueItemBinding RequestReference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeRequestComment(com.norvezo.reader.databinding.TitleValueItemBinding RequestComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass set new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmSchedulePurposeName = null;
        int vmHasScheduleViewGONEViewVISIBLE = 0;
        java.lang.String vmScheduleName = null;
        com.norvezo.reader.screens.garsarel.garsarel.ScheduleDetailsViewModel vm = this.viewModel;
        boolean vmHasSchedule = false;
        java.lang.String vmRequestRef = null;
        java.lang.String vmDueDate = null;
        java.lang.String vmSurveyRequired = null;
        java.lang.String vmFormattedFromDate = null;
        java.lang.String vmRequestComment = null;

        // Mask 0x120 is the model bit or the full-rebind bit. Example: dirty 0x20 gives 0x20 &
        // 0x120 = 0x20, so the model is read; dirty 0x1 gives 0, so the model is not touched.
        if ((dirtyFlags & 0x120L) != 0) {

                // With a null model all strings stay null and hasSchedule stays false, so the
                // frame becomes GONE and every row gets a null value.
                if (vm != null) {
                    vmHasSchedule = vm.isHasSchedule();
                    vmSchedulePurposeName = vm.getSchedulePurposeName();
                    vmFormattedFromDate = vm.formattedFromDate();
                    vmRequestRef = vm.getRequestRef();
                    vmScheduleName = vm.getScheduleName();
                    vmSurveyRequired = vm.getSurveyRequired();
                    vmRequestComment = vm.getRequestComment();
                    vmDueDate = vm.formattedDueDate();
                }
            if((dirtyFlags & 0x120L) != 0) {
                    dirtyFlags |= vmHasSchedule ? 0x400L : 0x200L;
            }

                // The frame is VISIBLE only while the model reports a schedule; otherwise GONE
                // removes it from the layout.
                vmHasScheduleViewGONEViewVISIBLE = vmHasSchedule ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Titles are fixed strings read from the root view's resources once per full rebind; a
        // model change alone never touches them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.dueDate.setTitle(getRoot().getResources().getString(R.string.generic_duedate));
            this.fromDate.setTitle(getRoot().getResources().getString(R.string.generic_fromdate));
            this.requestComment.setTitle(getRoot().getResources().getString(R.string.requestcomment));
            this.requestReference.setTitle(getRoot().getResources().getString(R.string.requestreference));
            this.scheduleName.setTitle(getRoot().getResources().getString(R.string.schedulename));
            this.schedulePurpose.setTitle(getRoot().getResources().getString(R.string.schedulepurpose));
            this.surveyRequired.setTitle(getRoot().getResources().getString(R.string.surveyrequired));
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.dueDate.setValue(vmDueDate);
            this.fromDate.setValue(vmFormattedFromDate);
            this.frameLayout.setVisibility(vmHasScheduleViewGONEViewVISIBLE);
            this.requestComment.setValue(vmRequestComment);
            this.requestReference.setValue(vmRequestRef);
            this.scheduleName.setValue(vmScheduleName);
            this.schedulePurpose.setValue(vmSchedulePurposeName);
            this.surveyRequired.setValue(vmSurveyRequired);
        }
        // Each row is run right away, in this order, so titles and values set above reach its
        // views in this same pass instead of waiting for the row's own rebind.
        executeBindingsOn(scheduleName);
        executeBindingsOn(fromDate);
        executeBindingsOn(dueDate);
        executeBindingsOn(surveyRequired);
        executeBindingsOn(schedulePurpose);
        executeBindingsOn(requestReference);
        executeBindingsOn(requestComment);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every row, so each included binding observes lifecycle-aware
        // data under the owner of the whole block.
        super.setLifecycleOwner(lifecycleOwner);
        this.scheduleName.setLifecycleOwner(lifecycleOwner);
        this.fromDate.setLifecycleOwner(lifecycleOwner);
        this.dueDate.setLifecycleOwner(lifecycleOwner);
        this.surveyRequired.setLifecycleOwner(lifecycleOwner);
        this.schedulePurpose.setLifecycleOwner(lifecycleOwner);
        this.requestReference.setLifecycleOwner(lifecycleOwner);
        this.requestComment.setLifecycleOwner(lifecycleOwner);
    }
}
