/*
 * Shows one service row with a title, duration, normal and campaign prices, a basket toggle icon,
 * a favorite icon and an info button. bind copies the service, its position and its favorite flag
 * into fields that the click handlers read later, so every tap acts on the most recently bound
 * service. Basket and favorite taps are forwarded to the listeners passed in. The basket icon
 * follows the model's selected flag, so it changes only when the adapter rebinds the row.
 */
package ir.renvatro.zibasho.fragments.provider_services.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.service_detail.ServiceDetailActivity;
import ir.renvatro.zibasho.fragments.provider_services.IListenToSelectService;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.utils.LoginHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

class ServiceHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.serviceTitleTextView)
    TextView serviceTitleTextView;
    @BindView(R.id.durationServiceTextView)
    TextView durationServiceTextView;
    @BindView(R.id.serviceNormalPriceTextView)
    TextView serviceNormalPriceTextView;
    @BindView(R.id.serviceDiscountedPriceTextView)
    TextView serviceDiscountedPriceTextView;
    @BindView(R.id.addToBasket)
    AppCompatImageView addToBasket;
    @BindView(R.id.favoriteServiceImageView)
    AppCompatImageView favoriteServiceImageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private int serviceId;
    private int position;
    private boolean favorite;
    private Context context;

    private IListenToSelectService listener;
    private FavoriteServiceListener favoriteListener;

    private Service service;
    private boolean inBasket = false;

    ServiceHolder(View itemView,
                  Context context,
                  IListenToSelectService listener,
                  FavoriteServiceListener favoriteListener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.favoriteListener = favoriteListener;
        ButterKnife.bind(this, itemView);
        // Login is checked only when the holder is created. INVISIBLE keeps the icon's space, so
        // the row layout does not shift.
        if (!LoginHelper.isLoggedIn(context)) {
            favoriteServiceImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void strikeNormalPrice() {
        // The OR adds the strike flag and keeps any other paint flags already set.
        serviceNormalPriceTextView.setPaintFlags(serviceNormalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void clearStrikeNormalPrice() {
        // The AND with the complement removes only the strike flag. This is needed because a
        // recycled holder may still carry the strike from a campaign row.
        serviceNormalPriceTextView.setPaintFlags(serviceNormalPriceTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    void bind(Service service,
              int position,
              boolean isFavorite) {
        this.service = service;
        this.position = position;
        this.favorite = isFavorite;
        serviceId = service.getServiceID();
        // For example, a duration of 45 gives "45 " followed by the localized minute word.
        String servicesDurationTime = service.getDurationMinute() + " " + context.getResources().getString(R.string.minute);

        durationServiceTextView.setText(servicesDurationTime);
        serviceNormalPriceTextView.setText(GetPriceByFormat.formatPrice(context, service.getNormalPrice()));

        // This runs after this.service is assigned, because isServiceSelected reads that field to
        // pick the icon.
        updateBasketIcon();

        if (service.getCampaign() != null) {
            // The campaign suffix is appended straight to the title, with no separator added here.
            String in_campaign = service.getTitle() + context.getResources().getString(R.string.inCampaign);
            serviceTitleTextView.setText(in_campaign);
            strikeNormalPrice();
            double discountedPrice = Service.getCampaignDiscountedPrice(service);

            serviceDiscountedPriceTextView.setText(GetPriceByFormat.formatPrice(context, discountedPrice));

        } else {
            serviceTitleTextView.setText(service.getTitle());
            // Clearing the text and the strike here undoes anything a recycled campaign row left
            // behind.
            serviceDiscountedPriceTextView.setText("");
            clearStrikeNormalPrice();
        }

        // This is set on every bind and replaces the previous listener on the reused view.
        addToBasket.setOnClickListener(this::onAddButtonClick);
        if (service.isFavorite()) {
            favoriteServiceImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            favoriteServiceImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border));
        }

    }

    private void onAddButtonClick(View view) {
        // inBasket, not the model, picks the path, so the choice reflects the last icon shown or
        // the last add request.
        if (!inBasket) requestAddToBasket();
        else requestRemoveFromBasket();
    }

    private void updateBasketIcon() {
        if (isServiceSelected()) showDoneIcon();
        else showAddIcon();
    }

    private void showDoneIcon() {
        // Sets the flag so the next tap takes the remove path.
        inBasket = true;
        addToBasket.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_done_));
    }

    private void showAddIcon() {
        inBasket = false;
        addToBasket.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_circle_));
    }

    private boolean isServiceSelected() {
        return (service != null) && service.isSelected();
    }

    private void requestAddToBasket() {
        // The flag is set before the listener call, so a second tap before the next rebind takes
        // the remove path.
        inBasket = true;
        listener.onServiceSelected(service, position);
    }

    private void requestRemoveFromBasket() {
        listener.onServiceDeselected(service, position);
    }

    @OnClick(R.id.favoriteServiceImageView)
    void favoriteServiceImageView() {
        // favorite is the value passed to bind; it is not read again from the service.
        if (!favorite) {
            favoriteListener.addFavorite(serviceId, position, progressBar, favoriteServiceImageView);
        } else {
            favoriteListener.removeFavorite(serviceId, position, progressBar, favoriteServiceImageView);
        }
    }

    @OnClick(R.id.serviceInfoImageView)
    void serviceInfoImageView() {
        // serviceId is the one stored by the most recent bind.
        context.startActivity(ServiceDetailActivity.createIntent(context, serviceId));
    }
}
