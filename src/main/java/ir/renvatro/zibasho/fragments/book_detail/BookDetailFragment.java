/*
 * Shows one booking's details. onCreateView inflates the layout and binds ten views through
 * ButterKnife, and a caller then fills them with showBookDetails. onDestroyView calls unbind,
 * which sets those view fields back to null, so showBookDetails works only between onCreateView
 * and onDestroyView.
 */
package ir.renvatro.zibasho.fragments.book_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.utils.LoadImageHelper;

public class BookDetailFragment extends Fragment {
    /**
     * Handle returned by ButterKnife.bind for the current view, kept so onDestroyView can release
     * its view references.
     */
    private Unbinder unbinder;

    @BindView(R.id.providerNameTextView)
    TextView providerNameTextView;

    @BindView(R.id.officeNameTextView)
    TextView officeNameTextView;

    @BindView(R.id.bookNumberTextView)
    TextView bookNumberTextView;

    @BindView(R.id.providerPictureImageView)
    ImageView providerPictureImageView;

    @BindView(R.id.totalDurationTextView)
    TextView totalDurationTextView;

    @BindView(R.id.dateTextView)
    TextView dateTextView;

    @BindView(R.id.totalPriceTextView)
    TextView totalPriceTextView;

    /**
     * The field name and the resource id are spelled differently; the id must stay as the layout
     * declares it.
     */
    @BindView(R.id.prompCodeTextView)
    TextView promoCodeTextView;

    @BindView(R.id.paymentTypeTextView)
    TextView paymentTypeTextView;

    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;

    /**
     * Each argument is shown exactly as given, with no formatting. providerPicture must be
     * non-null, since its length is read before anything else.
     */
    public void showBookDetails(String providerPicture,
                                String providerName,
                                String officeName,
                                String totalDuration,
                                String date,
                                String totalPrice,
                                String givenPromoCode,
                                String paymentType,
                                String description,
                                String bookNumber) {
        providerNameTextView.setText(providerName);

        officeNameTextView.setText(officeName);

        bookNumberTextView.setText(bookNumber);

        // An empty picture path skips the image request, so the image view keeps what the layout
        // or an earlier call put there.
        if (providerPicture.length() > 0) {
            LoadImageHelper.loadImage(getContext(),
                    providerPictureImageView,
                    providerPicture,
                    R.drawable.profilepicture_avatar);
        }

        totalPriceTextView.setText(totalPrice);

        dateTextView.setText(date);

        totalDurationTextView.setText(totalDuration);

        promoCodeTextView.setText(givenPromoCode);

        paymentTypeTextView.setText(paymentType);

        descriptionTextView.setText(description);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment keeps no views of the destroyed hierarchy. The
        // next onCreateView stores a fresh handle.
        unbinder.unbind();
    }
}
