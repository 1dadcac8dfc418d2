/*
 * Map screen binding that copies state from a MapBoxViewModel and three nested observables into
 * two included layouts and the recenter button. Each observable gets a numbered listener slot and
 * a bit in dirtyFlags. A change notification or setMapBoxViewModel sets that bit and requests a
 * rebind. executeBindings then snapshots and clears the flags, re-reads only the getters whose
 * masks match, re-registers the nested observables, pushes the values into the views and finally
 * executes the included bindings in the same pass.
 */
package com.norvezo.reader.databinding;

import app.binding.RecenterButtonBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.leinardi.android.speeddial.SpeedDialView;
import com.norvezo.common.command.ICommand;
import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.reader.R;
import com.norvezo.reader.driveby.mvvm.DrivebyInfoViewModel;
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel;
import com.norvezo.reader.driveby.mvvm.MapRecenterState;
import com.norvezo.reader.driveby.mvvm.DriveByInfoViewModel;
import com.norvezo.reader.driveby.utils.RecenterButton;
import com.norvezo.reader.ui.views.ErrorLabelsView;
import com.norvezo.reader.ui.views.NavigationInstructionPanel;

import java.util.List;

import org.maplibre.android.maps.MapView;

public class FragmentMapBoxBindingImpl extends FragmentMapBoxBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        // Ten slots in all: 0 is the root, 1 and 2 are tagged views whose tags the constructor
        // clears, 3 and 4 are included bindings, and 5 to 9 come from the id table.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the top content container, holds the two included layouts, whose bindings land
        // in slots 3 and 4.
        includes.setIncludes(1,
            new String[] {"mapbox_info_window", "mapbox_read_group_mius_info"},
            new int[] {3, 4},
            new int[] {R.layout.mapbox_info_window, R.layout.mapbox_read_group_mius_info});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.load_progress, 5);
        viewIdToIndex.put(R.id.instruction_view, 6);
        viewIdToIndex.put(R.id.error_labels, 7);
        viewIdToIndex.put(R.id.map_view, 8);
        viewIdToIndex.put(R.id.nav_speed_dial, 9);
    }

    /**
     * Created lazily in executeBindings and reused across passes, so the recenter button keeps one
     * command instance.
     */
    public ClearSelectionCommand clearSelectionCommand;
    /**
     * Bits: 0x1 model, 0x2 read-group info model, 0x4 and 0x8 the included bindings, 0x10
     * reading-in-progress flag, 0x20 info-window model, 0x40 recenter state, 0x80 full
     * invalidation; the starting value of -1 sets them all.
     */
    public long dirtyFlags = -1L;

    public FragmentMapBoxBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 10, includes, viewIdToIndex));
    }

    private FragmentMapBoxBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] boundViews) {
        // Argument order must match the base constructor; each index is the slot assigned by
        // includes, the id table or a tag.
        super(bindings, root
            , (ErrorLabelsView) boundViews[7]
            , (MapboxInfoWindowBinding) boundViews[3]
            , (NavigationInstructionPanel) boundViews[6]
            , (ProgressBar) boundViews[5]
            , (LinearLayout) boundViews[0]
            , (MapView) boundViews[8]
            , (SpeedDialView) boundViews[9]
            , (MapboxReadGroupMiusInfoBinding) boundViews[4]
            , (RecenterButton) boundViews[2]
            , (LinearLayout) boundViews[1]
            );
        // Links the included binding to this one, so its rebind requests are routed through the
        // parent.
        if (this.infowindow != null) {
            setContainedBinding(this.infowindow);
        }
        this.mapHolder.setTag(null);
        if (this.readGroupMius != null) {
            setContainedBinding(this.readGroupMius);
        }
        this.recenterBtn.setTag(null);
        this.topContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 on its own matches every mask in executeBindings, so the next pass
                // recomputes everything.
                dirtyFlags = 128L;
        }
        // The included bindings are invalidated too, because they are executed as part of this
        // binding's pass.
        this.infowindow.invalidateAll();
        this.readGroupMius.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included layout also counts as pending here.
        if (infowindow.hasPendingBindings()) {
            return true;
        }
        if (readGroupMius.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot passed to updateRegistration for that observable; the
        // return value tells the library whether the change dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeMapBoxViewModel((MapBoxViewModel) object, fieldId);
            case 1 :
                return onChangeMapBoxViewModelReadGroupMiusInfoViewModel((DriveByInfoViewModel) object, fieldId);
            case 2 :
                return onChangeReadGroupMius((MapboxReadGroupMiusInfoBinding) object, fieldId);
            case 3 :
                return onChangeInfowindow((MapboxInfoWindowBinding) object, fieldId);
            case 4 :
                return onChangeMapBoxViewModelMapboxInfoWindowViewModelIsReadingInProgress((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMapBoxViewModelMapboxInfoWindowViewModel((DrivebyInfoViewModel) object, fieldId);
            case 6 :
                return onChangeMapBoxViewModelRecenterMapViewModel((MapRecenterState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapBoxViewModel(MapBoxViewModel MapBoxViewModel, int fieldId) {
        // Only fieldId 0 sets the bit; notifications for a single property id return false and are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapBoxViewModelReadGroupMiusInfoViewModel(DriveByInfoViewModel selectionSummaryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReadGroupMius(MapboxReadGroupMiusInfoBinding MapboxReadGroupMiusInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfowindow(MapboxInfoWindowBinding MapboxInfoWindowBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapBoxViewModelMapboxInfoWindowViewModelIsReadingInProgress(ObservableBoolean MapBoxViewModelMapboxInfoWindowViewModelIsReadingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapBoxViewModelMapboxInfoWindowViewModel(DrivebyInfoViewModel drivebyInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapBoxViewModelRecenterMapViewModel(MapRecenterState recenterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id for the map box model; any other id is rejected with false.
        if (27 == variableId) {
            setMapBoxViewModel((MapBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapBoxViewModel(@Nullable MapBoxViewModel MapBoxViewModel) {
        // Moves the slot 0 listener to the new model and drops the one on the previous model.
        updateRegistration(0, MapBoxViewModel);
        this.mapBoxViewModel = MapBoxViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 27 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included layouts observe lifecycle-aware data as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.infowindow.setLifecycleOwner(lifecycleOwner);
        this.readGroupMius.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes arriving during the pass set
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapBoxViewModel mapBoxViewModel = this.mapBoxViewModel;
        DriveByInfoViewModel readGroupMiusInfoViewModel = null;
        boolean readGroupMiusIsHasMeter = false;
        boolean readGroupMiusIsVisible = false;
        java.lang.String readGroupMiusInfoModulesToRead = null;
        ClearSelectionCommand recenterCommand = null;
        DrivebyInfoViewModel mapboxInfoWindowViewModel = null;
        java.lang.String infoWindowMeterIndex = null;
        Photo infoWindowPhoto = null;
        boolean infoWindowIsVisible = false;
        List<MobileDisplayItem> infoWindowItemsBesidePhoto = null;
        List<MobileDisplayItem> infoWindowItemsBelowPhoto = null;
        IViewCommand infoWindowOpenMeterDetails = null;
        List<Alarm> infoWindowAlarms = null;
        boolean infoWindowIsIndexVisibility = false;
        boolean infoWindowIsAlarmsVisibility = false;
        ObservableBoolean infoWindowReadingInProgress = null;
        boolean infoWindowIsReadingInProgressGet = false;
        MapRecenterState recenterMapViewModel = null;
        boolean recenterMapViewModelIsOutOfPlace = false;

        // 0xf3 leaves out 0x4 and 0x8, because changes inside the included bindings need no getter
        // re-read here.
        if ((dirtyFlags & 0xf3L) != 0) {
            // 0x83 covers full invalidation, a new model or a change on the read-group info model.
            if ((dirtyFlags & 0x83L) != 0) {
                if (mapBoxViewModel != null) {
                    // read mapBoxViewModel.readGroupMiusInfoViewModel
                    readGroupMiusInfoViewModel = mapBoxViewModel.getReadGroupMiusInfoViewModel();
                }
                // The 1 matches the case in k for DriveByInfoViewModel; this call is made
                // even with null.
                updateRegistration(1, readGroupMiusInfoViewModel);

                // With a null model or info model, the defaults false, false and null are pushed
                // to the read-group layout.
                if (readGroupMiusInfoViewModel != null) {
                    readGroupMiusIsHasMeter = readGroupMiusInfoViewModel.isHasMeter();
                    readGroupMiusIsVisible = readGroupMiusInfoViewModel.isVisible();
                    readGroupMiusInfoModulesToRead = readGroupMiusInfoViewModel.getInfoModulesToRead();
                }
            }
            // Runs only for a new model or on full invalidation; with a null model recenterCommand
            // stays null and the button gets no command.
            if ((dirtyFlags & 0x81L) != 0 && mapBoxViewModel != null) {
                // the recenter command is created once and reused
                if (clearSelectionCommand == null) {
                    clearSelectionCommand = new ClearSelectionCommand();
                }
                recenterCommand = clearSelectionCommand.setValue(mapBoxViewModel);
            }
            // 0xb1 adds the reading-in-progress bit to 0xa1, because that flag hangs off the
            // info-window model and must be re-read when either one changes.
            if ((dirtyFlags & 0xb1L) != 0) {
                if (mapBoxViewModel != null) {
                    // read mapBoxViewModel.mapboxInfoWindowViewModel
                    mapboxInfoWindowViewModel = mapBoxViewModel.getMapboxInfoWindowViewModel();
                }
                updateRegistration(5, mapboxInfoWindowViewModel);

                // Worked case: a flip of the reading-in-progress flag sets only 0x10, which passes
                // 0xb1 but not 0xa1, so these nine getters are skipped and only the progress flag
                // is re-read and pushed.
                if ((dirtyFlags & 0xa1L) != 0 && mapboxInfoWindowViewModel != null) {
                    infoWindowMeterIndex = mapboxInfoWindowViewModel.getMeterIndex();
                    infoWindowPhoto = mapboxInfoWindowViewModel.getPhoto();
                    infoWindowIsVisible = mapboxInfoWindowViewModel.isVisible();
                    infoWindowItemsBesidePhoto = mapboxInfoWindowViewModel.getItemsBesidePhoto();
                    infoWindowItemsBelowPhoto = mapboxInfoWindowViewModel.getItemsBelowPhoto();
                    infoWindowOpenMeterDetails = mapboxInfoWindowViewModel.getOpenMeterDetails();
                    infoWindowAlarms = mapboxInfoWindowViewModel.getAlarms();
                    infoWindowIsIndexVisibility = mapboxInfoWindowViewModel.isIndexVisibility();
                    infoWindowIsAlarmsVisibility = mapboxInfoWindowViewModel.isAlarmsVisibility();
                }

                if (mapboxInfoWindowViewModel != null) {
                    // read mapboxInfoWindowViewModel.readingInProgress
                    infoWindowReadingInProgress = mapboxInfoWindowViewModel.isReadingInProgress();
                }
                // Slot 4 follows the flag object of the current info-window model; a null here
                // drops any earlier listener.
                updateRegistration(4, infoWindowReadingInProgress);

                if (infoWindowReadingInProgress != null) {
                    infoWindowIsReadingInProgressGet = infoWindowReadingInProgress.get();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (mapBoxViewModel != null) {
                    // read mapBoxViewModel.recenterMapViewModel
                    recenterMapViewModel = mapBoxViewModel.getRecenterMapViewModel();
                }
                // Recenter state uses slot 6; its changes set 0x40 and redo only the visibility
                // binding below.
                updateRegistration(6, recenterMapViewModel);

                if (recenterMapViewModel != null) {
                    recenterMapViewModelIsOutOfPlace = recenterMapViewModel.isOutOfPlace();
                }
            }
        }
        // Values are pushed only under the same mask that computed them, so a skipped getter never
        // sends its default value.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.infowindow.setVisible(infoWindowIsVisible);
            this.infowindow.setDisplayItemsBeside(infoWindowItemsBesidePhoto);
            this.infowindow.setDisplayItemsBelow(infoWindowItemsBelowPhoto);
            this.infowindow.setIndexVisibility(infoWindowIsIndexVisibility);
            this.infowindow.setMeterIndex(infoWindowMeterIndex);
            this.infowindow.setAlarmsVisibility(infoWindowIsAlarmsVisibility);
            this.infowindow.setOpenMeterDetails(infoWindowOpenMeterDetails);
            this.infowindow.setAlarms(infoWindowAlarms);
            this.infowindow.setPhotoToDisplay(infoWindowPhoto);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            this.infowindow.setReadingInProgress(infoWindowIsReadingInProgressGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.readGroupMius.setVisible(readGroupMiusIsVisible);
            this.readGroupMius.setHasMeter(readGroupMiusIsHasMeter);
            this.readGroupMius.setInfoModulesToRead(readGroupMiusInfoModulesToRead);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The recenter button's visibility follows whether the recenter state reports the map
            // as out of place.
            RecenterButtonBindings.bindRecenterButtonvisibility(this.recenterBtn, recenterMapViewModelIsOutOfPlace);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The click command is rebound only when the model itself changes or on full
            // invalidation.
            ViewAdapters.bindViewCommand(this.recenterBtn, recenterCommand, null);
        }
        // Runs after the setters above, so the included layouts bind the values just assigned to
        // them.
        executeBindingsOn(this.infowindow);
        executeBindingsOn(this.readGroupMius);
    }

    /**
     * Command bound to the recenter button; it holds the model in value and delegates to it when
     * run.
     */
    public static class ClearSelectionCommand implements ICommand{
        public MapBoxViewModel value;
        public ClearSelectionCommand setValue(MapBoxViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view receives no command rather than one with
            // no model to call.
            return ((value) == null) ? null : this;
        }

        @Override
        public void run() {
            // Clears the map selection and recenters through the model that setValue last stored.
            value.clearSelectionAndRecenterMap();
        }
    }
}
