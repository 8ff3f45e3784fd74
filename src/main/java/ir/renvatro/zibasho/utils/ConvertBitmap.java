/*
 * Writes a bitmap as a full-quality JPEG to one fixed file in the external storage root, then adds
 * it to the media store. It returns that File, or null on an IO error.
 */
package ir.renvatro.zibasho.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ConvertBitmap {

    public static File saveBitmapAsJpeg(Context context, Bitmap bitmap) {
        String root = Environment.getExternalStorageDirectory().toString();
        // Any earlier file with the same name is removed first, so each call replaces the previous
        // image.
        DeleteFileHelper.deleteFile(root + "/BUTYLE.JPEG");
        File myDir = new File(root + "");

        String name = "BUTYLE" + "." + "JPEG";
        myDir = new File(myDir, name);

        // try-with-resources closes the stream on every path, including when compress or
        // insertImage throws.
        try (OutputStream output = new FileOutputStream(myDir)) {
            if (bitmap != null) // Bitmap is Required
            {
                // Quality 100 is the highest JPEG setting and the least compression.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.flush();
                output.close();
                // insertImage also puts a copy into the device gallery, with the file name as both
                // title and description.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), myDir.getAbsolutePath(), myDir.getName(), myDir.getName());
            }

            return myDir;
        } catch (IOException e) {
            Log.e("error", "bitmapToFile: " + e.getMessage());
            return null;
        }
    }
}
