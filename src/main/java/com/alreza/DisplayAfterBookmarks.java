/*
 * Shows one bookmarked term and its definition, taken from BookmarksTab's extras, and lets the
 * user remove it. The button opens the bookmarks database, deletes the row by id, closes the
 * database and shows a toast.
 */
package com.alreza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

public class DisplayAfterBookmarks extends SherlockActivity{
	String passedTerm,passedId;
	private TextView term,definition;
	String passedDefinition=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displaytermafterbookmarks);
		final BookmarksAdapter db =new BookmarksAdapter(this);
		Button removeFromBookmarks=(Button)findViewById(R.id.removefrombookmarks);

		passedTerm=getIntent().getStringExtra(BookmarksTab.TERM_EXTRA1);
		passedDefinition=getIntent().getStringExtra(BookmarksTab.DEFINITION_EXTRA1);
		// The id extra is the decimal string BookmarksTab builds from the row id, so parseInt
		// below can read it back.
		passedId=getIntent().getStringExtra(BookmarksTab.ID_EXTRA1);
		term=(TextView)findViewById(R.id.term);
		definition=(TextView)findViewById(R.id.definition);
		
		term.setText(passedTerm);
		definition.setText(passedDefinition);
		
		// An alpha of 150 out of 255 makes the button background partly transparent.
		removeFromBookmarks.getBackground().setAlpha(150);
		removeFromBookmarks.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				db.open();
				db.deleteTerm(Integer.parseInt(passedId));
				db.close();
				Toast.makeText(getApplicationContext(), "The term has been deleted from bookmarks!!", Toast.LENGTH_SHORT).show();
			}
		});
		
		


	}
	@Override
	public void onBackPressed()
	{
		// Starts a fresh BookmarksTab, which queries again in onCreate, so a removed term no
		// longer appears.
		super.onBackPressed();
		Intent i= new Intent(this,BookmarksTab.class);
		startActivity(i);
	}
}
