/*
 * One row of the campaign service list. It shows the service title, "provider-office" and the
 * prices, and on a tap it opens the provider screen for the provider id stored by the last
 * bindService call.
 */
package ir.renvatro.zibasho.activities.feature_campaign;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;

public class ChampionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.serviceTitleTextView)
    TextView serviceTilteTextView;

    @BindView(R.id.providerAndOfficeNameTextView)
    TextView providerAndOfficeNameTextView;

    @BindView(R.id.normalPriceTextView)
    TextView normalPriceTextView;

    @BindView(R.id.discountedPriceTextView)
    TextView discountedPriceTextView;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.imageView1)
    ImageView imageView1;

    private Context context;
    /**
     * Set by bindService and read on click, so a tap opens the provider that was last bound to
     * this row; it is 0 before any bind.
     */
    private int providerId;

    ChampionHolder(View v, Context context) {
        super(v);
        this.context = context;
        // The views must be bound before the mirroring below touches the image views.
        ButterKnife.bind(this, v);
        // Mirror the icons for the right-to-left language
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            imageView.setScaleX(-1);
            imageView1.setScaleX(-1);
        }
    }

    public void bindService(int proId, String sName, String pName, String oName,
                            String nPrice, String dPrice) {
        providerId = proId;

        serviceTilteTextView.setText(sName);

        // For example, pName "A" and oName "B" give "A-B".
        String providerAndOfficeName = pName + "-" + oName;
        providerAndOfficeNameTextView.setText(providerAndOfficeName);

        normalPriceTextView.setText(nPrice);
        // The normal price is struck through, and the discounted price shown, only when the
        // formatted discount is non-empty; otherwise both are cleared from the row's last use.
        if (dPrice.length() > 0) {
            // OR-ing in the flag keeps any other paint flags; the else branch uses AND with the
            // complement to clear only the strike flag. A null dPrice would throw here.
            normalPriceTextView.setPaintFlags(normalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountedPriceTextView.setText(dPrice);
        } else {
            normalPriceTextView.setPaintFlags(normalPriceTextView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            discountedPriceTextView.setText("");
        }
    }

    @OnClick(R.id.serviceListItemConstraintLayout)
    void serviceListItemConstraintLayout() {
        // Starts the provider screen from the context passed in when the holder was created.
        context.startActivity(ProviderActivity.newIntent(context, providerId));
    }

}
