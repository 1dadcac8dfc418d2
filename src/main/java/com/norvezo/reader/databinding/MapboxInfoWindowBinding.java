package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;

import java.util.List;

/**
 * Class <code>MapboxInfoWindowBinding</code> collects together the main UI elements for displaying map meter info windows.
 */
@SuppressWarnings("unchecked")
public abstract class MapboxInfoWindowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout alarmsLayout;
    @NonNull
    public final HorizontalScrollView alarmsScrollView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final LinearLayoutCompat buttonRow;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Button detailButton;
    @NonNull
    public final View filler;
    @NonNull
    public final LinearLayout itemsBelowPhoto;
    @NonNull
    public final LinearLayout itemsBesidePhoto;
    @NonNull
    public final TextView meterIndex;
    @NonNull
    public final TextView meterIndexValue;
    @NonNull
    public final ImageView picMeter;
    @Bindable
    public List<Alarm> alarms;
    /**
     * Boolean state is false until a setter runs. A fresh binding therefore starts with
     * alarmsVisibility, indexVisibility, readingInProgress and visible all false.
     */
    @Bindable
    public boolean alarmsVisibility;
    /**
     * command and openMeterDetails are separate IViewCommand slots. Setting one leaves the other
     * unchanged, and it stays null if never set.
     */
    @Bindable
    public IViewCommand command;
    @Bindable
    public List<MobileDisplayItem> displayItemsBelow;
    @Bindable
    public List<MobileDisplayItem> displayItemsBeside;
    /**
     * fabReadInProgress and readingInProgress are independent flags; either can be true while the
     * other is false.
     */
    @Bindable
    public boolean fabReadInProgress;
    @Bindable
    public boolean indexVisibility;
    @Bindable
    public String meterIndexText;
    @Bindable
    public IViewCommand openMeterDetails;
    @Bindable
    public Photo photoToDisplay;
    @Bindable
    public boolean readingInProgress;
    @Bindable
    public boolean visible;

    @NonNull
    public static MapboxInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Both short inflate overloads reach the component-taking factory with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MapboxInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static MapboxInfoWindowBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static MapboxInfoWindowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // 2131493012 appears in all three factory methods and must stay the same in each.
        return (MapboxInfoWindowBinding) ViewDataBinding.inflateInternal(inflater, 2131493012, root, attachToRoot, component);
    }

    @Deprecated
    public static MapboxInfoWindowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (MapboxInfoWindowBinding) ViewDataBinding.inflateInternal(inflater, 2131493012, null, false, component);
    }

    @Deprecated
    public static MapboxInfoWindowBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (MapboxInfoWindowBinding) ViewDataBinding.bind(component, view, 2131493012);
    }

    public MapboxInfoWindowBinding(DataBindingComponent bindingComponent,
            View root,
            LinearLayout alarmsLayout,
            HorizontalScrollView alarmsScrollView,
            Barrier barrier,
            LinearLayoutCompat buttonRow,
            CardView cardView,
            Button detailButton,
            View filler,
            LinearLayout itemsBelowPhoto,
            LinearLayout itemsBesidePhoto,
            TextView meterIndex,
            TextView meterIndexValue,
            ImageView picMeter) {
        // Every view is stored as passed, with no null checks despite the @NonNull field
        // annotations.
        super(bindingComponent, root, 0);
        this.alarmsLayout = alarmsLayout;
        this.alarmsScrollView = alarmsScrollView;
        this.barrier = barrier;
        this.buttonRow = buttonRow;
        this.cardView = cardView;
        this.detailButton = detailButton;
        this.filler = filler;
        this.itemsBelowPhoto = itemsBelowPhoto;
        this.itemsBesidePhoto = itemsBesidePhoto;
        this.meterIndex = meterIndex;
        this.meterIndexValue = meterIndexValue;
        this.picMeter = picMeter;
    }

    /**
     * @return {@code alarms} list of alarms for the meter info window.
     */
    @Nullable
    @Bindable
    public List<Alarm> getAlarms() {
        // Returns the held reference itself, which is null until an alarm list is set.
        return alarms;
    }

    /**
     * Bind a list of alarms to the meter info window.
     */
    public abstract void setAlarms(@Nullable List<Alarm> alarms);

    /**
     * @return {@code alarmsVisibility} visibility of alarms for the meter info window.
     */
    @Bindable
    public boolean getAlarmsVisibility() {
        return alarmsVisibility;
    }

    public abstract void setAlarmsVisibility(boolean alarmsVisibility);

    /**
     * @return {@code command} The command object for binding.
     */
    @Nullable
    @Bindable
    public IViewCommand getCommand() {
        return command;
    }

    /**
     * Bind a command object.
     */
    public abstract void setCommand(@Nullable IViewCommand command);

    /**
     * @return {@code displayItemsBelow} List of MobileDisplayItem objects below the photo to be displayed on the info window.
     */
    @Nullable
    @Bindable
    public List<MobileDisplayItem> getDisplayItemsBelow() {
        return displayItemsBelow;
    }

    /**
     * Bind a list of MobileDisplayItem objects to be displayed below the photo.
     * @param displayItemsBelow A List of MobileDisplayItem objects
     */
    public abstract void setDisplayItemsBelow(@Nullable List<MobileDisplayItem> displayItemsBelow);

    /**
     * @return {@code displayItemsBeside} List of MobileDisplayItem objects beside the photo to be displayed on the info window.
     */
    @Nullable
    @Bindable
    public List<MobileDisplayItem> getDisplayItemsBeside() {
        return displayItemsBeside;
    }

    /**
     * Bind a list of MobileDisplayItem objects to be displayed beside the photo.
     * @param displayItemsBeside A List of MobileDisplayItem objects
     */
    public abstract void setDisplayItemsBeside(@Nullable List<MobileDisplayItem> displayItemsBeside);

    /**
     * @return {@code fabReadInProgress} whether a read started from the FAB is in progress.
     */
    @Bindable
    public boolean getFabReadInProgress() {
        return fabReadInProgress;
    }

    public abstract void setFabReadInProgress(boolean fabReadInProgress);

    /**
     * @return {@code indexVisibility} indicates whether the current index can be viewed.
     */
    @Bindable
    public boolean getIndexVisibility() {
        return indexVisibility;
    }

    public abstract void setIndexVisibility(boolean indexVisibility);

    /**
     * @return the meter index text.
     */
    @Nullable
    @Bindable
    public String getMeterIndex() {
        // Reads meterIndexText, not the meterIndex TextView. The getter and setter names drop the
        // Text suffix, so they are easy to confuse with the view field.
        return meterIndexText;
    }

    /**
     * Bind the meter index text of the meter.
     * @param meterIndexText The meter index to be bound.
     */
    public abstract void setMeterIndex(@Nullable String meterIndexText);

    /**
     * Null until setOpenMeterDetails stores a command.
     */
    @Nullable
    @Bindable
    public IViewCommand getOpenMeterDetails() {
        return openMeterDetails;
    }

    public abstract void setOpenMeterDetails(@Nullable IViewCommand openMeterDetails);

    /**
     * @return {@code photoToDisplay} The Photo object to be displayed on the info window.
     */
    @Nullable
    @Bindable
    public Photo getPhotoToDisplay() {
        return photoToDisplay;
    }

    /**
     * Bind a Photo object to the info window.
     * @param photoToDisplay A Photo object.
     */
    public abstract void setPhotoToDisplay(@Nullable Photo photoToDisplay);

    /**
     * @return {@code readingInProgress} whether a reading is in progress.
     */
    @Bindable
    public boolean getReadingInProgress() {
        return readingInProgress;
    }

    public abstract void setReadingInProgress(boolean readingInProgress);

    /**
     * @return {@code visible} Indicates whether the info window is visible.
     */
    @Bindable
    public boolean getVisible() {
        // Reflects only the last value set, not the actual visibility of any view in the window.
        return visible;
    }

    public abstract void setVisible(boolean visible);
}
