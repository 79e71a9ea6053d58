package com.alreza;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The About screen, started by the About item of RecipeList's menu.
 */
public class Contact extends SherlockActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
	}
}
