/*
 * Declares the abstract binding for a photos block: a header, a body, an icon and an included
 * PhotoGridBinding. It also carries five bound variables: whether there are photos, the selected
 * photo, the photo list, the block title and a command. The concrete class implements the setters
 * and pushes the list and command into the included grid. The static factories inflate or bind the
 * block layout through ViewDataBinding with one layout id.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Photo;

import java.util.List;

public abstract class GarsaRelPhotosBlockBinding extends ViewDataBinding {
  public final TextView blockHeader;

  public final LinearLayout detailBody;

  public final ImageView detailIcon;

  /**
   * Binding of the included photo grid layout. Its variables are fed from this block's photo list
   * and command during each bind pass.
   */
  public final PhotoGridBinding meterMiuPhotos;

  /**
   * Declared as Boolean rather than boolean, so it can be null; the concrete binding treats null
   * the same as false.
   */
  public Boolean mHasPhotosToDisplay;

  /**
   * Held for getSelectedPhoto only. The concrete setter just stores it, and none of the views read
   * it.
   */
  public Photo mSelectedPhoto;

  public List<Photo> mPhotosToDisplay;

  public String mBlockTitle;

  public IViewCommand mCommandName;

  public GarsaRelPhotosBlockBinding(DataBindingComponent _bindingComponent, View _root,
      TextView blockHeader, LinearLayout detailBody, ImageView detailIcon,
      PhotoGridBinding meterMiuPhotos) {
    // Declares one local observable field, which the concrete binding uses as field id 0 for the
    // included photo grid.
    super(_bindingComponent, _root, 1);
    this.blockHeader = blockHeader;
    this.detailBody = detailBody;
    this.detailIcon = detailIcon;
    this.meterMiuPhotos = meterMiuPhotos;
  }

  public abstract void setHasPhotosToDisplay(Boolean hasPhotosToDisplay);

  public Boolean getHasPhotosToDisplay() {
    return mHasPhotosToDisplay;
  }

  public abstract void setSelectedPhoto(Photo selectedPhoto);

  public Photo getSelectedPhoto() {
    return mSelectedPhoto;
  }

  public abstract void setPhotosToDisplay(List<Photo> photosToDisplay);

  public List<Photo> getPhotosToDisplay() {
    return mPhotosToDisplay;
  }

  public abstract void setBlockTitle(String blockTitle);

  public String getBlockTitle() {
    return mBlockTitle;
  }

  /**
   * The setters are abstract so the concrete class can mark dirty bits. Writing the m fields
   * directly would not refresh the views.
   */
  public abstract void setCommandName(IViewCommand commandName);

  public IViewCommand getCommandName() {
    return mCommandName;
  }

  public static GarsaRelPhotosBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static GarsaRelPhotosBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path reaches this call or the one in the two-argument overload, both with the
    // same layout id.
    return (GarsaRelPhotosBlockBinding) ViewDataBinding.inflateInternal(inflater, 2131493040, root, attachToRoot, component);
  }

  public static GarsaRelPhotosBlockBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static GarsaRelPhotosBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    return (GarsaRelPhotosBlockBinding) ViewDataBinding.inflateInternal(inflater, 2131493040, null, false, component);
  }

  public static GarsaRelPhotosBlockBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GarsaRelPhotosBlockBinding bind(View view, Object component) {
    // Wraps an already inflated block view instead of creating a new one.
    return (GarsaRelPhotosBlockBinding) ViewDataBinding.bind(component, view, 2131493040);
  }
}
