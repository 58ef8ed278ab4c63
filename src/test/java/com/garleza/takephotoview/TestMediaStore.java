/*
 * Registers a ContentProvider under the media authority, so media-store queries, inserts and file
 * opens work against a plain list of files. Ids are 1-based positions in files. add appends a file
 * and returns a Files content URI for its id, and insert does the same with a fresh cache file.
 * query returns _ID and DATA rows, openFile opens the file by id, and update and delete only
 * return fixed counts.
 */
package com.garleza.takephotoview;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The device's media store for tests: row n is files.get(n - 1), the .png ones are the images; inserts get a new empty file. */
public class TestMediaStore extends ContentProvider {
    public final List<File> files = new ArrayList<>();

    public static TestMediaStore install() {
        // Robolectric creates the provider and registers it for the media authority. The returned
        // instance is the one the app's resolver reaches, so tests can add files to it directly.
        return Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    public Uri add(File file) {
        files.add(file);
        // The id is the list size after the append, so the first file gets id 1 and the second
        // gets id 2.
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), files.size());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // With no projection, only _ID and DATA are offered. If other columns are requested,
        // RowBuilder.add skips values for columns it does not hold, so those columns stay null.
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < files.size(); i++) {
            // An images URI lists every .png file. Any other URI matches only the row whose id
            // equals its last path segment; for example, after two adds, .../files/2 returns just
            // the second file.
            boolean images = uri.getPath().contains("images") && files.get(i).getName().endsWith(".png");
            if (images || uri.getLastPathSegment().equals(String.valueOf(i + 1))) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(MediaStore.MediaColumns._ID, i + 1).add(MediaStore.MediaColumns.DATA, files.get(i).getPath());
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The name uses the size before the add. After two files, the insert creates media2 and
        // returns id 3. The file itself comes into being when openFile opens it in write mode.
        add(new File(getContext().getCacheDir(), "media" + files.size()));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id maps straight back to a list index. An id of 0, or one beyond the list, throws
        // IndexOutOfBoundsException rather than FileNotFoundException.
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports one row changed but stores nothing.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
