/*
 * Holds the PhotosGridView of the photo_grid layout together with two variables, a photo list and
 * an IViewCommand. Static factories inflate that layout or attach to an existing view. The setters
 * are left to the concrete subclass, and the getters return whatever that subclass stored in
 * mPhotos and mCommandName.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Photo;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.PhotosGridView;

import java.util.List;

public abstract class PhotoGridBinding extends ViewDataBinding {
  public final PhotosGridView photoGrid;

  /**
   * Null until a photo list is set; getPhotos returns this same reference.
   */
  public List<Photo> mPhotos;

  public IViewCommand mCommandName;

  public PhotoGridBinding(DataBindingComponent _bindingComponent, View _root,
      PhotosGridView photoGrid) {
    // A count of 0 observable fields: the list and the command arrive through setters and are not
    // observed.
    super(_bindingComponent, _root, 0);
    this.photoGrid = photoGrid;
  }

  public abstract void setPhotos(List<Photo> photos);

  public List<Photo> getPhotos() {
    return mPhotos;
  }

  public abstract void setCommandName(IViewCommand commandName);

  public IViewCommand getCommandName() {
    return mCommandName;
  }

  public static PhotoGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PhotoGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate overloads end here with the photo_grid layout id; attachToRoot decides whether
    // the result is added to root.
    return ViewDataBinding.<PhotoGridBinding>inflateInternal(inflater, R.layout.photo_grid, root, attachToRoot, component);
  }

  public static PhotoGridBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static PhotoGridBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PhotoGridBinding>inflateInternal(inflater, R.layout.photo_grid, null, false, component);
  }

  /**
   * Wraps an existing photo_grid view instead of inflating a new one.
   */
  public static PhotoGridBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PhotoGridBinding bind(View view, Object component) {
    return (PhotoGridBinding) ViewDataBinding.bind(component, view, R.layout.photo_grid);
  }
}
