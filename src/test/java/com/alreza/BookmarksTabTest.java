/*
 * Checks the bookmarks screen end to end. Two terms are bookmarked through the main list, one is
 * opened from the bookmarks list and removed, and the reopened list then holds only the other
 * term.
 */
package com.alreza;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTabTest {

	@Test
	public void listsBookmarksOpensOneAndRemovesIt() {
		// Row 3 is bookmarked before row 0, so the check below shows that the bookmarks list keeps
		// the order the terms were added in, not the main list's order.
		Driver.bookmark(3);
		Driver.bookmark(0);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView terms = (ListView) main.findViewById(R.id.mlv);
		String kept = ((Cursor) terms.getItemAtPosition(3)).getString(1);
		Cursor first = (Cursor) terms.getItemAtPosition(0);
		Driver.select(main, 3);
		BookmarksTab tab = Driver.follow(main, BookmarksTab.class);
		ListView list = (ListView) tab.findViewById(R.id.mylistviewbookmarks);
		assertEquals(Arrays.asList(kept, first.getString(1)), Driver.rows(list));

		Driver.tap(list, 1);
		DisplayAfterBookmarks shown = Driver.follow(tab, DisplayAfterBookmarks.class);
		assertEquals(first.getString(1), Driver.text(shown, R.id.term));
		assertEquals(first.getString(2), Driver.text(shown, R.id.definition));

		Driver.click(shown, R.id.removefrombookmarks);
		assertEquals("The term has been deleted from bookmarks!!", ShadowToast.getTextOfLatestToast());
		// Going back from the detail screen starts BookmarksTab again, so its list is read anew
		// after the removal.
		shown.onBackPressed();
		BookmarksTab again = Driver.follow(shown, BookmarksTab.class);
		assertEquals(Arrays.asList(kept), Driver.rows((ListView) again.findViewById(R.id.mylistviewbookmarks)));
	}
}
