/*
 * Shows one favorite office and handles its two tap targets. bindOffice records the office id and
 * writes the name. Tapping the row opens OfficeActivity for that id and finishes the hosting
 * activity. Tapping the delete icon passes the same id to the listener.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_offices;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;

public class FavoriteOfficeListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.officeNameTextView)
    TextView officeNameTextView;
    @BindView(R.id.backgroundImageView)
    ImageView backgroundImageView;

    private DeleteFovoriteOfficeListener listener;
    private Context context;
    private int officeId;

    FavoriteOfficeListHolder(View itemView, Context context, DeleteFovoriteOfficeListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);

        // Mirrors the background image when the language is Persian; the check runs once, at
        // creation.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            backgroundImageView.setScaleX(-1);
    }

    public void bindOffice(int officeId, String officeName) {
        // The id is kept so that both click handlers act on the office this row currently shows.
        this.officeId = officeId;
        officeNameTextView.setText(officeName);
    }

    @OnClick(R.id.favoriteListItemConstraintLayout)
    public void favoriteListItemConstraintLayout() {
        // The Context is later cast to Activity to finish it, so the holder must be given an
        // Activity context.
        context.startActivity(OfficeActivity.createIntent(context, officeId));
        ((Activity) context).finish();
    }

    @OnClick(R.id.deleteFavoriteImageView)
    public void deleteFavoriteImageView() {
        // The holder only reports the id; deletion and confirmation are left to the listener.
        listener.deleteOffice(officeId);
    }
}
