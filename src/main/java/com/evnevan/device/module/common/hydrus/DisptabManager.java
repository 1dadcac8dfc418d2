package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class serves as a convenience class for display tab related operations.
 */
public final class DisptabManager {

	private final DisplayContentsUtils utils;

	/**
	 * getDisptab writes into a byte array of exactly this length. The shrink methods only remove
	 * elements while the list holds more than this many.
	 */
	public static final int MAX_DISPTAB_ELEMENTS = 30;

	/**
	 * Display elements in display order. Loop bounds are indices into this list: start inclusive,
	 * end exclusive.
	 */
	private List<DisplayContentsEnumeration> dispTab;
	/**
	 * Seven entries. Entry 0 is the start of loop 1, and entry n is the end of loop n and the
	 * start of loop n+1.
	 */
	private List<HexString> loopTab;

	/**
	 * Initialize the display tab and loop tab objects.
	 *
	 * @param utils
	 *            the {@link DisplayContentsUtils} used to access the display
	 *            contents
	 * @param dispTabData
	 *            the Hex String containing the data for the display tab
	 * @param loopTab0
	 *            the Hex data containing the loop 0 information
	 * @param loopTab1
	 *            the Hex data containing the loop 1 information
	 * @param loopTab2
	 *            the Hex data containing the loop 2 information
	 * @param loopTab3
	 *            the Hex data containing the loop 3 information
	 * @param loopTab4
	 *            the Hex data containing the loop 4 information
	 * @param loopTab5
	 *            the Hex data containing the loop 5 information
	 * @param loopTab6
	 *            the Hex data containing the loop 6 information
	 */
	public DisptabManager(final DisplayContentsUtils utils, final HexString dispTabData,
			final HexString loopTab0, final HexString loopTab1, final HexString loopTab2,
			final HexString loopTab3, final HexString loopTab4, final HexString loopTab5,
			final HexString loopTab6) {
		super();
		this.utils = utils;

		// Initialize the disptab and looptab. Sequence is important!
		setDisptab(dispTabData, loopTab6);
		// This runs after the display tab is read. setDisptab takes its element count from
		// loopTab6, the end of loop 6.
		setLooptab(loopTab0, loopTab1, loopTab2, loopTab3, loopTab4, loopTab5, loopTab6);
	}

	/**
	 * Internal helper to make sure that volume total is the first element of
	 * the display tab. If not, it moves it from loop 1 to the first place or
	 * adds it there and recalculates the loop boundaries.
	 */
	private void checkConstraints() {
		// if volume total is not at the first place:
		if (dispTab.get(0) != utils.getEltVolumeTotal()) {
			// loop from loopstart(1) to loopEnd(1) and try to remove
			// volume total
			int i = getBounds(1)[0];
			// Only loop 1 is searched. A found element is moved to position 0, so all loop sizes
			// stay the same. Expects a non-empty display tab, since dispTab.get(0) throws on an
			// empty list.
			boolean totalRemoved = false;
			while (!totalRemoved && ( i < getBounds(1)[1])) {
				// remove
				if (dispTab.get(i) == utils.getEltVolumeTotal()) {
					dispTab.remove(i);
					totalRemoved = true;
				}
				i++;
			}
			// now set it to first place 
			dispTab.add(0, utils.getEltVolumeTotal());
			
			// if nothing was moved, loop 1 grows by the added element
			if ( ! totalRemoved ) {
				// Inserting at position 0 shifts the end of loop 1 and every later bound by one.
				setBounds(1, 1);
			}
		}

	}

	/**
	 * Shrink a single loop down to the necessary parts.
	 *
	 * @param loop
	 *            the loop number to shrink
	 * @param keep
	 *            the {@link DisplayContentsEnumeration}s to keep in the loop
	 */
	private void shrinkLoop(final int loop, final DisplayContentsEnumeration[] keep) {
		// Trailing surplus is dropped first, so fewer loop elements have to go.
		shrinkFreespaces();

		final Set<DisplayContentsEnumeration> keepSet = new HashSet<>();
		if (keep != null) {
			keepSet.addAll(Arrays.asList(keep));
		}

		final int[] bounds = getBounds(loop);
		int i = bounds[0];
		// Removes from the front of the loop. It stops at the loop end or as soon as the tab fits
		// MAX_DISPTAB_ELEMENTS. Null elements and those in keep are never removed.
		while ((i < getBounds(loop)[1]) && (dispTab.size() > MAX_DISPTAB_ELEMENTS)) {
			final DisplayContentsEnumeration elt = dispTab.get(i);
			if ((elt != null) && !keepSet.contains(elt)) {
				// This loop's end and all later bounds move down by one for each removed element.
				setBounds(loop, -1);
				dispTab.remove(i);
				// Undoes the following increment so the element that slid into position i is
				// checked next.
				i--;
			}
			i++;
		}
	}

