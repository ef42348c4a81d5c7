/*
 * Checks NoteListAdapter's text round trip and its two edits on checked rows. Each adapter is
 * built straight from note text, and rows are marked checked by index before the call.
 */
package com.syvedex.linenotes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NoteListAdapterTest extends AppTestBase {

	/**
	 * Each index in checked picks an entry of adapter.notes, one per line of text, so it must be
	 * below the line count.
	 */
	private static NoteListAdapter adapter(String text, int... checked) {
		NoteListAdapter adapter = new NoteListAdapter(app(), text, 0);
		for (int i = 0; i < checked.length; i++) {
			((NoteItem) adapter.notes.get(checked[i])).checked = true;
		}
		return adapter;
	}

	@Test
	public void textRoundTripsAndBlankLastLineIsDropped() {
		assertEquals("<del>a</del>\nb", adapter("<del>a</del>\nb\n \n").buildDisplayText());
		assertEquals(0, adapter("").getCount());
	}

	@Test
	public void checkedRowsMoveBeforeAnchorInOrder() {
		// A and C are checked and are moved before D, index 3; they keep their order, giving B, A,
		// C, D.
		NoteListAdapter adapter = adapter("A\nB\nC\nD", 0, 2);
		adapter.moveCheckedBefore(3);
		assertEquals("B\nA\nC\nD", adapter.buildDisplayText());
		adapter = adapter("A\nB\nC\nD", 1, 2);
		// Moving B and C before C, itself checked, leaves the order as it was and clears the
		// checks.
		adapter.moveCheckedBefore(2);
		assertEquals("A\nB\nC\nD", adapter.buildDisplayText());
		assertEquals(0, adapter.countChecked());
	}

	@Test
	public void checkedRowsAreReplacedAtTheFirstOne() {
		NoteListAdapter adapter = adapter("A\n<del>B</del>\nC\nD", 1, 3);
		// B and D go. The two new lines take B's place, x keeps B's strike, and the trailing
		// newline adds no row.
		adapter.replaceCheckedWithText("x\ny\n");
		assertEquals("A\n<del>x</del>\ny\nC", adapter.buildDisplayText());
		assertEquals(0, adapter.countChecked());
	}
}
