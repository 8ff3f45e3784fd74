/*
 * Shrinks an image file with the Compressor library by fitting it within a maximum resolution and
 * re-encoding it at low quality.
 */
package ir.renvatro.zibasho.utils

import android.content.Context
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File

suspend fun compressFile(context: Context, file: File, maxWidth: Int, maxHeight: Int): File {
    return Compressor.compress(context, file) {
        resolution(maxWidth, maxHeight)
        // Quality runs 0 to 100, so 20 favours small output over image detail.
        quality(20)
    }
}
