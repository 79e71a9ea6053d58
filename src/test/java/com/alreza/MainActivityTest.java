/*
 * Exercises the main screen under Robolectric. It checks the term list against the bundled
 * dictionary, opening a term on phone and large screens, bookmarking, search filtering, and the
 * Bookmarks, About and Exit menu items. Each test gets a fresh activity, and every interaction
 * goes through Driver so that menus, taps and filter queries settle before anything is asserted.
 */
package com.alreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity main;
	private ListView list;

	@Before
	public void start() {
		main = Robolectric.setupActivity(MainActivity.class);
		list = (ListView) main.findViewById(R.id.mlv);
	}

	@Test
	public void listShowsEveryTermOfTheBundledDictionaryInIdOrder() throws Exception {
		// The expected terms come from the asset itself, so the check holds whatever the
		// dictionary contains, and the size check keeps an empty or one-row file from passing
		// trivially.
		List<String> terms = termsInAsset();
		assertTrue(terms.size() > 1);
		assertEquals(terms, Driver.rows(list));
	}

	@Test
	public void tappingARowOnAPhoneOpensItsDetail() {
		Cursor row = (Cursor) list.getItemAtPosition(2);
		Driver.tap(list, 2);
		DetailActivity detail = Driver.follow(main, DetailActivity.class);
		assertEquals(row.getString(1), Driver.text(detail, R.id.term));
		assertEquals(row.getString(2), Driver.text(detail, R.id.definition));
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tappingARowOnALargeScreenShowsItBesideTheListEvenAfterAFilter() {
		List<String> all = Driver.rows(list);
		Driver.tap(list, 0);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(all.get(0), Driver.text(main, R.id.term));

		// Filtering down to one row and then tapping position 0 checks that the tap reads the
		// filtered row, not the full list's first row.
		search().setText("corpus");
		Driver.idle();
		assertEquals(Arrays.asList("Habeas corpus"), Driver.rows(list));
		Driver.tap(list, 0);
		assertEquals("Habeas corpus", Driver.text(main, R.id.term));
	}

	@Test
	public void addingATermToBookmarksStoresItOnce() {
		// The same row is bookmarked twice: the second attempt only reports that the term is
		// already there, and a single stored entry remains.
		Driver.bookmark(1);
		assertEquals("The term has been added to Bookmarks!", ShadowToast.getTextOfLatestToast());
		Driver.bookmark(1);
		assertEquals("The term has already been added to Bookmarks!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new BookmarksAdapter(main).open().getAll().getCount());
	}

	@Test
	public void searchFiltersFindsNothingForAnUnknownTextAndShowsAllWhenCleared() {
		List<String> all = Driver.rows(list);
		EditText search = search();
		search.setText("Res ");
		// Each setText is followed by idle, so the filter's background query reaches the list
		// before its rows are read.
		Driver.idle();
		assertEquals(Arrays.asList("Res judicata", "Res ipsa loquitur"), Driver.rows(list));
		search.setText("no such term");
		Driver.idle();
		assertEquals(Collections.emptyList(), Driver.rows(list));
		search.setText("");
		Driver.idle();
		assertEquals(all, Driver.rows(list));
	}

	@Test
	public void bookmarksAndAboutStartTheirScreens() {
		Driver.select(main, 3);
		Driver.follow(main, BookmarksTab.class);
		Driver.select(main, 4);
		Contact about = Driver.follow(main, Contact.class);
		// Takes the first child of the activity's content frame, the root of the contact layout,
		// and expects it to be a TextView showing about_text.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void exitAsksAndOnlyYesFinishes() {
		// The negative button must close the dialog and leave the activity running, and only the
		// positive button finishes it.
		Driver.select(main, 5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("EXIT?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Driver.idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		Driver.select(main, 5);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Driver.idle();
		assertTrue(main.isFinishing());
	}

	/**
	 * The search field is the action view of the search menu item, reached by selecting that item.
	 */
	private EditText search() {
		return (EditText) Driver.select(main, R.id.search).getActionView();
	}

	/** The terms of the bundled file itself, read from a copy outside the app's data folder. */
	private List<String> termsInAsset() throws Exception {
		// SQLiteDatabase opens files by path, so the asset stream is first copied to a temporary
		// file.
		File copy = File.createTempFile("asset", ".db");
		Files.copy(main.getAssets().open("legaljargon.db"), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// Ordering by _id gives the order the list is expected to show.
		Cursor c = db.rawQuery("SELECT term FROM legalmaxims ORDER BY _id", null);
		List<String> terms = new ArrayList<String>();
		while (c.moveToNext()) terms.add(c.getString(0));
		db.close();
		return terms;
	}
}
