/*
 * Lists every saved bookmark by term. A tap opens DisplayAfterBookmarks with the row's _id, term
 * and definition as intent extras. onCreate opens a BookmarksAdapter, keeps its getAll cursor and
 * wraps it in IAdapter. newView inflates a row and caches an IHolder in its tag, and bindView
 * fills the row's label through that holder. Any failure during setup is printed, and the list is
 * left without an adapter.
 */
package com.alreza;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Watson;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuInflater;

public class BookmarksTab extends SherlockActivity implements Watson.OnCreateOptionsMenuListener,ActionBarSherlock.OnOptionsItemSelectedListener{
	/**
	 * Keys under which the tapped bookmark's fields travel; DisplayAfterBookmarks reads the extras
	 * back under these same keys.
	 */
	public static String ID_EXTRA1="com.alreza._id";
	public static String TERM_EXTRA1="com.alreza.term";
	public static String DEFINITION_EXTRA1="com.alreza.definition";
	public View myListViewb = null;
	private BookmarksAdapter bookAdap =null;
	private Cursor ourC=null;
	private IAdapter adap=null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmarkstabxml);
		
		try
		{
		
        myListViewb = findViewById(R.id.mylistviewbookmarks);
		bookAdap=new BookmarksAdapter(this);
		bookAdap.open();
		ourC=bookAdap.getAll();
		adap= new IAdapter(ourC);
		((ListView)myListViewb).setAdapter(adap);
		((ListView)myListViewb).setOnItemClickListener(onListClick1);

  
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	private AdapterView.OnItemClickListener onListClick1 = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// the adapter's cursor stays open, it still backs the list
			Cursor c1=(Cursor) parent.getItemAtPosition(position);
			Intent i= new Intent(getBaseContext(),DisplayAfterBookmarks.class);
			// CursorAdapter reports each row's _id column as the item id, so this is the
			// bookmark's primary key, sent as a decimal string.
			i.putExtra(ID_EXTRA1, String.valueOf(id));	
			// Columns follow getAll's select order: 1 is term and 2 is definition.
			i.putExtra(TERM_EXTRA1, c1.getString(1));
			i.putExtra(DEFINITION_EXTRA1, c1.getString(2));
			startActivity(i);
			
		}
	};
    class IAdapter extends CursorAdapter {
		
		public IAdapter(Cursor c) {
			super(getBaseContext(), c);
		}
		
		@Override
		public void bindView(View row, Context ctxt, Cursor c) {
			IHolder holder = (IHolder) row.getTag();
			// getName reads column 1, the term, of the row the cursor is currently moved to.
			holder.populateFrom(c, bookAdap);
		}
		@Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.row, parent, false);
            IHolder holder = new IHolder(row);
            row.setTag(holder);
          
            return row;
        }
	}
    
    static class IHolder {
	    private TextView name=null;
		
		public IHolder(View row) {
			name=(TextView)row.findViewById(R.id.label);
		}
		
		void populateFrom(Cursor c, BookmarksAdapter adapter) {
			name.setText(adapter.getName(c));
		}
	}
    
	/**
	 * Empty, so this screen adds no menu items of its own.
	 */
	@Override
	public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu, MenuInflater inflater) {
		
	}
}
