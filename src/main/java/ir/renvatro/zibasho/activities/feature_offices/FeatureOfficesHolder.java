/*
 * Row view for one office. It shows the office's name, and a tap opens OfficeActivity for the
 * office id stored by the last bind call. The constructor binds the views and mirrors the arrow
 * image when the current language is Persian.
 */
package ir.renvatro.zibasho.activities.feature_offices;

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

public class FeatureOfficesHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.officeNameTextView)
    TextView officeNameTextView;
    /**
     * Overwritten on every bind, because a recycled holder is reused for different offices.
     */
    private int officeId;
    private Context context;
    FeatureOfficesHolder(View itemView, Context context) {
        super(itemView);
        this.context=context;
        ButterKnife.bind(this,itemView);
        // mirror the arrow for right-to-left layout
        if(DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            imageView.setScaleX(-1f);
    }

    public void bind(int officeId, String name) {
        this.officeId =officeId;
        officeNameTextView.setText(name);
    }

    @OnClick(R.id.officesConstraintLayout)
    public void onClick() {
        // Starts the activity from the context handed over by the adapter.
        context.startActivity(OfficeActivity.createIntent(context, officeId));
    }
}
