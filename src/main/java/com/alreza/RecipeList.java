/*
 * Lists dictionary terms from IngredientHelper and filters them as the user types in the search
 * action view. A tap stores the row's term and definition in the static TERM_EXTRA and
 * DEFINITION_EXTRA, which RecipeDetail reads. The details then go to the recipe_details pane when
 * the host shows it, and to DetailActivity otherwise. The options menu adds a submenu whose ids 3,
 * 4 and 5 open bookmarks, open Contact, or ask whether to exit.
 */
package com.alreza;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

public class RecipeList extends SherlockFragment {

	/**
	 * -1 means no row is selected; the value survives recreation through the "currentListIndex"
	 * key.
	 */
	private int mCurrentSelectedItemIndex = -1;
	/**
	 * True only when the host layout has a visible recipe_details view, meaning list and details
	 * share the screen.
	 */
	private boolean mIsTablet = false;
	public static final String ID_EXTRA="com.alreza._id";
	/**
	 * Static and reassigned on each tap, so it holds the last tapped row's text, shared by every
	 * instance; it starts out holding a key-like string.
	 */
	public static String TERM_EXTRA="com.alreza.term";
	public static String DEFINITION_EXTRA="com.alreza.definition";
	public View myListView = null;
	/**
	 * Shared by setup, the filter query provider and every row holder.
	 */
	private IngredientHelper dbIngredientHelper = null;
	private Cursor ourCursor=null;
	private IngredientAdapter adapter= null;
	/**
	 * Built in onActivityCreated; it is attached to the search field only when the search item is
	 * selected.
	 */
	TextWatcher  filterTextWatcher=null;
	EditText search=null;
	EditText myFilter;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		
		View view = inflater.inflate(R.layout.dictionarytab, null);
		myListView =view.findViewById(R.id.mlv);
		setHasOptionsMenu(true);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		try
		{
		
		// Order matters: createDatabase copies the asset if needed, openDatabase sets the
		// connection, and only then can getCursor query it.
		dbIngredientHelper=new IngredientHelper(this.getActivity());
		dbIngredientHelper.createDatabase();
		dbIngredientHelper.openDatabase();
		ourCursor=dbIngredientHelper.getCursor();
		 adapter = new IngredientAdapter(ourCursor);
		((ListView)myListView).setAdapter(adapter);
		
		 filterTextWatcher = new TextWatcher() 
		 {
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				  // Each keystroke starts a filter pass; the adapter runs the query provider below
				  // and swaps in the cursor it returns.
				  adapter.getFilter().filter(s.toString());
				
			}
		};
		
		    adapter.setFilterQueryProvider(new FilterQueryProvider() 
		    {
		           @Override
		           public Cursor runQuery(CharSequence constraint) 
		           {
		        	   // An empty search text reaches fetchTerm as "", which returns every row.
		        	   return dbIngredientHelper.fetchTerm(constraint.toString());
		             
		           }
		    });
		     
		
		((ListView)myListView).setOnItemClickListener(onListClick);
		
		// After recreation, the saved position is restored so the two-pane view can show it again.
		if (savedInstanceState != null) {
			mCurrentSelectedItemIndex = savedInstanceState.getInt("currentListIndex", -1);
		}

		View recipeDetails = getActivity().findViewById(R.id.recipe_details);
		mIsTablet = recipeDetails != null && recipeDetails.getVisibility() == View.VISIBLE;

		if (mIsTablet) {
			((ListView)myListView).setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		} else {
			((ListView)myListView).setChoiceMode(ListView.CHOICE_MODE_NONE);
		}

