/*
 * View holder for a category header row. The constructor binds txtCategory from the inflated item
 * view, and setCategoryName writes a category name into it each time the row is bound.
 */
package ir.renvatro.zibasho.fragments.provider_services.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;

class CategoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_category)
    TextView txtCategory;

    CategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void setCategoryName(String name) {
        txtCategory.setText(name);
    }
}