	/**
	 * Helper to get the bounds for a dedicated loop.
	 *
	 * @param loopNumber
	 *            the loop to retrieve (1..6)
	 * @return the array of bounds given as start (loop tab entry
	 *         loopNumber - 1) and end (loop tab entry loopNumber).
	 */
	public int[] getBounds(final int loopNumber) {
		// Valid loop numbers are 1..6; 0 or 7 fall outside the seven entries. Example: entries 0,
		// 5, 9 give bounds {5, 9} for loop 2.
		return new int[] { this.loopTab.get(loopNumber - 1).getTypeC(false).intValue(),
				this.loopTab.get(loopNumber).getTypeC(false).intValue() };
	}

	/**
	 * Provides the current display tab object.
	 *
	 * @return the display tab as {@link HexString}.
	 */
	public HexString getDisptab() {
		shrinkFreespaces();
		// shrink another time if needed
		for (int i = 1; (i < 7) && (dispTab.size() > MAX_DISPTAB_ELEMENTS); i++) {
			// Up to six further passes; only loop 1 is trimmed here.
			shrinkLoop(1, null);
		}

		// create the byte array directly.
		final byte[] res = new byte[MAX_DISPTAB_ELEMENTS];
		for (int i = 0; i < dispTab.size(); i++) {
			final DisplayContentsEnumeration b = dispTab.get(i);
			// Only the low 8 bits of the id are written; the ids defined so far (0..38) fit.
			res[i] = (byte) (b.getId() & 0xFF); // mask out the values
		}
		return new HexString(res);
	}

	/**
	 * Provides the contents of a specific loop number.
	 *
	 * @param loopNumber
	 *            the loop number to query
	 * @return the list of {@link DisplayContentsEnumeration} s in that
	 *         particular loop number.
	 */
	public List<DisplayContentsEnumeration> getLoopContents(final int loopNumber) {
		shrinkFreespaces();
		final int[] boundaries = getBounds(loopNumber);
		final List<DisplayContentsEnumeration> res = new ArrayList<>();
		for (int i = boundaries[0]; i < boundaries[1]; i++) {
			// copy only those existing
			if ((i < dispTab.size()) && (dispTab.get(i) != null)) {
				res.add(dispTab.get(i));
			}
		}
		return res;
	}

	/**
	 * Provides the loop end as Hex object for a dedicated loop number.
	 *
	 * @param loopNumber
	 *            the loop number.
	 * @return the loop end as hex string.
	 */
	public HexString getLoopEnd(final int loopNumber) {
		shrinkFreespaces();
		// The end of loop n is the same entry as the start of loop n+1.
		final int loopEnd = loopTab.get(loopNumber).getTypeC(false).intValue();
		// Only the low byte of the bound is returned.
		return new HexString(new byte[] { (byte) (loopEnd & 0xFF) });
	}

	/**
	 * Provides the loop start as Hex object for a dedicated loop number.
	 *
	 * @param loopNumber
	 *            the loop number.
	 * @return the loop start as hex string.
	 */
	public HexString getLoopStart(final int loopNumber) {
		shrinkFreespaces();
		final int loopStart = loopTab.get(loopNumber - 1).getTypeC(false).intValue();
		return new HexString(new byte[] { (byte) (loopStart & 0xFF) });
	}

	/**
	 * Shift the loop boundaries.
	 *
	 * @param loopNumber
	 *            the loop to start shifting from
	 * @param shifton
	 *            The number of shifts
	 */
	public void setBounds(final int loopNumber, final int shifton) {
		// Update the following loops accordingly
		for (int i = loopNumber; i < 7; i++) {
			// Entries before loopNumber are untouched, so the loop's start stays put and only its
			// end and later bounds move. Example: entries 0, 5, 9 with setBounds(1, 1) become 0,
			// 6, 10. The sum is cast to one byte.
			final int currVal = loopTab.get(i).getTypeC().intValue();
			loopTab.set(i, new HexString(new byte[] { (byte) (currVal + shifton) }));
		}
	}

