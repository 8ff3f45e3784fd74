/*
 * Builds an OkHttpClient that stamps every outgoing request with the stored token.
 */
package ir.renvatro.zibasho.utils.ssl_helper;

import ir.renvatro.zibasho.data_storage.DataStorageHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient {
    public static OkHttpClient createHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Adds the stored token as Authorization header to every request
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                // The token is read from DataStorageHelper on every request, so a later token
                // change takes effect without rebuilding the client. header() replaces any
                // Authorization value the request already had.
                Request newRequest = request.newBuilder()
                        .header("Authorization", DataStorageHelper.getInstance().getToken())
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(newRequest);
            });
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
