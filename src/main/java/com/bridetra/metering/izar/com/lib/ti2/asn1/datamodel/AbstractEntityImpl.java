package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.Generated;

public abstract class AbstractEntityImpl<T> implements IEntity<T> {
  /**
   * Separates keys from index.
   */
  public static final char PROFILE_SEPARATOR = '.';

  private boolean dirty = false;

  private final List<IEntity<T>> subEntities = new ArrayList<IEntity<T>>();

  private final List<IEntityFeature<T>> features = new ArrayList<IEntityFeature<T>>();

  /**
   * parent node reference.
   */
  private final AbstractEntityImpl<T> parent;

  public final String getProfileKeyPrefix() {
    return getProfileKeyPrefix(this);
  }

  /**
   * Gets the parent.
   * 
   * @return parent
   */
  @Override
  @Generated
  public AbstractEntityImpl<T> getParent() {
    return this.parent;
  }

  public final String getProfileKeyPrefix(IEntity<T> _object) {
    StringBuilder sb = new StringBuilder();

    sb.append(_object.getClass().getName());

    if (_object instanceof IIndexedEntity<?>) {
      sb.append(PROFILE_SEPARATOR);
      sb.append(((IIndexedEntity<?>) _object).getIndex());
    }

    sb.append(PROFILE_SEPARATOR);

    return sb.toString();
  }

  /**
   * Constructor.
   */
  public AbstractEntityImpl(final AbstractEntityImpl<T> _parent) {
    this.parent = _parent;
  }

  private List<T> getMessageGetRecursive(final AbstractEntityImpl<T> entity) {
    final List<T> messages = new ArrayList<T>();

    if (entity.hasSubEntities()) {
      for (final IEntity<T> subEntity : entity.getSubEntities()) {
        final List<T> subMessages = getMessageGetRecursive((AbstractEntityImpl<T>) subEntity);
        if (subMessages != null) {
          messages.addAll(subMessages);
        }
      }
    }

    final List<T> ownMessageGet = entity.getOwnMessageGet();
    if (ownMessageGet != null && !ownMessageGet.isEmpty()) {
      messages.addAll(ownMessageGet);
    }
    return messages;
  }

  private List<T> getMessageSetRecursive(final AbstractEntityImpl<T> entity) {
    final List<T> messages = new ArrayList<T>();

    if (entity.hasSubEntities()) {
      for (final IEntity<T> subEntity : entity.getSubEntities()) {
        final List<T> subMessages = getMessageSetRecursive((AbstractEntityImpl<T>) subEntity);
        if (subMessages != null) {
          messages.addAll(subMessages);
        }
      }
    }

    final List<T> ownMessageSet = entity.getOwnMessageSet();
    if (ownMessageSet != null && !ownMessageSet.isEmpty()) {
      messages.addAll(ownMessageSet);
    }
    return messages;
  }

  public static String getProfileKeyPrefixWithoutIndex(final Class<?> _clazz) {
    StringBuilder sb = new StringBuilder();

    sb.append(_clazz.getName());
    sb.append(PROFILE_SEPARATOR);

    return sb.toString();
  }

  public final void addFeature(final IEntityFeature<T> _feature) {
    this.features.add(_feature);
  }

  public void addSubEntity(final IEntity<T> _entity) {
    this.getSubEntities().add(_entity);
  }

  @Override
  public final void applyFeature(final byte[] _featureId, boolean _applyNeeded) {
    if (_featureId == null) {
      return;
    }
    for (final IEntity<T> ob : getSubEntities()) {
      ob.applyFeature(_featureId, _applyNeeded);
    }

    for (final IEntityFeature<T> feature : features) {
      if (feature != null && Arrays.equals(feature.getId(), _featureId)) {
        feature.setSupported(true);
        feature.setApplyNeeded(_applyNeeded);
      }
    }

  }

  @Generated
  protected boolean canEqual(Object _other) {
    return _other instanceof AbstractEntityImpl;
  }

  @Override
  public void clearData() {
    // default implementation has no data
  }

