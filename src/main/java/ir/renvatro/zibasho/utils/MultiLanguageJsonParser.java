/*
 * Picks the "fa" or "en" value from a JSON object string, based on the stored current language.
 */
package ir.renvatro.zibasho.utils;

import android.util.Log;

import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;

import org.json.JSONObject;

public class MultiLanguageJsonParser {

    public static String getLocalizedText(String json) {
        String resultText = "";
        try {
            JSONObject reader = new JSONObject(json);
            // Any language other than Persian falls back to the "en" value.
            if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())){
                resultText = reader.getString("fa");
            }else {
                resultText = reader.getString("en");
            }
        } catch (Throwable t) {
            Log.e("MultiLanguageJsonParser", "Could not parse malformed JSON: \"" + json + "\"");
        }
        return resultText;
    }
}
