/*
 * getPath tests for document Uris first, choosing a table by the provider authority and the parsed
 * document id. Other Uris fall back on their scheme. Every lookup goes through getDataColumn,
 * which reads the MediaStore DATA column of the first row. A missing row, a null cursor or any
 * exception during the query gives null.
 */
package com.live.mepl.ui.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * Turns a picked file's Uri into a path on the device: file Uris, media-store Uris and the
 * documents of the external-storage, downloads and media providers. Anything else gives null.
 */
public class RealPathUtil {

    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.jpg" is DCIM/a.jpg on the primary storage.
                String[] split = docId.split(":");
                // A volume other than "primary", or an id with no part after the colon, falls
                // through to null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id holds the path itself: "raw:/storage/emulated/0/Download/a.pdf"
                    // gives "/storage/emulated/0/Download/a.pdf".
                    return docId.substring(4);
                }
                // Only a plain row number can be looked up in the public downloads table.
                if (!TextUtils.isDigitsOnly(docId)) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:42" is row 42 of the images table.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null) {
                    // The number after the colon is matched against the row's _id. A type other
                    // than image, video or audio returns null.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content Uris, such as media-store ones, are queried as they are.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider has no such column, and the catch
                // below turns that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return above.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
