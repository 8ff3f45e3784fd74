package ir.renvatro.zibasho.utils;

import ir.renvatro.zibasho.common.App;

import java.io.File;
import java.io.IOException;

class DeleteFileHelper {

    /**
     * A missing file counts as success.
     */
    static boolean deleteFile2(String file) {
        File file2 = new File(file);
        if (file2.exists()) {
            if (file2.delete()) {
                return true;
            }
            try {
                if (file2.getCanonicalFile().delete()) {
                    return true;
                }
                // Last resort deletes a same-named file in the app's private files directory.
                return App.instance.getContext().deleteFile(file2.getName());
            } catch (IOException ignore) {

            }
        } else {
            return true;
        }
        return false;
    }

}
