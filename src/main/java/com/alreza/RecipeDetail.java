/*
 * Fragment for the detail screen, placed either in RecipeList's two-pane area or full-screen by
 * DetailActivity. Its add-to-bookmarks button opens a BookmarksAdapter and walks every saved
 * bookmark. It inserts the shown term and definition only when no saved term equals the shown one.
 * Either way it closes the database and shows a toast.
 */
package com.alreza;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Shows the term and definition held in RecipeList's static fields. The index is the list position
 * that was tapped.
 */
public class RecipeDetail extends SherlockFragment{

	private int mRecipeIndex;
    Cursor check_cursor;
	
	public static RecipeDetail newInstance(int recipeIndex)
	{
		RecipeDetail detail = new RecipeDetail();
		detail.setRecipeIndex(recipeIndex);
		// Lets the fragment add items to the host's options menu.
		detail.setHasOptionsMenu(true);
		return detail;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null container means there is no parent to attach to, so no view is built.
		if (container == null)
		{
			return null;
		}

		View v = inflater.inflate(R.layout.displaysample, container, false);
		final Button addtobookmarks=(Button)v.findViewById(R.id.addtobookmarks);
		final BookmarksAdapter db = new BookmarksAdapter(getSherlockActivity());
		final View view=v;
		((TextView)v.findViewById(R.id.term)).setText(RecipeList.TERM_EXTRA);
		((TextView)v.findViewById(R.id.definition)).setText(RecipeList.DEFINITION_EXTRA);
		addtobookmarks.getBackground().setAlpha(150);
		addtobookmarks.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View clicked) {
				db.open();
				String presentValue;
				check_cursor=db.getAll();
				boolean check= false;
				// moveToNext starts before the first row, so an empty table skips the loop and the
				// term is inserted.
				while(check_cursor.moveToNext())
				{
					presentValue=check_cursor.getString(check_cursor.getColumnIndex("term"));

					
					// The match is exact and case-sensitive, so "Tort" and "tort" count as
					// different terms.
					if(presentValue.equals(((TextView)view.findViewById(R.id.term)).getText().toString()))
					{
						//if present then toast message else insert into db
						Toast.makeText(getSherlockActivity(), "The term has already been added to Bookmarks!", Toast.LENGTH_SHORT).show();
				
						check=true;
						db.close();
						break;
					}
				}
				// Closed whether or not a match was found, before any insert.
				check_cursor.close();
				if(!check)
				{
					db.insert(((TextView)view.findViewById(R.id.term)).getText().toString(), ((TextView)view.findViewById(R.id.definition)).getText().toString());
					db.close();
					Toast.makeText(getSherlockActivity(), "The term has been added to Bookmarks!", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		return v;
	}

	public int getRecipeIndex() {
		return (mRecipeIndex);
	}

	public void setRecipeIndex(int index) {
		mRecipeIndex = index;
	}
}
