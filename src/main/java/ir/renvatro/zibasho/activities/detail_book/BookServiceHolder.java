/*
 * Fills one booked-service row with its title, normal price and duration. When a provider or app
 * discount exists, the row also strikes through the normal price and shows the discounted price.
 * The constructor binds the views and mirrors imageView1 for Persian. bind stores the service and
 * then sets each text, clearing the strike and hiding the discount when there is none.
 */
package ir.renvatro.zibasho.activities.detail_book;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.model.BookService;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

public class BookServiceHolder extends RecyclerView.ViewHolder {
    private Context context;

    @BindView(R.id.serviceTitleTextView)
    TextView serviceTitleTextView;

    @BindView(R.id.normalPriceTextview)
    TextView normalPriceTextview;

    @BindView(R.id.discountedPriceTextView)
    TextView discountedPriceTextView;

    @BindView(R.id.serviceDurationTextview)
    TextView serviceDurationTextview;

    @BindView(R.id.imageView1)
    ImageView imageView1;

    private BookService bookService;

    BookServiceHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
        // A scaleX of -1 flips the image horizontally, but only when the stored language code
        // equals Persian's code.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            imageView1.setScaleX(-1);
        }
    }

    private void strikeNormalPrice() {
        // The OR adds the strike-through flag and keeps the other paint flags already set on the
        // view.
        normalPriceTextview.setPaintFlags(normalPriceTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void showDiscount(double discountedPrice) {
        strikeNormalPrice();
        showDiscountedPrice(discountedPrice);
    }

    private void showDiscountedPrice(double discountedPrice) {
        discountedPriceTextView.setVisibility(View.VISIBLE);
        // The view is made visible before it is filled, because the no-discount branch of bind
        // hides it.
        discountedPriceTextView.setText(GetPriceByFormat.formatPrice(context, discountedPrice));
    }

    private void showNormalPrice() {
        // Reads the normal price from the nested service of the stored bookService, so bind must
        // set that field first.
        normalPriceTextview.setText(GetPriceByFormat.formatPrice(context, bookService.getService().getNormalPrice()));
    }

    /**
     * bind service to view elements
     *
     * @param service - service to bind view
     */
    public void bind(BookService service) {
        // Stored first because showNormalPrice reads this field instead of taking a parameter.
        this.bookService = service;

        serviceTitleTextView.setText(service.getService().getTitle());

        showNormalPrice();

        // Zero or negative discounts count as none. Example: a normal price of 100000, a provider
        // discount of 10000 and an app discount of 5000 show 85000.
        if (service.getProviderDiscountPrice() > 0 || service.getAppDiscountPrice() > 0)
            showDiscount(service.getNormalPrice() - service.getProviderDiscountPrice() - service.getAppDiscountPrice());
        else {
            // A recycled row may still show the last service's discount.
            normalPriceTextview.setPaintFlags(normalPriceTextview.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            discountedPriceTextView.setVisibility(View.GONE);
        }

        String serviceTime = service.getService().getDurationMinute() + " " + context.getResources().getString(R.string.minute);

        serviceDurationTextview.setText(serviceTime);
    }
}
