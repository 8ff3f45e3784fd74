/*
 * Builds a Picasso image loader that downloads through the client from HttpClient.createHttpClient
 * and logs each failed load.
 */
package ir.renvatro.zibasho.utils.ssl_helper

import android.content.Context
import android.net.Uri
import android.util.Log
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

fun createPicasso(context: Context): Picasso {
    // Each call builds a separate Picasso instance.
    return Picasso.Builder(context)
        .downloader(OkHttp3Downloader(HttpClient.createHttpClient()))
        .listener { picasso, uri, e ->
            logLoadError(picasso, uri, e)
        }
        .build()
}

/**
 * Writes only the exception message to the error log under the PICASSO tag.
 */
private fun logLoadError(picasso: Picasso, uri: Uri, e: Exception) {
    Log.e("PICASSO", "${e.message}")
}
