/*
 * Deletes a file by path, trying a plain delete, then the canonical path, then the app's private
 * files by name. It returns true once any attempt succeeds.
 */
package ir.renvatro.zibasho.utils;

import ir.renvatro.zibasho.common.App;

import java.io.File;
import java.io.IOException;

class DeleteFileHelper {

    static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                return true;
            }
            try {
                if (file.getCanonicalFile().delete()) {
                    return true;
                }
                // Context.deleteFile looks only in the app's private files directory and matches
                // by name alone.
                return App.instance.getContext().deleteFile(file.getName());
            } catch (IOException ignore) {

            }
        } else {
            // A file that does not exist counts as already deleted.
            return true;
        }
        return false;
    }

}
