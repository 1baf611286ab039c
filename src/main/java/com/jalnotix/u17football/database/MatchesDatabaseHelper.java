/*
 * Ships a prebuilt SQLite database in the app's assets and copies it into the app's database
 * directory on first use. prepareDatabase checks for the file by path and, if it is absent, opens
 * the helper, which creates an empty matches.db. It then overwrites that file with the asset bytes
 * and closes the helper so the next open reads the copied file. onCreate and onUpgrade do nothing,
 * so the schema comes entirely from the asset, at version 1.
 */
package com.jalnotix.u17football.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MatchesDatabaseHelper extends SQLiteOpenHelper {
    Context context;

    public MatchesDatabaseHelper(Context context) {
        super(context, "matches.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onCreate(db);
    }

    // Copies the bundled database from assets when it is not present yet
    public void prepareDatabase(Context context) {
        boolean dbExist = databaseExists(context);
        Log.e("databasee", dbExist + "====");

        if (!dbExist) {
            // Opening first creates the database directory and file; the FileOutputStream used by
            // the copy does not create missing parent folders.
            getReadableDatabase();
            try {
                copyDatabaseFromAssets(context);
                // Closes the handle on the empty database opened above, so later opens read the
                // copied contents.
                close();
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException stops the app with an Error, while any other Throwable only
                // closes the helper and leaves the file as it is.
                throw new Error("Error copying database");
            } catch (Throwable e) {
                close();
            }
        }
    }

    private boolean databaseExists(Context context) {
        boolean exists = false;
        try {
            // Only the file's existence is checked, so a file left empty or half-written by an
            // earlier copy counts as present and is not copied again.
            String databasePath = context.getDatabasePath("matches.db") + "";
            File file = new File(databasePath);
            if (file.exists()) exists = true;
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return exists;
    }

    private void copyDatabaseFromAssets(Context context) throws IOException {
        InputStream databaseInputStream = null;
        OutputStream databaseOutputStream = null;
        try {
            databaseInputStream = context.getAssets().open("matches.db");
            String databasePath = context.getDatabasePath("matches.db") + "";
            databaseOutputStream = new FileOutputStream(databasePath);
            // Copies in chunks of up to 1024 bytes until read reports the end of the asset.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = databaseInputStream.read(buffer)) > 0) {
                databaseOutputStream.write(buffer, 0, length);
            }
            databaseOutputStream.flush();
        }catch(Exception e){
            e.printStackTrace();
            // The caller turns a failed copy into its error.
            throw e;
        } finally {
            // Both streams are closed whether or not the copy succeeded, before any exception
            // reaches prepareDatabase.
            if (databaseOutputStream != null) databaseOutputStream.close();
            if (databaseInputStream != null) databaseInputStream.close();
        }
    }

}
