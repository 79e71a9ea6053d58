/*
 * Stores user bookmarks, each a term and its definition, in table Bmarks of the private SQLite
 * file bookmarks.db. The nested helper creates the table when the file is first made. open() must
 * run before insert, deleteTerm, getAll or getTerm, since they all use the db field it sets, and
 * close() releases that connection afterwards.
 */
package com.alreza;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookmarksAdapter {
	private static final String BOOKMARKS_DB = "bookmarks.db";
	private static final int SCHEMA_VERSION = 1;
	
	/**
	 * Null until open() or openDatabase() runs; every query method reads it.
	 */
	SQLiteDatabase db;
	
	BookmarksHelper BHelper;
	final Context context;
	
	public BookmarksAdapter(Context ctx)
	{
		this.context=ctx;
		BHelper=new BookmarksHelper(context);
	}
	
	
	public BookmarksAdapter open() throws SQLException
	{
		// getWritableDatabase runs the helper's onCreate when the file is new, so the Bmarks table
		// exists before any query.
		db=BHelper.getWritableDatabase();
		return this;
	}
	public void openDatabase() throws SQLException {
		
		String myPath = context.getDatabasePath(BOOKMARKS_DB).getPath();
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	public void insert(String t,String d)
	{
		ContentValues cv=new ContentValues();
		cv.put("term",t);
		cv.put("definition",d);
		db.insert("Bmarks", null, cv);
	}
	
	public boolean deleteTerm(long id)
	{
		// Returns true when at least one row with that _id was removed; an unknown id gives false.
		return db.delete("Bmarks", "_id="+id,null)>0;
	}
	
	public void close()
	{
		db.close();
	}
	//returns a cursor with _id,term,definition of all bookmarks
	public Cursor getAll()
	{
		return db.rawQuery("SELECT _id,term,definition FROM Bmarks ",null);		
	}
	
	//returns a cursor with the term of all bookmarks
	public Cursor getTerm()
	{
		return db.rawQuery("SELECT term FROM Bmarks ",null);
	}
	/**
	 * Column 1 is term for a cursor from getAll; a getTerm cursor holds only one column, at index
	 * 0.
	 */
	public String getName(Cursor c) {
		return(c.getString(1));
	}
	private class BookmarksHelper extends SQLiteOpenHelper
	{
		
		//constructor
				public BookmarksHelper(Context context) {
					super(context, BOOKMARKS_DB, null, SCHEMA_VERSION);
				}
		@Override
		public void onCreate(SQLiteDatabase db) {

			
			
			try
			{
			db.execSQL("CREATE TABLE Bmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT,term TEXT,definition TEXT);");
		
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			onCreate(db);
		}
		
	}
}
