/*
 * Wraps a SQLite database file named pincode.db that holds three tables: pincode places (state,
 * district, place name, number), circles, and operators, the last two each with a name and a
 * description. open() must be called before any insert, query or delete, because it creates the
 * helper and stores the writable handle in the static mDb; close() releases both. Query methods
 * build raw SELECT strings, copy the cursor from first row to last into a List of strings, and
 * close the cursor. Inserts build ContentValues keyed by the column constants and return the new
 * row id.
 */
package teltafen.callerinfo.trackcaller.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBA {
	private static final String DATABASE_NAME = "pincode.db";
	private static final String DTABLE_TABLE_INDIAPINLIST = 
			" create table TABLE_INDIAPINLIST (" +
					"SERIAL_ID integer primary key autoincrement, " +
					"STATE_NAME text , " +
					"DISTRIC_NAME text , " +
					"PINCODEPLACE_NAME text , " +
					"PINCODEPLACE_NO text" +
			");";


     /**
      * SELECT * on this table yields _id, CIRCLE_NAME, CIRCLE_DESC in that order, which is why
      * getSavedCirclesDesc reads index 2.
      */
     static final String DBTABLE_CIRCLE = 
		" create table TABLE_CLIST (" +
				"_id integer primary key autoincrement, " +
				"CIRCLE_NAME text , " +
				"CIRCLE_DESC text" +
		");";
	
	private static final String DBTABLE_OPERATOR = 
		" create table TABLE_OLIST (" +
				"_id integer primary key autoincrement, " +
				"OP_NAME text , " +
				"OP_DESC text" +
		");";
	
	/**
	 * Raising this number makes onUpgrade drop and recreate every table on the next open,
	 * discarding stored rows.
	 */
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_INDIAPINLIST = "TABLE_INDIAPINLIST";
	public static final String INDIASERIAL_ID = "SERIAL_ID";
	public static final String INDIA_STATENAME = "STATE_NAME";
	public static final String INDIA_DISTRICNAME = "DISTRIC_NAME";
	public static final String INDIACOLUMNPIN_NAME = "PINCODEPLACE_NAME";
	public static final String INDIACOLUMNPIN_NO = "PINCODEPLACE_NO";
	
	public static final String TABLE_CLIST = "TABLE_CLIST";
	public static final String TABLE_OLIST = "TABLE_OLIST";
	public static final String CCOLUMN_ID = "_id";
	public static final String DISTINCT= "DISTINCT";
	public static final String CCOLUMN_CIRCLE = "CIRCLE_NAME";
	public static final String CCOLUMN_DESC= "CIRCLE_DESC";
	
	public static final String OCOLUMN_ID = "_id";
	public static final String OCOLUMN_OP= "OP_NAME";
	public static final String OCOLUMN_DESC= "OP_DESC";
	
	
	/**
	 * Static, so all DBA instances share one handle: opening a second instance replaces the handle
	 * the first one uses, and closing either closes it for both.
	 */
	private static SQLiteDatabase mDb;
	private final Context mCtx;
	private DatabaseHelper mDbHelper;
	
	public DBA(Context ctx) {
		this.mCtx = ctx;
	}
	
	/**
	 * On a device with no pincode.db yet, the first getWritableDatabase call runs
	 * DatabaseHelper.onCreate, which creates all three tables.
	 */
	public DBA open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		System.out.println("Database opened");
		return this;
	}
	
	/**
	 * Requires a prior open(); otherwise mDbHelper is null and this throws NullPointerException.
	 */
	public void close() {
		mDbHelper.close();
		mDb.close();
		System.out.println("Database closed");
	}
	
	public long insertStateDistricPlacePinDetail(String stateName,String districName,String placeName,String placeNo){
		ContentValues initialValues = new ContentValues();
        initialValues.put(INDIA_STATENAME, stateName);
        initialValues.put(INDIA_DISTRICNAME, districName);
        initialValues.put(INDIACOLUMNPIN_NAME, placeName);
        initialValues.put(INDIACOLUMNPIN_NO, placeNo);
        
        // SQLiteDatabase.insert returns the new SERIAL_ID, or -1 if the row could not be inserted.
        return mDb.insert(TABLE_INDIAPINLIST, null, initialValues);
	}
	
	public List<String> getPinCodeNumber(){
		 List<String> labels = new ArrayList<String>();
		 // DISTINCT applies to the whole selected row, here the number twice, so each number
		 // appears once; for example, stored numbers 1, 1, 2 give [1, 2].
		 String selectQuery = "SELECT "+DISTINCT+"("+INDIACOLUMNPIN_NO+"),"+INDIACOLUMNPIN_NO+" FROM " + TABLE_INDIAPINLIST;
		 Cursor cursor = mDb.rawQuery(selectQuery, null);
		 if (cursor.moveToFirst()) {
	            do {
	               
	            	// A row whose number is NULL makes getString return null, so toString throws.
	            	labels.add(cursor.getString(0).toString());
	                 
	            } while (cursor.moveToNext());
	        }
	    cursor.close();
	   
		return labels;
	}
	
	public List<String> getPinCodePlaceName(){
		List<String> labels = new ArrayList<String>();
		 // DISTINCT covers the (number, name) pair, so one number stored with two place names
		 // yields both names.
		 String selectQuery = "SELECT "+DISTINCT+"("+INDIACOLUMNPIN_NO+"),"+INDIACOLUMNPIN_NAME+" FROM " + TABLE_INDIAPINLIST;
		 Cursor cursor = mDb.rawQuery(selectQuery, null);
		 if (cursor.moveToFirst()) {
	            do {
	               
	            	// Column 1 is PINCODEPLACE_NAME selected above.
	            	labels.add(cursor.getString(1).toString());
	                 
	            } while (cursor.moveToNext());
	        }
	    cursor.close();
		return labels;
	}
	
	public List<String> getAll4DigitNumber(){
		 List<String> labels = new ArrayList<String>();
		 // Same query as getPinCodePlaceName but reads column 0: number 1 stored with names A and
		 // B returns [1, 1], so a number repeats once per distinct name.
		 String selectQuery = "SELECT "+DISTINCT+"("+INDIACOLUMNPIN_NO+"),PINCODEPLACE_NAME FROM " + TABLE_INDIAPINLIST;
		 Cursor cursor = mDb.rawQuery(selectQuery, null);
		 if (cursor.moveToFirst()) {
	            do {
	               
	            	labels.add(cursor.getString(0).toString());
	                 
	            } while (cursor.moveToNext());
	        }
	    cursor.close();
		return labels;
	}
	
	
	
	public long insertCircle (String cName, String cDesc){
		ContentValues initialValues = new ContentValues();
        initialValues.put(CCOLUMN_CIRCLE, cName);
        initialValues.put(CCOLUMN_DESC, cDesc);
        return mDb.insert(TABLE_CLIST, null, initialValues);
	}
	
	public long insertOperator (String opName, String opDesc){
		ContentValues initialValues = new ContentValues();
        initialValues.put(OCOLUMN_OP, opName);
        initialValues.put(OCOLUMN_DESC, opDesc);
        return mDb.insert(TABLE_OLIST, null, initialValues);
	}
	
	
	public List<String> getSavedCirclesDesc(){
		 List<String> cDesc = new ArrayList<String>();
		 String selectQuery = "SELECT * FROM " + TABLE_CLIST;
		 
		 Cursor cursor = mDb.rawQuery(selectQuery, null);
		 
		 if (cursor.moveToFirst()) {
	            do {
	               
	            	cDesc.add(cursor.getString(2).toString());
	                 
	            } while (cursor.moveToNext());
	        }
	    cursor.close();
	   
		return cDesc;
	}
	
	
	
	public List<String> getSavedOperatorsName(){
		 List<String> opName = new ArrayList<String>();
		 String selectQuery = "SELECT * FROM " + TABLE_OLIST;
		 
		 Cursor cursor = mDb.rawQuery(selectQuery, null);
		 
		 if (cursor.moveToFirst()) {
	            do {
	               
	            	// Index 1 is OP_NAME in creation order, so the list holds the operator names.
	            	opName.add(cursor.getString(1).toString());
	                 
	            } while (cursor.moveToNext());
	        }
	    cursor.close();
	   
		return opName;
	}
	
	/**
	 * A null where clause deletes every row; AUTOINCREMENT keeps its counter, so later _id values
	 * continue rather than restart at 1.
	 */
	public void delete_Saved_Circles(){
		mDb.delete(TABLE_CLIST ,null, null);
	}
	
	public void delete_Saved_Operators(){
		mDb.delete(TABLE_OLIST ,null, null);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		/**
		 * Runs only when the database file does not yet exist, so changes to the CREATE strings
		 * reach existing installs only through a version bump.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			
			db.execSQL(DTABLE_TABLE_INDIAPINLIST);
			db.execSQL(DBTABLE_CIRCLE);
			db.execSQL(DBTABLE_OPERATOR);
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,	int newVersion) {
		
			// Drops all three tables regardless of oldVersion and newVersion, then recreates them
			// empty.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_INDIAPINLIST);
			
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CLIST);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_OLIST);
			onCreate(db);
		}
	}
	
	
	
}
