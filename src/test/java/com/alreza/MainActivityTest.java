package com.alreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		List<String> terms = termsInAsset();
		assertTrue(terms.size() > 1);
		assertEquals(terms, Driver.rows(list));
	}

	/** The terms of the bundled file itself, read from a copy outside the app's data folder. */
	private List<String> termsInAsset() throws Exception {
		File copy = File.createTempFile("asset", ".db");
		InputStream in = main.getAssets().open("legaljargon.db");
		FileOutputStream out = new FileOutputStream(copy);
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
		out.close();
		in.close();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT term FROM legalmaxims ORDER BY _id", null);
		List<String> terms = new ArrayList<String>();
		while (c.moveToNext()) terms.add(c.getString(0));
		db.close();
		return terms;
	}
}
