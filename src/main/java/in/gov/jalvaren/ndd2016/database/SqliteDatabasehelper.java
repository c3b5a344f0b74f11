package in.gov.jalvaren.ndd2016.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships prebuilt in the assets folder. onCreate and onUpgrade are empty, so
 * every table comes from the copied file.
 */
public class SqliteDatabasehelper extends SQLiteOpenHelper {
	Context context;
	SQLiteDatabase database;
	public static String DB_NAME = "idfc.sqlite";
	public static String TABLE_NAME = "idfc";
	/**
	 * Raising VERSION makes SQLiteOpenHelper call onUpgrade, which changes nothing here.
	 */
	public static int VERSION=3;

	private String DB_PATH;


	private static final String ERROR = "SqliteDatabaseHelper";


	public SqliteDatabasehelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.context = context;
		// Copy, check and open all use DB_PATH + DB_NAME, so this folder must stay where
		// SQLiteOpenHelper keeps DB_NAME.
		DB_PATH="/data/data/in.gov.jalvaren.ndd2016/databases/";
	}
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


	}

	 /**
	 	* Creates a empty database on the system and rewrites it with your own database.
	 		* */
	 	public void createDataBase() throws IOException{
	 		// The asset is copied only when the file cannot be opened. An existing file is never
	 		// replaced, even when the asset changes.
	 		boolean dbExist = checkDataBase();
	 		if(dbExist){
	 			//do nothing - database already exist
	 		}else{

	 			//By calling this method an empty database will be created into the default system path
	 			   //of your application so we are gonna be able to overwrite that database with our database.
	 			this.getReadableDatabase();
	 			try {

	 				copyDataBase();
	 			}catch(IOException e){
	 				// Error is unchecked, so callers catching IOException will not catch a failed
	 				// copy.
	 				throw new Error("Error al copiar la base de datos");
	 			}
	 		}
	 	}

	 	/**
	 	* Copies your database from your local assets-folder to the just created empty database in the
	 	* system folder, from where it can be accessed and handled.
	 	* This is done by transfering bytestream.
	 	* */
	 	public void copyDataBase() throws IOException {

	 		//Open your local db as the input stream
	 		InputStream myinput = context.getAssets().open(DB_NAME);

	 		// Path to the just created empty db
	 		String outfilename = DB_PATH + DB_NAME;

	 		//Open the empty db as the output stream
	 		OutputStream myoutput = new FileOutputStream(outfilename);

	 		//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
	 		int length;
	 		// The loop ends when read returns -1 or 0, copying at most 1024 bytes per pass.
	 		while ((length = myinput.read(buffer))>0) {
	 			myoutput.write(buffer, 0, length);
	 		}

	 		//Close the streams
	 		myoutput.flush();
	 		myoutput.close();
	 		myinput.close();
	 	}

	 	/**
	 	 * Returns true only if the file opens read-write. The probe handle is closed straight
	 	 * away.
	 	 */
	 	public boolean checkDataBase() {
	 		SQLiteDatabase checkDB = null;
	 		try {
	 				String myPath = DB_PATH + DB_NAME;
	 				checkDB = SQLiteDatabase.openDatabase(myPath, null,
	 					SQLiteDatabase.OPEN_READWRITE);

	 		} catch (SQLiteException e) {
	 			Log.e("Chcek Database", "Database not exist" + e);
	 		}
	 		if (checkDB != null)
	 			checkDB.close();
			return checkDB != null ? true : false;
	
	 	   }
	 	public void openDataBase() throws SQLException {

	 		//Open the database
	 		String myPath = DB_PATH + DB_NAME;
	 		 // This handle is kept in database so that close() releases it before the helper's
	 		 // own.
	 		 database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

	 	}

	 	@Override
	 	public synchronized void close() {

	 		    if(database != null)
	 			    database.close();

	 		    super.close();

	 	}
}
