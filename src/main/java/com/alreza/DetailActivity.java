/*
 * Hosts one RecipeDetail fragment in the content area. The list position arrives as the
 * recipeIndex extra, defaults to -1 when absent, and is passed to RecipeDetail.newInstance.
 */
package com.alreza;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class DetailActivity extends SherlockFragmentActivity {

	public static final String EXTRA_RECIPE_INDEX = "recipeIndex";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int recipeIndex = getIntent().getIntExtra(EXTRA_RECIPE_INDEX, -1);

		RecipeDetail details = RecipeDetail.newInstance(recipeIndex);
		getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commit();
	}
}
