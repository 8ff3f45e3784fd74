package ir.renvatro.zibasho.activities.detail_book;

import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.common.ViewBase;
import ir.renvatro.zibasho.model.ClientBookCancelReason;

import java.util.List;

/**
 * What DetailBookPresenter shows on the book detail screen.
 */
public interface IDetailBookView extends ViewBase {
    void showBookDetails(String bookCode, String bookDate, String bookTime, String providerFullName,
                         String serviceTitles, String totalPrice, String payPrice, String serviceDuration,
                         String bookAddress, int bookStatus, String note, String clientPhone);

    void setServicesAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter);

    void showCancelReasons(List<ClientBookCancelReason> cancelReasons);

    /**
     * Called once the server has cancelled the book.
     */
    void onCancelSuccess();
}
