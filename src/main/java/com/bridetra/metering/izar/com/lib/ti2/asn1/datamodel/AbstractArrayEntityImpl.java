package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import java.util.TreeMap;

import lombok.Generated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractArrayEntityImpl<S, T> extends AbstractEntityImpl<T> implements
    IArrayEntity<S, T> {

  private static final Logger LOG = LoggerFactory.getLogger(AbstractArrayEntityImpl.class);

  /**
   * Map for quick access to entries.
   */
  private final TreeMap<Long, IIndexedEntity<T>> entitymap = new TreeMap<Long, IIndexedEntity<T>>();
  /**
   * Maximum number of array elements.
   */
  private int maxElements = 50;

  public AbstractArrayEntityImpl(AbstractEntityImpl<T> _parent) {
    super(_parent);

  }

  @Override
  public abstract S addNewElement();

  @Override
  public final void addSubEntity(IEntity<T> _entity) throws ArrayIndexOutOfBoundsException {
    if (!(_entity instanceof IIndexedEntity<?>)) {
      throw new ArrayIndexOutOfBoundsException();
    }
    IIndexedEntity<T> entry = (IIndexedEntity<T>) _entity;
    Long index = entry.getIndex();

    if (this.getNumberOfElements() >= this.maxElements) {
      throw new ArrayIndexOutOfBoundsException();
    }

    if (index == null || index < 0) {
      entry.setIndex(Long.valueOf(0L));
    }

    while (entitymap.containsKey(Long.valueOf(entry.getIndex()))) {
      long oldIndex = entry.getIndex();
      long newIndex = oldIndex + 1L;
      if (newIndex >= this.maxElements) {
        LOG.warn("Index is bigger than max elements.");
      }
      entry.setIndex(newIndex);
    }

    entitymap.put(Long.valueOf(entry.getIndex()), entry);
    super.addSubEntity(entry);

  }

  @Override
  @Generated
  protected boolean canEqual(Object _other) {
    return _other instanceof AbstractArrayEntityImpl;
  }

  @Override
  public void clearData() {

    if (!this.getSubEntities().isEmpty()) {
      this.setDirty(true);
    }

    for (IEntity<T> entry : this.getSubEntities()) {
      entry.clearData();
    }

    this.getSubEntities().clear();

    entitymap.clear();

  }

  @Override
  @Generated
  public boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof AbstractArrayEntityImpl)) {
      return false;
    }
    AbstractArrayEntityImpl<?, ?> other = (AbstractArrayEntityImpl<?, ?>) _other;
    if (!other.canEqual(this)) {
      return false;
    }
    if (!super.equals(_other)) {
      return false;
    }
    if (this.getMaxElements() != other.getMaxElements()) {
      return false;
    }
    Object thisEntitymap = this.entitymap;
    Object otherEntitymap = other.entitymap;
    return thisEntitymap == null ? otherEntitymap == null : thisEntitymap.equals(otherEntitymap);
  }

  @Override
  public final IIndexedEntity<T> findSubEntity(int index) {
    return entitymap.get(Long.valueOf(index));
  }

  @Override
  @Generated
  public int getMaxElements() {
    return this.maxElements;
  }

  @Override
  public final int getNumberOfElements() {
    return this.getSubEntities().size();
  }

  @Override
  @Generated
  public int hashCode() {
    final int prime = 59;
    int result = super.hashCode();
    result = result * prime + this.getMaxElements();
    result = result * prime + (this.entitymap == null ? 43 : this.entitymap.hashCode());
    return result;
  }

  @Override
  public final void removeSubEntity(int index) {
    IIndexedEntity<T> subEntity = findSubEntity(index);
    if (subEntity != null) {
      entitymap.remove(Long.valueOf(index));

      if (this.getSubEntities().remove(subEntity)) {
        this.setDirty(true);
      }
    }

  }

  @Generated
  public void setMaxElements(int _maxElements) {
    this.maxElements = _maxElements;
  }
}
