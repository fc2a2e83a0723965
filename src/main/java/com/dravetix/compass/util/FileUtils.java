package com.dravetix.compass.util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.dravetix.compass.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Writes the bitmap as a PNG, creating the folders on the way.
     */
    public static void saveImageToSDCard(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Tells the media store about the new file so that galleries show it.
     */
    public static void mediaScanner(String path) {
        MediaScannerConnection.scanFile(BaseApplication.getContext(), new String[]{path}, null, null);
    }
}