  @Override
  @Generated
  public boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof AbstractEntityImpl)) {
      return false;
    }
    AbstractEntityImpl<?> other = (AbstractEntityImpl<?>) _other;
    if (!other.canEqual(this)) {
      return false;
    }
    Object thisSubEntities = this.getSubEntities();
    Object otherSubEntities = other.getSubEntities();
    return thisSubEntities == null ? otherSubEntities == null : thisSubEntities.equals(otherSubEntities);
  }

  /**
   * Browse for feature.
   * 
   * @param _featureId
   *            id
   * @return feature or <b>null</b>
   */
  public final IEntityFeature<T> getFeature(final byte[] _featureId) {
    IEntityFeature<T> ret = null;
    for (final IEntityFeature<T> feature : features) {
      if (Arrays.equals(feature.getId(), _featureId)) {
        ret = feature;
        break;
      }
    }
    return ret;
  }

  @Override
  public final List<T> getMessageGet() {
    return getMessageGetRecursive(this);
  }

  @Override
  public final List<T> getMessageSet() {
    return getMessageSetRecursive(this);
  }

  public List<T> getOwnMessageGet() {
    final List<T> ret = new ArrayList<T>();
    for (final IEntityFeature<T> feature : getSupportedFeatures(0)) {
      ret.add(feature.getDataTelegram());
    }
    return ret;
  }

  public abstract List<T> getOwnMessageSet();

  @Override
  public Map<String, String> getProfile() {
    Map<String, String> ret = new HashMap<String, String>();

    for (IEntity<T> entity : getSubEntities()) {
      Map<String, String> subProfile = ((AbstractEntityImpl<T>) entity).getProfile();
      if (subProfile != null) {
        ret.putAll(subProfile);
      }
    }

    Map<String, String> own = getProfileOwn();
    if (own != null) {
      ret.putAll(own);
    }

    return ret;
  }

  public abstract Map<String, String> getProfileOwn();

  public final IEntity<T> getRoot() {
    AbstractEntityImpl<T> ret = this;
    while (ret.parent != null) {
      ret = ret.parent;
    }
    return ret;
  }

  @Override
  @Generated
  public List<IEntity<T>> getSubEntities() {
    return this.subEntities;
  }

  public final List<IEntityFeature<T>> getSupportedFeatures(final int _type) {
    LinkedList<IEntityFeature<T>> ret = new LinkedList<IEntityFeature<T>>();
    for (final IEntityFeature<T> feature : features) {
      if (feature.isSupported() && feature.getType() == _type) {
        ret.add(feature);
      }
    }
    return ret;
  }

  public final boolean hasFeature(final byte[] _featureId) {
    for (final IEntityFeature<T> feature : features) {
      if (feature != null && Arrays.equals(feature.getId(), _featureId)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hasSubEntities() {
    return !this.getSubEntities().isEmpty();
  }

  @Override
  @Generated
  public int hashCode() {
    final int prime = 59;
    int result = 1;
    List<IEntity<T>> ownSubEntities = this.getSubEntities();
    result = result * prime + (ownSubEntities == null ? 43 : ownSubEntities.hashCode());
    return result;
  }

  public boolean isApplyNeeded(final List<byte[]> _codesToCheck) {
    if (hasSubEntities()) {
      for (IEntity<T> entity : getSubEntities()) {
        if (((AbstractEntityImpl<T>) entity).isApplyNeeded(_codesToCheck)) {
          return true;
        }
      }
    }

    for (byte[] code : _codesToCheck) {
      IEntityFeature<T> feature = getFeature(code);
      if (feature != null && feature.isApplyNeeded()) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean isDirty() {

    if (!this.dirty && this.hasSubEntities()) {
      for (IEntity<T> entry : this.getSubEntities()) {
        if (entry.isDirty()) {
          return true;
        }
      }
    }

    return this.dirty;
  }

  @Override
  public boolean isSupported() {
    if (!features.isEmpty()) {
      for (IEntityFeature<T> feature : features) {
        if (feature.isNecessary() && !feature.isSupported()) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public void setDirty(boolean _b) {
    this.dirty = _b;

    if (this.hasSubEntities()) {
      for (IEntity<T> entry : this.getSubEntities()) {
        entry.setDirty(_b);
      }
    }

  }

  public final void setFeaturesSupported(final boolean _supported) {
    for (final IEntityFeature<T> feature : features) {
      feature.setSupported(_supported);
    }
  }

  @Override
  public void setProfile(Map<String, String> _profile) {

    setProfileOwn(_profile);

    for (IEntity<T> entry : this.getSubEntities()) {
      ((AbstractEntityImpl<T>) entry).setProfile(_profile);
    }
  }

  public abstract void setProfileOwn(Map<String, String> _profile);
}
