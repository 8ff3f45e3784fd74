/*
 * Shows one language name in a list row and remembers its code. A tap first applies that code to
 * the row's context, then passes it to the listener when one was given. bindLanguage must have run
 * before the tap, or the code is still null.
 */
package ir.renvatro.zibasho.activities.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.utils.locale.LocaleHelper;

public class SelectLanguageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.languageTextView)
    TextView languageTextView;
    /**
     * Set by bindLanguage each time the row is reused for another language.
     */
    private String languageCode;
    private SelectLanguageListener listener;

    SelectLanguageHolder(@NonNull View itemView, SelectLanguageListener selectLanguageListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = selectLanguageListener;
    }

    public void bindLanguage(String languageString, String languageCodeString) {
        languageTextView.setText(languageString);
        languageCode = languageCodeString;
    }

    /**
     * The click reaches this method through the row's binding, which attaches the click listener
     * to the text view.
     */
    @OnClick(R.id.languageTextView)
    void languageTextView() {
        LocaleHelper.setLocale(itemView.getContext(), languageCode);
        if (listener != null)
            listener.onLanguageSelected(languageCode);
    }
}
