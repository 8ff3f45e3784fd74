/*
 * Shows one provider's name and picture in a list row and opens that provider's screen when the
 * row is tapped. The adapter creates it with the activity context and calls bind for each
 * position. bind records the provider id that the click handler later uses.
 */
package ir.renvatro.zibasho.activities.feature_providers;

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

public class FeatureProvidersHolder extends RecyclerView.ViewHolder {

    private Context context;
    /**
     * Set on every bind, so a click always opens the provider most recently bound to this row.
     */
    private int providerId;

    @BindView(R.id.providersNameTextView)
    TextView providersNameTextView;
    @BindView(R.id.profilePictureImageView)
    CircleImageView profilePictureImageView;
    @BindView(R.id.imageView)
    ImageView imageView;
    FeatureProvidersHolder(View v, Context context) {
        super(v);
        this.context = context;
        ButterKnife.bind(this, v);
        // When the stored language code equals Persian's code, the row's imageView is mirrored
        // horizontally.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            imageView.setScaleX(-1);
    }

    public void bind(String name, int providerId, String url) {
        this.providerId = providerId;
        // An empty URL skips the remote load and shows the placeholder avatar resource directly;
        // otherwise the same placeholder is passed to the URL load.
        if (url.length() > 0)
            LoadImageHelper.loadImageFit(context, profilePictureImageView, url, R.drawable.profilepicture_avatar);
        else
            LoadImageHelper.loadImageResource(context, profilePictureImageView, R.drawable.profilepicture_avatar, R.drawable.profilepicture_avatar);

        providersNameTextView.setText(name);
    }

    @OnClick(R.id.officeProvidersConstraintLayout)
    void officeProvidersConstraintLayout() {
        // The context is cast to Activity so that this list can be finished after the provider
        // screen is launched, so it must be the activity the adapter was created with; going back
        // from the provider screen does not return here.
        context.startActivity(ProviderActivity.newIntent(context, providerId));
        ((Activity) context).finish();
    }


}
