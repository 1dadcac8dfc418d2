/*
 * Edits a display table: a list of display entries split into six consecutive loops whose bounds
 * live in seven looptab values, where loop k runs from looptab[k-1] inclusive to looptab[k]
 * exclusive. The constructor decodes the raw bytes, and callers then read or replace one loop at a
 * time. Every insertion into or removal from disptab inside a loop must shift the bounds by the
 * same amount through setBounds, or later loops would point at the wrong entries. After each
 * replacement checkConstraints restores mandatory entries, shrinking removes entries while the
 * table exceeds its 60 or 70 element limit, and getDisptab encodes the result as a fixed-length
 * byte array.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.evnevan.device.module.common.types.SelectableDataRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DisptabManager {

  public static final int LOOP_ID_1 = 1;

  public static final int LOOP_ID_2 = 2;

  public static final int LOOP_ID_3 = 3;

  public static final int LOOP_ID_4 = 4;

  public static final int LOOP_ID_5 = 5;

  public static final int LOOP_ID_6 = 6;

  /**
   * Entry limit, and encoded byte length, when r4Mode is off; MAX_ELEMENTS_R4 is the limit when it
   * is on.
   */
  public static final int MAX_ELEMENTS_R3 = 60;

  public static final int MAX_ELEMENTS_R4 = 70;

  /**
   * Entries in display order; looptab values are positions in this list.
   */
  private List<DisplayContentsEnumeration> disptab;

  // CHECKSTYLE:OFF Use a LoopBounds model object instead of 6 HexStrings 
  private List<HexString> looptab;
  // CHECKSTYLE:ON 

  private final boolean vmt;

  /**
   * When set and vmt is not, the first entry must be CURRENT_ENERGY rather than VOLUME; it also
   * decides which output or input entries checkConstraints requires.
   */
  private final boolean sharky;

  /**
   * Highest id allowed for the first entry; a larger first id gets the entry with exactly this id
   * inserted in front of it.
   */
  private final byte dispt0max;

  private final boolean r4Mode;

  /**
   * Either MAX_ELEMENTS_R3 or MAX_ELEMENTS_R4, fixed by r4Mode at construction.
   */
  private final int maxDisptabElements;

  /**
   *
   * @param disptabBytes  the disptab given in bytes
   * @param looptab0    starting point of loop 1
   * @param looptab1    starting point of loop 2
   * @param looptab2    starting point of loop 3
   * @param looptab3    starting point of loop 4
   * @param looptab4    starting point of loop 5
   * @param looptab5    starting point of loop 6
   * @param looptab6    end point of loop 6
   * @param vmtData     is a virtual display enabled for this device
   * @param sharkyData is support for extensions through the sharky other then vmt enabled
   * @param dispt0maxData lowest access level for display loop 1
   * @param r4Mode is the RFY4 mode enabled or not
   */
  // CHECKSTYLE:OFF Refactor the constructor!
  public DisptabManager(HexString disptabBytes, HexString looptab0, HexString looptab1, HexString looptab2,
                        HexString looptab3, HexString looptab4, HexString looptab5, HexString looptab6, HexString vmtData,
                        HexString sharkyData, HexString dispt0maxData, boolean r4Mode) {
    // The end of loop 6 serves as the count of bytes to decode, so bytes after the last loop are
    // not read.
    setDisptab(disptabBytes, looptab6);
    setLooptab(looptab0, looptab1, looptab2, looptab3, looptab4, looptab5, looptab6);
    this.vmt = vmtData.getTypeD(false);
    this.sharky = sharkyData.getTypeD(false);
    // Only the first byte of this value is used.
    this.dispt0max = dispt0maxData.getByteArray()[0];
    this.r4Mode = r4Mode;

    if (r4Mode) {
      maxDisptabElements = MAX_ELEMENTS_R4;
    } else {
      maxDisptabElements = MAX_ELEMENTS_R3;
    }

  }
  // CHECKSTYLE:ON 

  private void addElementsToLoop(int loopIndex, List<SelectableDataRecord> elements) {
    // Null or empty means nothing to add, and returning early also skips setLoopContents with its
    // constraint pass.
    if (elements == null || elements.isEmpty()) {
      return;
    }

    // The loop is rebuilt as its current entries followed by the new ones; setLoopContents then
    // runs checkConstraints again on the result.
    List<SelectableDataRecord> currentElements = getLoopContents(loopIndex);
    List<SelectableDataRecord> list = new ArrayList<>(currentElements);
    list.addAll(elements);
    setLoopContents(loopIndex, list);
  }

  /**
   * Applies the table rules after loopIndex was rewritten: a fixed first entry in loop 1, an
   * access-level limit on that first entry, required entries appended to this loop when absent
   * from the whole table, and both month-log entries in loop 6. Loop 1's bounds are read once
   * here, before any change.
   */
  @SuppressWarnings({ "PMD.CyclomaticComplexity", "PMD.NPathComplexity" })
  private void checkConstraints(int loopIndex) {

    LoopBounds loop1 = this.getBounds(LOOP_ID_1);

    boolean elementFound;
    // Without sharky, or with a virtual display, the first entry must be VOLUME.
    if (vmt || !sharky) {
      if (disptab.get(0) != DisplayContentsEnumeration.VOLUME) {
        // A VOLUME found in loop 1 is moved to the front, leaving loop 1's size unchanged, e.g.
        // A,B,VOLUME,C becomes VOLUME,A,B,C. If none is found it is inserted, so loop 1 grows by
        // one and setBounds shifts its end and every later bound up by one.
        int i = loop1.getStartElement();
        elementFound = false;
        while (!elementFound && i < loop1.getEndElement()) {
          if (disptab.get(i) == DisplayContentsEnumeration.VOLUME) {
            this.disptab.remove(i);
            elementFound = true;
          }
          i++;
        }
        disptab.add(0, DisplayContentsEnumeration.VOLUME);
        if (!elementFound) {
          setBounds(1, 1);
        }
      }

    } else if (disptab.get(0) != DisplayContentsEnumeration.CURRENT_ENERGY) {
      // Same move-or-insert as above, for CURRENT_ENERGY.
      int i = loop1.getStartElement();
      elementFound = false;
      while (!elementFound && i < loop1.getEndElement()) {
        if (disptab.get(i) == DisplayContentsEnumeration.CURRENT_ENERGY) {
          this.disptab.remove(i);
          elementFound = true;
        }
        i++;
      }
      disptab.add(0, DisplayContentsEnumeration.CURRENT_ENERGY);
      if (!elementFound) {
        setBounds(1, 1);
      }
    }

    /* access level */
    if (disptab.get(0).getId() > this.dispt0max) {
      int i;
      // The entry whose id equals dispt0max is moved from loop 1, or inserted, at position 0 ahead
      // of the old first entry. E.g. with dispt0max 3 and first id 5, the entry with id 3 becomes
      // first. Insertion grows loop 1 by one.
      DisplayContentsEnumeration e = DisplayContentsEnumeration.searchByID(dispt0max);
      boolean changed = false;
      i = loop1.getStartElement();
      while (!changed && i < loop1.getEndElement()) {
        if (disptab.get(i) == e) {
          this.disptab.remove(i);
          changed = true;
        }
        i++;
      }
      disptab.add(0, e);
      if (!changed) {
        setBounds(1, 1);
      }
    }

    DisplayContentsEnumeration[] values = {DisplayContentsEnumeration.DISPLAY_TEST, DisplayContentsEnumeration.ERRORS,
                        DisplayContentsEnumeration.SOFTWARE_VERSION, DisplayContentsEnumeration.LOCATION };
    List<SelectableDataRecord> elements = new ArrayList<>(4);

    // These four may sit in any loop; only those missing from the whole table are collected.
    for (int i = 0; i < values.length; i++) {
      if (!disptab.contains(values[i])) {
        elements.add(values[i].getDataRecord());
      }

    }

    // output configurations are required in loop 4 when sharky is enabled
    if (sharky && loopIndex == LOOP_ID_4) {
      // loop 3 in RFY4.x
      if (r4Mode) {
        if (!disptab.contains(DisplayContentsEnumeration.OUT3_CONFIGURATION)) {
          elements.add(DisplayContentsEnumeration.OUT3_CONFIGURATION.getDataRecord());
        }
      }
      // loop 4, always in RFY3.x
      if (!disptab.contains(DisplayContentsEnumeration.OUT4_CONFIGURATION)) {
        elements.add(DisplayContentsEnumeration.OUT4_CONFIGURATION.getDataRecord());
      }
    } else if (!sharky && (loopIndex == LOOP_ID_1 || loopIndex == LOOP_ID_3)
                        && !disptab.contains(DisplayContentsEnumeration.IN0_PULSEWEIGHT)) {
      // Without sharky, editing loop 1 or 3 also requires IN0_PULSEWEIGHT somewhere in the table.
      elements.add(DisplayContentsEnumeration.IN0_PULSEWEIGHT.getDataRecord());
    }

    // add elements if there are some missing
    addElementsToLoop(loopIndex, elements);

    // If either month-log entry is missing, loop 6 becomes exactly these two, dropping its other
    // entries; that call runs checkConstraints again for loop 6.
    if (!disptab.contains(DisplayContentsEnumeration.MONTHLOG_ENTRY_LAST)
                        || !disptab.contains(DisplayContentsEnumeration.MONTHLOG_ENTRY_PREVIOUS)) {
      setLoopContents(DisptabManager.LOOP_ID_6, Arrays.asList( 
                          DisplayContentsEnumeration.MONTHLOG_ENTRY_LAST.getDataRecord(),
                          DisplayContentsEnumeration.MONTHLOG_ENTRY_PREVIOUS.getDataRecord()));
    }
  }

  /**
   * loopIndex must be 1 to 6; e.g. loop 2 with looptab values 4 and 9 covers positions 4 to 8.
   */
  private LoopBounds getBounds(int loopIndex) {
    int startPos = looptab.get(loopIndex - 1).getTypeC(false).intValue();
    int endPos = looptab.get(loopIndex).getTypeC(false).intValue();
    return new LoopBounds(startPos, endPos);
  }

  /**
   * Adds offset to looptab[loopIndex] through looptab[6], that is this loop's end and every later
   * bound, so earlier loops keep their positions. E.g. setBounds(2, -1) with bounds 0,4,9,12 moves
   * loop 2's end to 8 and shifts loops 3 to 6 down by one. Each result is stored as one byte.
   */
  private void setBounds(int loopIndex, int offset) {
    for (int i = loopIndex; i <= DisptabManager.LOOP_ID_6; ++i) {
      int origOffs = looptab.get(i).getTypeC().intValue();
      looptab.set(i, new HexString(new byte[] {(byte) (origOffs + offset) }));
    }
  }

  /**
   * Drops entries after the end of loop 6, which belong to no loop, only while the table is over
   * its limit. E.g. limit 60, loop 6 ending at 58 and 63 entries: three entries at position 58 go,
   * leaving 60. Entries inside loops are not touched.
   */
  private void shrinkFreespaces() {
    int endLastLoop = getBounds(LOOP_ID_6).getEndElement();
    while (endLastLoop < disptab.size() && disptab.size() > maxDisptabElements) {
      disptab.remove(endLastLoop);
    }
  }

  /**
   * Removes entries of one loop that are not in maxSizeElements, front to back, until the table
   * fits. Each removal shortens this loop and shifts later bounds, and elem steps back so the
   * entry that slid into the freed position is checked too; the end bound is re-read each pass
   * because it moves.
   */
  private void shrinkLoop(int loopIndex, List<DisplayContentsEnumeration> maxSizeElements) {

    shrinkFreespaces();

    LoopBounds loop = getBounds(loopIndex);

    // elements in the list are kept, all others are removed; an empty list keeps nothing
    for (int elem = loop.getStartElement(); elem < getBounds(loopIndex).getEndElement() && disptab.size() > maxDisptabElements; 
                        ++elem) {
      DisplayContentsEnumeration current = disptab.get(elem);
      if (current != null && !maxSizeElements.contains(current)) {
        setBounds(loopIndex, -1);
        disptab.remove(elem);
        --elem;
      }
    }
  }

  /**
   *
   * @return disptab as hex string   */
  public final HexString getDisptab() {

    // Excess is cut first from free space after loop 6, then from loops 1 to 6 in turn, stopping
    // once the table fits, so earlier loops lose entries first.
    shrinkFreespaces();
    // With an empty keep list, shrinkLoop may remove any loop entry until the table fits.
    List<DisplayContentsEnumeration> maxSizeElements = new ArrayList<>(0);
    for (int i = LOOP_ID_1; i <= LOOP_ID_6 && disptab.size() > maxDisptabElements; ++i) {
      shrinkLoop(i, maxSizeElements);
    }

    // The array always has the full limit length; positions past the last entry stay 0.
    byte[] rawData = new byte[maxDisptabElements];
    for (int i = 0; i < disptab.size(); i++) {
      // Each entry is encoded as its id in one byte.
      rawData[i] = (byte) (disptab.get(i).getId() & 0xFF);
    }

    return new HexString(rawData);
  }

  public final void setDisptab(HexString data, HexString size) {
    // size gives how many bytes of data to decode, starting at the first.
    int sz = size.getTypeC(false).intValue();
    disptab = new ArrayList<>();
    DisplayContentsEnumeration read;
    for (int i = 0; i < sz; i++) {
      read = DisplayContentsEnumeration.searchByID(data.getSlice(i, i + 1).getTypeC(false).intValue());
      // Ids without a matching display content are skipped, so the list can be shorter than size.
      if (read != null) {
        disptab.add(read);
      }
    }
  }

  /**
   * @param loopIndex loop index
   * @return returns all elements for the loop as an array list
   */
  public final List<SelectableDataRecord> getLoopContents(int loopIndex) {
    // shrinkFreespaces only removes entries past loop 6, so the bounds read next stay valid.
    shrinkFreespaces();
    LoopBounds loop = getBounds(loopIndex);
    ArrayList<SelectableDataRecord> result = new ArrayList<>();
    for (int i = loop.getStartElement(); i < loop.getEndElement(); ++i) {
      result.add(disptab.get(i).getDataRecord());
    }
    return result;
  }

  /**
   * A loop's end is also the next loop's start; loopIndex 6 gives the end of all loops.
   */
  public final HexString getLoopEnd(int loopIndex) {
    shrinkFreespaces();
    int result = looptab.get(loopIndex).getTypeC(false).intValue();
    return new HexString(new byte[] {(byte) (result & 0xFF) });
  }

  /**
   * Returns looptab[loopIndex-1], the loop's first position.
   */
  public final HexString getLoopStart(int loopIndex) {
    shrinkFreespaces();
    int result = looptab.get(loopIndex - 1).getTypeC(false).intValue();
    return new HexString(new byte[] {(byte) (result & 0xFF) });
  }

  /**
   * @param loopIndex loop index
   * @param elements loop elements
   */
  public final void setLoopContents(int loopIndex, List<SelectableDataRecord> elements) {
    // Replaces one loop's entries, shifting later bounds by the size change, then applies
    // checkConstraints and trims this loop if the table exceeds its limit.
    LoopBounds loop = getBounds(loopIndex);
    int newEnd = loop.getEndElement();
    int indexElements = 0;
    int startElement = loop.getStartElement();
    List<SelectableDataRecord> oldElements = getLoopContents(loopIndex);
    // E.g. a loop at [5, 9) holding 4 entries, replaced by 2, gives newEnd 7 and oldNewDelta -2.
    newEnd -= oldElements.size() - elements.size();
    int oldNewDelta = newEnd - loop.getEndElement();

    // Each removal is at startElement and the following entries slide into it, so the whole old
    // range is cleared.
    for (int i = startElement; i < loop.getEndElement(); i++) {
      disptab.remove(startElement);
    }

    if (elements.isEmpty()) {
      // An empty list still leaves one entry, so the shift is one less: replacing 4 entries with
      // none gives -4 + 1 = -3 and the loop becomes [5, 6).
      ++oldNewDelta;
      setBounds(loopIndex, oldNewDelta);
      // an emptied loop keeps one element: the former first element,
      // or the current energy if the loop was empty before
      if (oldElements.isEmpty()) {
        disptab.add(startElement, DisplayContentsEnumeration.CURRENT_ENERGY);
      } else {
        disptab.add(startElement,
                            DisplayContentsEnumerationHelper.INSTANCE.findByDataRecord(oldElements.get(0)));
      }
    } else {
      setBounds(loopIndex, oldNewDelta);
      for (int i = startElement; i < newEnd; i++) {
        // Each record is mapped back to its display content and inserted at a rising position,
        // keeping the given order.
        disptab.add(startElement, DisplayContentsEnumerationHelper.INSTANCE.findByDataRecord(elements.get(indexElements)));
        startElement++;
        indexElements++;
      }
    }

    // This may append required entries to this loop or rewrite loop 6, growing the table past its
    // limit.
    checkConstraints(loopIndex);
    shrinkFreespaces();
    // Entries kept by the shrink below; any other entry of this loop may be removed while the
    // table exceeds its limit.
    List<DisplayContentsEnumeration> maxSizeElements;
    maxSizeElements = new ArrayList<>(12);
    // add unique elements per loop
    maxSizeElements.add(DisplayContentsEnumeration.CURRENT_ENERGY);
    maxSizeElements.add(DisplayContentsEnumeration.VOLUME);
    maxSizeElements.add(DisplayContentsEnumeration.LOCATION);
    maxSizeElements.add(DisplayContentsEnumeration.SOFTWARE_VERSION);
    maxSizeElements.add(DisplayContentsEnumeration.DISPLAY_TEST);
    maxSizeElements.add(DisplayContentsEnumeration.ERRORS);
    maxSizeElements.add(DisplayContentsEnumeration.IN0_PULSEWEIGHT);
    if (r4Mode) {
      maxSizeElements.add(DisplayContentsEnumeration.OUT3_CONFIGURATION);
    }
    maxSizeElements.add(DisplayContentsEnumeration.OUT4_CONFIGURATION);
    maxSizeElements.add(DisplayContentsEnumeration.MONTHLOG_ENTRY_LAST);
    maxSizeElements.add(DisplayContentsEnumeration.MONTHLOG_ENTRY_PREVIOUS);

    // Only the edited loop is trimmed here; getDisptab trims all loops before encoding.
    shrinkLoop(loopIndex, maxSizeElements);

  }

  /**
   * Index order matters: getBounds reads loop k's start at k-1 and its end at k, with endLast at
   * index 6.
   */
  public final void setLooptab(HexString loop1, HexString loop2, HexString loop3, HexString loop4, HexString loop5,
                        HexString loop6, HexString endLast) {
    looptab = new ArrayList<>();
    looptab.add(loop1);
    looptab.add(loop2);
    looptab.add(loop3);
    looptab.add(loop4);
    looptab.add(loop5);
    looptab.add(loop6);
    looptab.add(endLast);
  }

  /**
   * Start position inclusive, end exclusive, as read from looptab.
   */
  public static class LoopBounds {

    private final int startElement;

    private final int endElement;

    public LoopBounds(int startElement, int endElement) {
      this.startElement = startElement;
      this.endElement = endElement;
    }

    public int getEndElement() {
      return endElement;
    }

    public int getStartElement() {
      return startElement;
    }

  }

}
