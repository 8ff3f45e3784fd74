/*
 * Feeds every Languages enum constant, in declaration order, to the language list as one row each.
 * Each row gets a SelectLanguageHolder built from the row layout and the listener passed in, and
 * binding hands the holder that constant's name and code. No row is ever added or removed, since
 * the list is fixed when the adapter is made.
 */
package ir.renvatro.zibasho.activities.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.enums.Languages;

import java.util.Arrays;
import java.util.List;

public class SelectLanguageAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A fixed-size view over the enum constants, so the row count is fixed for the adapter's
     * lifetime.
     */
    private List<Languages> languages = Arrays.asList(Languages.values());
    private Context context;
    private SelectLanguageListener listener;

    SelectLanguageAdaptor(Context context, SelectLanguageListener selectLanguageListener) {
        this.context = context;
        this.listener = selectLanguageListener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectLanguageHolder selectLanguageHolder = (SelectLanguageHolder) holder;
        // Reads the holder's current adapter position, which matches position while the holder is
        // being bound.
        Languages lang = languages.get(holder.getAdapterPosition());
        selectLanguageHolder.bindLanguage(lang.getName(), lang.getCode());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_language_list_item, parent, false);
        // Every holder shares the same listener, so any row reports to the same host.
        return new SelectLanguageHolder(view, listener);
    }
}
