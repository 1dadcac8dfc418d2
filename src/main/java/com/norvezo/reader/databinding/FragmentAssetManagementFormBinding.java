/*
 * Holds typed references to the views of R.layout.fragment_asset_management_form, plus two
 * variables: an AssetManagementFormViewModel and an AssetFormData. Callers get an instance through
 * an inflate or bind overload, each of which reaches a ViewDataBinding helper with that layout id.
 * They then supply the variables through setViewModel and setAssetParameters. Those setters are
 * abstract, so an implementing class decides how values are stored and whether a rebind follows.
 * The getters only read mViewModel and mAssetParameters, so each returns null until a value is
 * assigned. The view fields are final and fixed at construction, while the two variable fields are
 * public and mutable.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.ui.adapter.AssetFormData;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel;
import com.norvezo.reader.ui.views.MeterGpsField;

public abstract class FragmentAssetManagementFormBinding extends ViewDataBinding {

    /**
     * Backing field for getViewModel; nothing in this class writes it, so it is null until
     * setViewModel's implementation or other code assigns it.
     */
    public AssetManagementFormViewModel mViewModel;
    /**
     * Backing field for getAssetParameters, with the same null-until-assigned rule as mViewModel.
     */
    public AssetFormData mAssetParameters;
    /**
     * The view fields below match the constructor's parameters one for one. Many of them share a
     * type (Spinner, TextView, EditText), so swapping two arguments of the same type still
     * compiles but binds the wrong view.
     */
    public final EditText accountName;
    public final LinearLayout assetManagementFormContainer;
    public final TextView customerNameLabel;
    public final TextView domesticLabel;
    public final Spinner meterBrand;
    public final TextView meterBrandLabel;
    public final EditText meterComment;
    public final TextView meterCommentLabel;
    public final Spinner meterFormat;
    public final TextView meterFormatLabel;
    /**
     * MeterGpsField comes from the project's own views package rather than android.widget.
     */
    public final MeterGpsField meterGpsLocation;
    public final Spinner meterIndustryType;
    public final Spinner meterLocation;
    public final TextView meterLocationLabel;
    public final Spinner meterLocationType;
    public final TextView meterLocationTypeLabel;
    public final Spinner meterModel;
    public final TextView meterModelLabel;
    public final EditText meterNote1;
    public final TextView meterNote1Label;
    public final EditText meterSerial;
    public final TextView meterSerialLabel;
    public final Spinner meterSize;
    public final TextView meterSizeLabel;
    public final EditText miu;
    public final TextView miuLabel;
    public final Spinner occupierStatus;
    public final TextView occupierStatusLabel;
    public final EditText phonenumber;
    public final TextView phonenumberLabel;
    public final TextView pipeTypeLabel;
    public final Spinner pipetype;
    public final ImageButton scanmeterserial;
    public final ImageButton scanmiuserial;
    public final EditText sequence;
    public final TextView sequenceLabel;
    public final Spinner wasteWaterScheme;
    public final TextView wasteWaterSchemeLabel;
    public final EditText what3words;
    public final TextView what3wordslabel;

    public FragmentAssetManagementFormBinding(DataBindingComponent _bindingComponent, View _root,
        EditText accountName, LinearLayout assetManagementFormContainer,
        TextView customerNameLabel, TextView domesticLabel, Spinner meterBrand,
        TextView meterBrandLabel, EditText meterComment, TextView meterCommentLabel,
        Spinner meterFormat, TextView meterFormatLabel, MeterGpsField meterGpsLocation,
        Spinner meterIndustryType, Spinner meterLocation, TextView meterLocationLabel,
        Spinner meterLocationType, TextView meterLocationTypeLabel, Spinner meterModel,
        TextView meterModelLabel, EditText meterNote1, TextView meterNote1Label,
        EditText meterSerial, TextView meterSerialLabel, Spinner meterSize, TextView meterSizeLabel,
        EditText miu, TextView miuLabel, Spinner occupierStatus, TextView occupierStatusLabel,
        EditText phonenumber, TextView phonenumberLabel, TextView pipeTypeLabel, Spinner pipetype,
        ImageButton scanmeterserial, ImageButton scanmiuserial, EditText sequence,
        TextView sequenceLabel, Spinner wasteWaterScheme, TextView wasteWaterSchemeLabel,
        EditText what3words, TextView what3wordslabel) {
      // Passes 28 as the local field count, so ViewDataBinding reserves that many slots for
      // observed fields; the other bindings in this package pass 0.
      super(_bindingComponent, _root, 28);
        // The assignments follow the parameter order, so a caller passing views by position must
        // use exactly this sequence.
        this.accountName = accountName;
        this.assetManagementFormContainer = assetManagementFormContainer;
        this.customerNameLabel = customerNameLabel;
        this.domesticLabel = domesticLabel;
        this.meterBrand = meterBrand;
        this.meterBrandLabel = meterBrandLabel;
        this.meterComment = meterComment;
        this.meterCommentLabel = meterCommentLabel;
        this.meterFormat = meterFormat;
        this.meterFormatLabel = meterFormatLabel;
        this.meterGpsLocation = meterGpsLocation;
        this.meterIndustryType = meterIndustryType;
        this.meterLocation = meterLocation;
        this.meterLocationLabel = meterLocationLabel;
        this.meterLocationType = meterLocationType;
        this.meterLocationTypeLabel = meterLocationTypeLabel;
        this.meterModel = meterModel;
        this.meterModelLabel = meterModelLabel;
        this.meterNote1 = meterNote1;
        this.meterNote1Label = meterNote1Label;
        this.meterSerial = meterSerial;
        this.meterSerialLabel = meterSerialLabel;
        this.meterSize = meterSize;
        this.meterSizeLabel = meterSizeLabel;
        this.miu = miu;
        this.miuLabel = miuLabel;
        this.occupierStatus = occupierStatus;
        this.occupierStatusLabel = occupierStatusLabel;
        this.phonenumber = phonenumber;
        this.phonenumberLabel = phonenumberLabel;
        this.pipeTypeLabel = pipeTypeLabel;
        this.pipetype = pipetype;
        this.scanmeterserial = scanmeterserial;
        this.scanmiuserial = scanmiuserial;
        this.sequence = sequence;
        this.sequenceLabel = sequenceLabel;
        this.wasteWaterScheme = wasteWaterScheme;
        this.wasteWaterSchemeLabel = wasteWaterSchemeLabel;
        this.what3words = what3words;
        this.what3wordslabel = what3wordslabel;
  }

  /**
   * Abstract, so the implementing class decides how the value is kept and whether views refresh.
   */
  public abstract void setAssetParameters(@Nullable AssetFormData assetParameters);

  /**
   * Same contract as setAssetParameters, for the view model.
   */
  public abstract void setViewModel(@Nullable AssetManagementFormViewModel viewModel);

  @Nullable
  public AssetFormData getAssetParameters() {
    return mAssetParameters;
  }
    public AssetManagementFormViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
  public static FragmentAssetManagementFormBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the deprecated overload, which inflates with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetManagementFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller must place the root in a hierarchy.
    return ViewDataBinding.<FragmentAssetManagementFormBinding>inflateInternal(inflater, R.layout.fragment_asset_management_form, null, false, component);
  }

  @NonNull
  public static FragmentAssetManagementFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetManagementFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here or in the overload above, and both use the same layout id.
    return ViewDataBinding.<FragmentAssetManagementFormBinding>inflateInternal(inflater, R.layout.fragment_asset_management_form, parent, attachToParent, component);
  }

  public static FragmentAssetManagementFormBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view tree with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAssetManagementFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_asset_management_form.
    return (FragmentAssetManagementFormBinding) ViewDataBinding.bind(component, view, R.layout.fragment_asset_management_form);
  }
}