		// Detail is reopened only in two-pane mode; on a single pane a saved selection opens
		// nothing.
		if (mIsTablet && mCurrentSelectedItemIndex != -1) {
			showRecipeDetails();
		}
		}
		
		catch(Exception e)
		{
			Log.e("Error!!", "Error in code:" +e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Both branches show the text from the static fields, which onListClick sets before calling
	 * this.
	 */
	private void showRecipeDetails() {
		if (mIsTablet)
		{
			((ListView)myListView).setItemChecked(mCurrentSelectedItemIndex, true);

			// Replaces the pane on every selection: after a filter, the same position can hold
			// another term.
			RecipeDetail details = RecipeDetail.newInstance(mCurrentSelectedItemIndex);
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.recipe_details, details);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.commit();

		}
		else
		{
			// DetailActivity hands this position to RecipeDetail.newInstance.
			Intent intent = new Intent(getActivity(), DetailActivity.class);
			intent.putExtra(DetailActivity.EXTRA_RECIPE_INDEX, mCurrentSelectedItemIndex);
			startActivity(intent);
		}
	}

	/* Stores the clicked row's term and definition and shows its details. */
	private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The returned item is the adapter's cursor moved to that row; columns 1 and 2 are
			// term and definition, in the order getCursor and fetchTerm select them.
			Cursor c1=(Cursor) parent.getItemAtPosition(position);
			mCurrentSelectedItemIndex = position;
			TERM_EXTRA=c1.getString(1);
			DEFINITION_EXTRA=c1.getString(2);
			showRecipeDetails();
			
		}
	};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back under the same key in onActivityCreated.
		outState.putInt("currentListIndex", mCurrentSelectedItemIndex);
	}

	@Override
    public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu, MenuInflater inflater) {
      
			// The inflated menu supplies the item handled as R.id.search in onOptionsItemSelected.
			inflater.inflate(R.menu.recipe_menu, menu);
		
		
		final SubMenu subMenu = menu.addSubMenu("aCTION iTEMS!!");
		// These ids, 3, 4 and 5, are the cases in onOptionsItemSelected; each order value equals
		// its id.
		subMenu.add(0, 3, 3, R.string.bmark).setIcon(R.drawable.tab_bookmark_select);
		subMenu.add(0, 4, 4, R.string.abt).setIcon(R.drawable.tab_about_select);
		subMenu.add(0, 5, 5, R.string.exit).setIcon(R.drawable.ic_btn_close);
				
		
		 // getItem returns the submenu's own entry, which is always shown on the action bar with
		 // the options icon.
		 MenuItem subMenu1Item = subMenu.getItem();
		    subMenu1Item.setIcon(R.drawable.ic_btn_options);
		    subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		    super.onCreateOptionsMenu(menu,inflater);
		
       
    }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch(item.getItemId())
		{
		
		
		case 5: 
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(getSherlockActivity());
				builder.setMessage("EXIT?");
				builder.setCancelable(false);
				builder.create();
				builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						getSherlockActivity().finish();
					}
				});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
				// The dialog cannot be cancelled by tapping outside it. YES finishes the host
				// activity, and No only dismisses the dialog.
				builder.show();
				break;
			}
		case 3: 
		{
			Intent i= new Intent(getSherlockActivity(),BookmarksTab.class);
			startActivity(i);
			break;
		}
		case 4:{
			Intent in= new Intent(getSherlockActivity(),Contact.class);
			startActivity(in);
			break;
		}
		case R.id.search:
			// The search item's action view is an EditText; typing in it drives filtering through
			// filterTextWatcher.
			search = (EditText)item.getActionView();
			search.addTextChangedListener(filterTextWatcher);
			break;
		}
		// Every case falls through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Binds dictionary rows. newView inflates a row and stores an IngredientHolder in its tag;
	 * bindView reuses that holder when a row is recycled, so the label is not looked up again.
	 */
	class IngredientAdapter extends CursorAdapter {
		
		public IngredientAdapter(Cursor c) {
			super(getActivity(), c);
		}
		
		@Override
		public void bindView(View row, Context ctxt, Cursor c) {
			IngredientHolder holder = (IngredientHolder) row.getTag();
			// getName reads column 1, which is the term.
			holder.populateFrom(c, dbIngredientHelper);
		}
		@Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View row = inflater.inflate(R.layout.row, parent, false);
            IngredientHolder holder = new IngredientHolder(row);
            row.setTag(holder);
          
            return row;
        }
	}
        
        static class IngredientHolder {
        	    private TextView name=null;
		
		public IngredientHolder(View row) {
			name=(TextView)row.findViewById(R.id.label);
		}
		
		void populateFrom(Cursor c, IngredientHelper helper) {
			name.setText(helper.getName(c));
		}
	}
        
	
}
