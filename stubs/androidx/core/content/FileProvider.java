// Stand-in for androidx.core.content.FileProvider: hands files of the app's external cache folder
// (the one folder the app shares) to other apps as content:// links, read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    /**
     * One fixed root, unlike the library's FileProvider, which reads its roots and their names
     * from the provider's paths XML meta-data.
     */
    private static final String ROOT = "external_cache";

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String root = context.getExternalCacheDir().getCanonicalPath() + File.separator;
            String path = file.getCanonicalPath();
            if (!path.startsWith(root)) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(ROOT + "/" + path.substring(root.length()), "/")).build();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }

    private File getFileForUri(Uri uri) throws FileNotFoundException {
        try {
            String root = getContext().getExternalCacheDir().getCanonicalPath() + File.separator;
            String path = uri.getPath();
            File file = new File(root, path.substring(path.indexOf('/', 1) + 1)).getCanonicalFile();
            if (!path.startsWith("/" + ROOT + "/") || !file.getPath().startsWith(root)) {
                throw new FileNotFoundException("No file for " + uri);
            }
            return file;
        } catch (IOException e) {
            throw new FileNotFoundException("No file for " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Ignores mode and always opens read-only, unlike the library, which honours write modes.
        return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            File file = getFileForUri(uri);
            // Ignores projection and always gives both columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Throws, unlike the library's FileProvider, which deletes the file the URI names and
        // returns 1 when it did.
        throw new UnsupportedOperationException("No external deletes");
    }
}
