/*
 * Shows the main_recipe_activity layout and keeps a reference to the Sherlock action bar in bar.
 */
package com.alreza;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

public class MainActivity extends SherlockFragmentActivity {

	ActionBar bar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_recipe_activity);
		bar = getSupportActionBar();
	}
}
