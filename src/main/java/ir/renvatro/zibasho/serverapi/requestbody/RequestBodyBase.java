/*
 * Parent of every request body. It holds the service number sent as sn and serializes the runtime
 * object, subclass fields included. It uses a plain Gson, which writes every field whether or not
 * it carries @Expose.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyBase {
    @SerializedName("sn")
    @Expose
    public int serviceNumber;

    public MultipartBody.Part getRetroMultiPartBody() {
        Gson gson = new Gson();
        return MultipartBody.Part.createFormData("data", gson.toJson(this));
    }

    public RequestBody getRetroRequestBody() {
        Gson gson = new Gson();
        // JSON bodies nest the object under a data key, for example {"data":{...,"sn":55}} for the
        // bank payment body. The multipart form field above holds the same JSON without the
        // wrapper.
        String json = "{\"data\":" + gson.toJson(this) + "}";


        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
