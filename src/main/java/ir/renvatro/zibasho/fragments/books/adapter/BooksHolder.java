/*
 * Shows one booking row and opens its detail screen when tapped. ButterKnife fills the view fields
 * in the constructor. bindBook stores the Book and writes the time, day, service name and provider
 * and office text. The click handler reads that stored Book, so bindBook must have run before a
 * tap. After starting the detail activity, the holder asks the listener to finish the current one.
 */
package ir.renvatro.zibasho.fragments.books.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.detail_book.DetailBookActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.fragments.books.FinishActivityListenter;
import ir.renvatro.zibasho.model.Book;
import ir.renvatro.zibasho.model.BookService;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;

class BooksHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.serviceNameTextView)
    TextView serviceNameTextView;
    @BindView(R.id.dateAndTimeBookTextView)
    TextView dateAndTimeBookTextView;
    @BindView(R.id.providerAndOfficeNameTextView)
    TextView providerAndOfficeNameTextView;
    @BindView(R.id.imageView)
    ImageView imageView;
    private Context context;
    private Book book;
    private FinishActivityListenter listener;

    BooksHolder(Context context, View itemView, FinishActivityListenter listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);

        // When the current language code equals the Persian code, the image is mirrored
        // horizontally with scaleX -1. This check runs once per holder, so a language change only
        // shows in newly created holders.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            imageView.setScaleX(-1);
    }

    @OnClick(R.id.bookListRowConstraintLayout)
    void btnGoDetailList() {
        // Uses whichever Book bindBook stored last; the detail screen receives only its id.
        context.startActivity(DetailBookActivity.createIntent(context, book.getBookID()));
        // Finishing is requested after startActivity, so the detail screen has already been
        // launched.
        listener.finishActivity();
    }

    void bindBook(Book book) {
        this.book = book;
        // The time and the formatted day name come from the same provider calendar event and are
        // joined by a blank line ("\n\n"), giving a two-part label with the time above the day
        // name.
        final String dateAndTime = book.getTime(book.getProviderCalendarEvent().getStartDayMinute()) + "\n\n" + GetDateByFormatLocale.formatDayName(book.getProviderCalendarEvent().getEventDate());

        dateAndTimeBookTextView.setText(dateAndTime);
        final String serviceName = BookService.servicesName(book.getBookService());
        serviceNameTextView.setText(serviceName);
        // Built as "provider full name, office name", with a comma and a space between the two.
        final String providerAndOfficeName = book.getProvider().getFullName(context) + ", " + book.getOffice().getName();
        providerAndOfficeNameTextView.setText(providerAndOfficeName);
    }

}
