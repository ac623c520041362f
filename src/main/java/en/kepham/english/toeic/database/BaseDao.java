package en.kepham.english.toeic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import en.kepham.english.toeic.common.AppConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Owns the app's SQLite database. The data ships as the SQL script assets/toeic.sql (one
 * statement per line); prepareDatabase() builds the database from it, over any older one.
 */
public class BaseDao {

	static final String DATABASE_NAME = "toeic.db";
	static final String DATABASE_SCRIPT = "toeic.sql";

	protected final Context context;
	protected SQLiteDatabase db;

	public BaseDao(Context context) {
		this.context = context;
	}

	/**
	 * Opens the database read-write; it is never created here, so this throws when it is missing.
	 */
	public void open() {
		db = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	public boolean databaseExists() {
		return context.getDatabasePath(DATABASE_NAME).exists();
	}

	/**
	 * True when a database is there but the preferences hold no database version, as after the
	 * app's preferences were cleared: the database then knows the licence, not the preferences.
	 */
	public boolean isFreshInstall() {
		return databaseExists() && AppConstants.getInstance().getInt(AppConstants.dbVersionKey) == -1;
	}

	/**
	 * Replaces the database with a new one built from the shipped script, in one transaction.
	 */
	public void prepareDatabase() throws IOException {
		context.deleteDatabase(DATABASE_NAME);
		context.getDatabasePath(DATABASE_NAME).getParentFile().mkdirs();
		SQLiteDatabase target = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DATABASE_NAME), null);
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open(DATABASE_SCRIPT), "UTF-8"));
		try {
			target.beginTransaction();
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("--")) {
					target.execSQL(line);
				}
			}
			target.setTransactionSuccessful();
		} finally {
			target.endTransaction();
			target.close();
			reader.close();
		}
	}

	/**
	 * Opens the prepared database once, which fails if it is missing or unreadable.
	 */
	public void openDatabase() {
		open();
		close();
	}
}
