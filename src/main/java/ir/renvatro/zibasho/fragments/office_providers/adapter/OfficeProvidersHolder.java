/*
 * Shows one provider row and opens that provider's screen when the row is tapped. bind stores the
 * provider id and loads the name and picture, and the click handler reads that stored id, so a tap
 * targets the most recently bound provider. Views are wired by ButterKnife in the constructor,
 * which also mirrors imageView horizontally when the current language is Persian.
 */
package ir.renvatro.zibasho.fragments.office_providers.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.utils.LoadImageHelper;

class OfficeProvidersHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.providersNameTextView)
    TextView providersNameTextView;
    @BindView(R.id.profilePictureImageView)
    CircleImageView profilePictureImageView;
    @BindView(R.id.imageView)
    ImageView imageView;
    private Context context;
    /**
     * Set by bind and 0 until the first bind.
     */
    private int providerId;

    OfficeProvidersHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);

        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())){
            imageView.setScaleX(-1f);
        }
    }

    @OnClick(R.id.officeProvidersConstraintLayout)
    void officeProvidersConstraintLayout(){
        // The context must be an Activity: it is cast to close the current screen right after
        // ProviderActivity is launched.
        context.startActivity(ProviderActivity.newIntent(context, providerId));
        ((Activity)context).finish();
    }

    void bind(String providerName, int providerId, String picUrl){
        this.providerId = providerId;
        // picUrl must be non-null; an empty string shows the bundled avatar instead of loading a
        // remote image.
        if (picUrl.length()>0) {
            LoadImageHelper.loadImageFit(context, profilePictureImageView, picUrl, R.drawable.profilepicture_avatar);
        }
        else {
            LoadImageHelper.loadImageResource(context, profilePictureImageView,
                            R.drawable.profilepicture_avatar,
                            R.drawable.profilepicture_avatar);
        }
        providersNameTextView.setText(providerName);
    }
}