	/**
	 * Sets the hex data containing the display tab configuration.
	 *
	 * @param dispTabData
	 *            the Hex String containing the display tab elements as
	 *            identified by objects of type
	 *            {@link DisplayContentsEnumeration}.
	 * @param sizeHexString
	 *            provides the number of display tab elements to read
	 */
	public final void setDisptab(final HexString dispTabData, final HexString sizeHexString) {
		// One byte per element. Bytes whose id has no constant are dropped, so the list can end up
		// shorter than size.
		final int size = sizeHexString.getTypeC(false).intValue();
		dispTab = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			final DisplayContentsEnumeration id = DisplayContentsEnumeration
					.findById(dispTabData.getSlice(i, i + 1).getTypeC(false).intValue());
			if (id != null) {
				dispTab.add(id);
			}
		}
	}

	/**
	 * Set the contents of a dedicated loop number. The contents given can be
	 * empty, but not <code>null</code>.
	 *
	 * @param loopNumber
	 *            the loop number to set
	 * @param contents
	 *            the contents to set, as {@link DisplayContentsEnumeration}s.
	 */
	public void setLoopContents(final int loopNumber, final List<DisplayContentsEnumeration> contents) {
		int[] bounds = getBounds(loopNumber);
		int start = bounds[0];
		int end = bounds[1];

		// current contents of the loop
		List<DisplayContentsEnumeration> loopContentNew = getLoopContents(loopNumber);
		// New loop end = old end + new count - old count. Example: bounds {5, 9}, 4 elements now,
		// 2 given gives 7, so amount is -2.
		int foreseenStart = end - (loopContentNew.size() - contents.size());

		// amount this loop will be enlarged/shrunk.
		int amount = foreseenStart - end;

		// remove the range of enumerations to set
		int removeEnd = Math.min(dispTab.size(), end);
		// The end is clipped to the list size because the bounds may point past the list.
		if (start < removeEnd) {
			dispTab.subList(start, removeEnd).clear();
		}

		// put the items to the list
		int listPos = 0;
		// if empty list is provided explicitly -> remove
		if (contents.isEmpty()) {
			// if deleting the whole loop, we must have at least one entry
			setBounds(loopNumber, amount + 1);
			// A loop is never left empty. The bounds shrink by one less than the amount and one
			// element stays, preferably the loop's old first one. Example: bounds {5, 9}, 4 old
			// elements, none given: amount -4, shift -3, loop 1 ends at 6.
			if (loopContentNew.size() > 0) {
				dispTab.add(start, loopContentNew.get(0));
			} else {
				dispTab.add(start, utils.getEltVolumeTotal()); // force this to
																// avoid errors!
			}
		} else {
			setBounds(loopNumber, amount);
			// Fills positions start..foreseenStart-1 in order from contents; surplus positions get
			// no element.
			while (start < foreseenStart) {
				if (listPos < contents.size()) {
					dispTab.add(start, contents.get(listPos));
					listPos++;
				}
				start++;
			}
		}
		// 1. make sure volume total is the first element:
		checkConstraints();

		// 2. Shrink free spaces again
		shrinkFreespaces();

		// 3. if we are full, shrink it.
		shrinkLoop(loopNumber, new DisplayContentsEnumeration[] { utils.getEltVolumeTotal(),
				utils.getEltSoftwareVersion(), utils.getEltTest(), utils.getEltBatteryChangeDate(),
				utils.getEltStatusAtError() });
	}

	/**
	 * Sets the data for the loop tab.
	 *
	 * @param loopTab0
	 *            the Hex data containing the loop 0 information
	 * @param loopTab1
	 *            the Hex data containing the loop 1 information
	 * @param loopTab2
	 *            the Hex data containing the loop 2 information
	 * @param loopTab3
	 *            the Hex data containing the loop 3 information
	 * @param loopTab4
	 *            the Hex data containing the loop 4 information
	 * @param loopTab5
	 *            the Hex data containing the loop 5 information
	 * @param loopTab6
	 *            the Hex data containing the loop 6 information
	 */
	public final void setLooptab(final HexString loopTab0, final HexString loopTab1,
			final HexString loopTab2, final HexString loopTab3, final HexString loopTab4,
			final HexString loopTab5, final HexString loopTab6) {
		// List index equals loop number; getBounds relies on this order.
		loopTab = new ArrayList<>();
		// Add all loops in order of their number.
		loopTab.add(loopTab0);
		loopTab.add(loopTab1);
		loopTab.add(loopTab2);
		loopTab.add(loopTab3);
		loopTab.add(loopTab4);
		loopTab.add(loopTab5);
		loopTab.add(loopTab6);
	}

	/**
	 * Removes surplus elements behind the end of the last loop while the
	 * display tab holds more than {@link #MAX_DISPTAB_ELEMENTS} elements.
	 */
	public void shrinkFreespaces() {
		// remove free space at the end.
		int currPos = getBounds(6)[1];
		// Only elements behind the end of loop 6 are removed. Each removal shifts the rest down,
		// so currPos stays fixed.
		while ((currPos < dispTab.size()) && (dispTab.size() > MAX_DISPTAB_ELEMENTS)) {
			dispTab.remove(currPos);
		}
	}

}
