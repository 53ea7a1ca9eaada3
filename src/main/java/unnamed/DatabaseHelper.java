package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

/**
 * The app's one SQLite database. The callers create every table themselves, so onCreate has
 * nothing to do; each caller opens, works and closes.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	static final String DATABASE_NAME = "todoagenda.db";

	public SQLiteDatabase db;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}

	public void open() {
		this.db = getWritableDatabase();
	}

	public Cursor query(String sql) {
		return this.db.rawQuery(sql, null);
	}

	public void execute(String sql) {
		this.db.execSQL(sql);
	}

	/** Runs every statement in one transaction. */
	public void executeBatch(Vector statements) {
		this.db.beginTransaction();
		try {
			for (Object sql : statements) {
				this.db.execSQL((String) sql);
			}
			this.db.setTransactionSuccessful();
		} finally {
			this.db.endTransaction();
		}
	}

	public void closeDb() {
		if (this.db != null && this.db.isOpen()) {
			this.db.close();
		}
	}
}
