/*
 * Supplies a TextWatcher that re-formats an EditText's number with thousands separators after
 * every edit. The watcher strips existing commas, parses the digits as a long, and regroups them.
 * It then writes the result back and moves the cursor to the end.
 */
package ir.renvatro.zibasho.utils.format_helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class OnTextChangedListener {
    public OnTextChangedListener() {
    }

    public TextWatcher thousandsSeparatorWatcher(EditText editText) {
        return new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {

                // The listener is detached before setText, because otherwise writing the formatted
                // text would fire afterTextChanged again and loop forever.
                editText.removeTextChangedListener(this);
                try {
                    String originalString = s.toString();
                    Long longval;
                    // Old separators are stripped before parsing, so "1,2345" becomes 12345 and is
                    // regrouped as "12,345".
                    if (originalString.contains(",")) {
                        originalString = originalString.replaceAll(",", "");
                    }
                    // Empty text, non-digits or a value beyond the long range throw
                    // NumberFormatException, and the text is left as the user typed it.
                    longval = Long.parseLong(originalString);
                    // Locale.US fixes the separator to a comma, which is the same character the
                    // stripping step above looks for on the next edit.
                    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    formatter.applyPattern("#,###,###,###");
                    String formattedString = formatter.format(longval);
                    formattedString = FormatHelper.formatForDisplay(formattedString);
                    editText.setText(formattedString);
                    // Rewriting the text would otherwise reset the cursor, so it is placed at the
                    // end.
                    editText.setSelection(editText.getText().length());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                // Runs after the try/catch as well, so the watcher is re-attached even when
                // parsing failed.
                editText.addTextChangedListener(this);
            }
        };
    }
}
