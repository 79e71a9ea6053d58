package com.alreza;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here: launches MainActivity under Robolectric, its host, and prints what its
 * list shows. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		System.out.println("MainActivity started; its list shows:");
		for (String term : Driver.rows((ListView) main.findViewById(R.id.mlv))) {
			System.out.println("  " + term);
		}
	}
}
