/*
 * Renders one basket service row: title, duration, normal price and, when a discount applies, a
 * struck-through normal price beside the discounted one. bind stores the service and the flag and
 * draws everything. onSlotSelected, reached through the adapter, stores the slot and reruns only
 * the price logic. The slot is kept across rebinding, so a reused holder prices its new service
 * with the last slot it was given. updatePrices reads service, so it relies on bind having run
 * first.
 */
package ir.renvatro.zibasho.activities.basket.basket_services;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.basket.basket_provider_calendar.SelectProviderCalendarSlotListener;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.model.ProviderCalendarSlot;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

public class BasketServiceHolder extends RecyclerView.ViewHolder implements SelectProviderCalendarSlotListener {

    private Context context;
    private Service service;
    private ProviderCalendarSlot slot;
    private boolean skipSlotDiscount;

    @BindView(R.id.serviceTitleTextView)
    TextView serviceTilteTextView;
    @BindView(R.id.normalPriceTextview)
    TextView normalPriceTextview;
    @BindView(R.id.discountedPriceTextView)
    TextView discountedPriceTextView;
    @BindView(R.id.serviceDurationTextview)
    TextView serviceDurationTextview;
    @BindView(R.id.imageView1)
    ImageView imageView1;

    BasketServiceHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        // Mirrors the image horizontally when the stored language code equals the Persian code.
        if(DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            imageView1.setScaleX(-1);
        }
    }

    private void strikeNormalPrice() {
        // OR-ing keeps any other paint flags already set on the text view.
        normalPriceTextview.setPaintFlags(normalPriceTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * A campaign price always wins and ignores skipSlotDiscount and the slot. A slot discount
     * needs the flag off, a chosen slot and getIsInDiscount. If the slot is discounted but both
     * prices are equal, only the normal price shows.
     */
    private void updatePrices() {
        if (service.getIsInCampaign()) {
            strikeNormalPrice();
            double discountedPrice = Service.getCampaignDiscountedPrice(service);
            showDiscountedPrice(discountedPrice);
            return;
        }

        if (!skipSlotDiscount && slot != null && slot.getIsInDiscount()) {
            // Exact double comparison. With a discounted price of 80000 and a normal price of
            // 100000, the normal price is struck and 80000 is shown. With 100000 against 100000,
            // only the normal price stays.
            if (service.getDiscountedPrice() != service.getNormalPrice()) {
                strikeNormalPrice();
                showDiscountedPrice(service.getDiscountedPrice());
            } else {
                // Strike and visibility are reset on every path because a reused holder may still
                // carry the previous row's discount styling.
                clearStrikeThrough();
                hideDiscountedPrice();
            }
        } else {
            clearStrikeThrough();
            hideDiscountedPrice();
        }
    }

    private void hideDiscountedPrice() {
        discountedPriceTextView.setVisibility(View.GONE);
    }

    private void clearStrikeThrough() {
        // Masks out only the strike-through bit, leaving the other paint flags untouched.
        normalPriceTextview.setPaintFlags(normalPriceTextview.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    private void showDiscountedPrice(double price) {
        discountedPriceTextView.setVisibility(View.VISIBLE);
        discountedPriceTextView.setText(GetPriceByFormat.formatPrice(context, price));
    }

    private void showNormalPrice() {
        normalPriceTextview.setText(GetPriceByFormat.formatPrice(context, service.getNormalPrice()));
    }

    @Override
    public void onSlotSelected(ProviderCalendarSlot slot) {
        this.slot = slot;
        updatePrices();
    }

    public void bind(Service service, boolean skipSlotDiscount) {
        // The service must be assigned before showNormalPrice and updatePrices, since both read
        // it.
        this.service = service;
        this.skipSlotDiscount = skipSlotDiscount;
        serviceTilteTextView.setText(service.getTitle());
        showNormalPrice();
        updatePrices();
        // With 45 minutes this shows "45 " followed by the localized minute string.
        String duration = String.valueOf(service.getDurationMinute()) + " " + context.getResources().getString(R.string.minute);
        serviceDurationTextview.setText(duration);
    }
}
