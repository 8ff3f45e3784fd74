/*
 * Row view for one service. bindService fills the title, a provider-office line and the prices,
 * and stores the service id. A tap on the row opens that service's detail screen with the stored
 * id. The constructor binds the layout and mirrors two images when the language is Persian.
 */
package ir.renvatro.zibasho.activities.feature_services;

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
import ir.renvatro.zibasho.activities.service_detail.ServiceDetailActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;

public class FeatureServicesHolder extends RecyclerView.ViewHolder {
    private Context context;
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
    /**
     * Set by bindService and read by the click handler; it stays 0 until the first bind.
     */
    private int serviceId;

    FeatureServicesHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            imageView.setScaleX(-1);
            imageView1.setScaleX(-1);
        }

    }

    public void bindService(int serviceID, String title, String provider, String office, String normalPrice
            , String discountedPrice, boolean hasDiscount) {
        this.serviceId = serviceID;
        serviceTilteTextView.setText(title);
        // The provider and office names are joined with a hyphen; for example, "A" and "B" give
        // "A-B".
        String providerAndOffice = provider + "-" + office;
        providerAndOfficeNameTextView.setText(providerAndOffice);
        normalPriceTextView.setText(normalPrice);
        // Without a discount, neither the discounted-price text nor the paint flags are touched.
        if (hasDiscount) {
            // The strike-through flag is OR-ed into the existing paint flags so that the other
            // flags stay set.
            normalPriceTextView.setPaintFlags(normalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountedPriceTextView.setText(discountedPrice);
        }
    }

    @OnClick(R.id.serviceListItemConstraintLayout)
    void serviceListItemConstraintLayout() {
        // Starts the detail screen from the context given to the constructor.
        context.startActivity(ServiceDetailActivity.createIntent(context, serviceId));
    }
}
