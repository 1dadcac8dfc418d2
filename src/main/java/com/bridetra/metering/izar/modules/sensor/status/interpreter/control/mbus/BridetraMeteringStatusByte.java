package com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;

/**
 * Bridetra Metering sensors provides a general sensor status.
 */
public class BridetraMeteringStatusByte extends MbusStatusByte {

  /**
   * The state part is bits 3 to 7 and the add-on part is bits 0 to 2. The state group bits 3 and 4
   * lie inside the state part. Example: 0x1D (0b00011101) gives statePart 0b00011000, addOnPart
   * 0b101 and group NOT_USED.
   */
  public static final byte STATE_PART_MASK = (byte) 0b11111000;
  public static final byte ADD_ON_PART_MASK = (byte) 0b00000111;
  public static final byte STATE_GROUP_MASK = (byte) 0b00011000;
  private byte statePart;
  private byte addOnPart;
  private StateGroup stateGroup;

  /**
   * Default constructor.
   *
   * @param statusByte The Bridetra Metering status byte.
   */
  public BridetraMeteringStatusByte(byte statusByte) {
    super(statusByte);
    statePart = (byte) (statusByte & STATE_PART_MASK);
    addOnPart = (byte) (statusByte & ADD_ON_PART_MASK);
    // The mask leaves only the four group patterns, so the state group is never null here.
    stateGroup = StateGroup.getStateGroup((byte) (statusByte & STATE_GROUP_MASK));
  }

  /**
   * This repeats the splitting of the other constructor. Keep both in step.
   */
  public BridetraMeteringStatusByte(byte statusByte, SensorType sensorType) {
    super(statusByte, sensorType);
    statePart = (byte) (statusByte & STATE_PART_MASK);
    addOnPart = (byte) (statusByte & ADD_ON_PART_MASK);
    stateGroup = StateGroup.getStateGroup((byte) (statusByte & STATE_GROUP_MASK));
  }

  public byte getAddOnPart() {
    return addOnPart;
  }

  public StateGroup getStateGroup() {
    return stateGroup;
  }

  public byte getStatePart() {
    return statePart;
  }

  /**
   * Enumeration of the state groups and their priority.
   */
  public enum StateGroup {
    NO_ERROR((byte) 0b00000000, Priority.D), PERMANENT_DEVICE_ERROR((byte) 0b00001000, Priority.B), TEMPORARY_DEVICE_ERROR(
        (byte) 0b00010000, Priority.C), NOT_USED((byte) 0b00011000, Priority.NO_PRIORITY);

    private final byte statusGroupValue;
    private final Priority priority;

    private StateGroup(byte statusGroupValue, Priority priority) {
      this.statusGroupValue = statusGroupValue;
      this.priority = priority;
    }

    /**
     * Retrieve the current state group.
     *
     * @param stateGroupByte The byte representing the current state group.
     * @return the state group according to given state group byte.
     */
    public static StateGroup getStateGroup(byte stateGroupByte) {
      for (StateGroup stateGroup : StateGroup.values()) {
        if (stateGroup.statusGroupValue == stateGroupByte) {
          return stateGroup;
        }
      }
      // Returns null for any byte with bits set outside bits 3 and 4.
      return null;
    }

    public final Priority getPriority() {
      return priority;
    }
  }

}
