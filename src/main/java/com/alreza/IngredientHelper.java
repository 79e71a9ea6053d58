/*
 * Provides the term list from legaljargon.db, a database shipped in the app's assets.
 * createDatabase must run first; it copies the asset into the databases directory when the file
 * cannot be opened. openDatabase then sets dbSqlite, which getCursor and fetchTerm both query.
 * close releases it together with the helper's own connection. Rows come back as _id, term and
 * definition, so getName reads the term from column 1.
 */
package com.alreza;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class IngredientHelper extends SQLiteOpenHelper {
	/**
	 * These names must match the table inside the bundled asset, since no code here creates that
	 * table.
	 */
	public static final String TABLE_NAME = "legalmaxims";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_TITLE = "term";
	public static final String COLUMN_DEFINITION = "definition";

	private static final String DATABASE_NAME = "legaljargon.db";
	private static final int SCHEMA_VERSION = 1;
	private final Context myContext;
	public SQLiteDatabase dbSqlite;

	public IngredientHelper(Context context) {
		super(context, DATABASE_NAME, null, SCHEMA_VERSION);
		this.myContext = context;
	}

	

	
	public void createDatabase() {
		
		createDB();
	}
	
	/**
	 * The asset is copied only when the database file cannot be opened.
	 */
	private void createDB() {

		boolean dbExist = DBExists();

		if (!dbExist) {
			//creates the empty database file before the bundled one is copied over it
			this.getReadableDatabase();
			// Copies the file byte for byte over the one just created. An IOException is rethrown
			// as an Error.
			copyDBFromResource();

			

		}
	}
	/**
	 * Opening read-write serves as the existence test: an SQLException leaves db null and the
	 * result false. When the file opens, its locale is set to the default locale and its version
	 * to SCHEMA_VERSION before it is closed.
	 */
	private boolean DBExists()
	{
		boolean DBExist = true;
		SQLiteDatabase db = null;
		try {
			String databasePath=myContext.getDatabasePath(DATABASE_NAME).getPath();
			db = SQLiteDatabase.openDatabase(databasePath, null,
					SQLiteDatabase.OPEN_READWRITE);
			db.setLocale(Locale.getDefault());
			db.setVersion(SCHEMA_VERSION);
			

		} catch (SQLException e) {
			e.printStackTrace();
		}

		if (db != null) {
			db.close();
		} else {
			DBExist = false;
		}

		return DBExist;
	}

	private void copyDBFromResource() {

		String outFileName = myContext.getDatabasePath(DATABASE_NAME).getPath();
		InputStream inputStream;
		try {
			inputStream = myContext.getAssets().open(DATABASE_NAME);
			OutputStream outStream = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];

			int length;
			// read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
			// bytes is written whole.
			while ((length = inputStream.read(buffer)) > 0) {
				outStream.write(buffer, 0, length);
			}
			outStream.flush();
			outStream.close();
			inputStream.close();

		} catch (IOException e) {
			throw new Error("Problem copyng database from resource file");
		}

		
	}
	
	/**
	 * Left empty because the tables come from the copied asset file, not from SQL here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	/**
	 * Must follow createDatabase; opening fails with an exception if the file is absent.
	 */
	public void openDatabase() throws SQLException {
		
		String myPath = myContext.getDatabasePath(DATABASE_NAME).getPath();
		dbSqlite = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	@Override
	public synchronized void close(){
		if(dbSqlite!=null)
		{
		dbSqlite.close();
		}
		super.close();
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public Cursor getCursor() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE_NAME);
		String[] asColumnsToReturn = new String[] { COLUMN_ID, COLUMN_TITLE,
				COLUMN_DEFINITION };
		// Rows come back in _id order, 1, 2, 3 and so on.
		String sortOrder = COLUMN_ID + " ASC";

		return qb.query(dbSqlite, asColumnsToReturn, null, null,
				null, null, sortOrder);
	}

	
	/**
	 * Null or empty input returns every row, unsorted. Otherwise the pattern %input% matches terms
	 * that contain the text anywhere, so "act" matches "contract". The text is a bound argument,
	 * so quotes in it are not read as SQL, and the distinct flag drops duplicate rows.
	 */
	public Cursor fetchTerm(String inputText) throws SQLException {
		Cursor mCursor=null;
		if (inputText == null  ||  inputText.length () == 0)  {
			 mCursor=dbSqlite.query(TABLE_NAME, new String[] {
					COLUMN_ID, COLUMN_TITLE,
					COLUMN_DEFINITION }, null, null, null, null,
					null);
        }
        else {
        	 mCursor = dbSqlite.query(true,TABLE_NAME, new
		                String[] { COLUMN_ID,
		                COLUMN_TITLE,
		                COLUMN_DEFINITION },
		                COLUMN_TITLE + " like ?", new String[] { "%" + inputText + "%" },
		                null, null, null, null);
        }
			if (dbSqlite != null) {
				// Puts the cursor on its first row; for an empty result it stays with no current
				// row.
				mCursor.moveToFirst();
			}

			return mCursor;
		
}

	public String getName(Cursor c) {

		return (c.getString(1));
		
	}
}
