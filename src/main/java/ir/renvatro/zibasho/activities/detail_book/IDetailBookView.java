/*
 * Declares the calls that fill the book detail screen: the book's fields as strings plus a numeric
 * status, the adapter listing the booked services, the cancel reasons to choose from, and the
 * signal that a cancel went through.
 */
package ir.renvatro.zibasho.activities.detail_book;

import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.common.ViewBase;
import ir.renvatro.zibasho.model.ClientBookCancelReason;

import java.util.List;

/**
 * What DetailBookPresenter shows on the book detail screen.
 */
public interface IDetailBookView extends ViewBase {
    /**
     * Every value but bookStatus arrives as text.
     */
    void showBookDetails(String providerPicture, String providerName, String officeName, String totalDuration,
                         String bookTime, String totalPrice, String promoCode, String paymentType,
                         String clientNote, int bookStatus, String bookNumber, String providerPhone);

    void setServicesAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter);

    void showCancelReasons(List<ClientBookCancelReason> cancelReasons);

    /**
     * Called once the server has cancelled the book.
     */
    void onCancelSuccess();
}
