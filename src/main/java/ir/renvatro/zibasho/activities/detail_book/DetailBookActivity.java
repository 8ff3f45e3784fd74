/*
 * Shows one booking in two tabs, details and services, and lets the client call the provider or
 * cancel the booking with a chosen reason. onCreate reads the book id, creates the presenter, asks
 * it for cancel reasons and builds the pager; the book itself is requested after the pager posts.
 * The presenter answers through the IDetailBookView methods. Cancelling hides the details behind a
 * reason layer, blurs them under a confirmation dialog, and on accept passes the checked reason's
 * id and the typed description to the presenter. Back closes the cancel layer if it is open;
 * otherwise it returns to the books list.
 */
package ir.renvatro.zibasho.activities.detail_book;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.books.BooksActivity;
import ir.renvatro.zibasho.activities.provider.MyViewPagerAdapter;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.enums.BookStatus;
import ir.renvatro.zibasho.fragments.book_detail.BookDetailFragment;
import ir.renvatro.zibasho.fragments.book_detail.BookServiceFragment;
import ir.renvatro.zibasho.model.ClientBookCancelReason;
import ir.renvatro.zibasho.utils.CallHelper;
import ir.renvatro.zibasho.utils.MultiLanguageJsonParser;
import ir.renvatro.zibasho.view.CustomAlertDialog;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

public class DetailBookActivity extends ToolbarActivityBase<DetailBookPresenter>
        implements IDetailBookView, CustomAlertDialog.ListenToDialogButtonClick {

    /**
     * Assigned in showCancelReasons and read by cancelBookButton to find the checked reason.
     */
    private RadioGroup reasonRadioGroup;
    /**
     * Set in cancelBookButton just before the dialog opens, then read in onDialogAccept.
     */
    private AppCompatRadioButton selectedReasonButton;
    private MyViewPagerAdapter pagerAdapter;
    /**
     * Stays 0 when the intent has no extras.
     */
    private int bookId;
    /**
     * Null until showBookDetails supplies it. callImageView dials whatever it holds.
     */
    private String providerPhone;

    /**
     * Both fragments are created along with the activity. setServicesAdapter reaches straight into
     * serviceFragment's recyclerView.
     */
    private BookServiceFragment serviceFragment = new BookServiceFragment();
    private BookDetailFragment detailFragment = new BookDetailFragment();


    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.detailBookTablayout)
    TabLayout tabLayout;

    @BindView(R.id.detailBookViewpager)
    ViewPager viewPager;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.detailBookConstraintLayout)
    ConstraintLayout detailBookConstraintLayout;

    @BindView(R.id.cancelBooksConstraintLayout)
    ConstraintLayout cancelBooksConstraintLayout;

    @BindView(R.id.showCancelBookLayerButton)
    Button showCancelBookLayerButton;

    @BindView(R.id.cancelBookButton)
    Button cancelBookButton;

    @BindView(R.id.clientCancelReasonDescriptiontextView)
    EditText clientCancelReasonDescriptiontextView;

    @BindView(R.id.callImageView)
    ImageView callImageView;

    /**
     * Each fragment gets an empty Bundle as its arguments before it is added to the pager.
     */
    private void addTab(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        pagerAdapter.addFragment(fragment, title);
    }

    private void showCancelDialog() {
        String message = getResources().getString(R.string.alarmCancelBook);
        String title = getResources().getString(R.string.alarm);
        String positive = getResources().getString(R.string.yes);
        String negative = getResources().getString(R.string.no);
        CustomAlertDialog dialog = new CustomAlertDialog(this, this, message, title, positive, negative);
        dialog.show();
    }

    private void addCustomTab(int position, String tabText) {
        // The root is null because the inflated text view becomes the tab's custom view and is not
        // attached to a parent.
        @SuppressLint("InflateParams") TextView customTabLayout = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_books, null);
        customTabLayout.setText(tabText);
        // requireNonNull throws if no tab exists at this position. Positions 0 and 1 exist because
        // setupWithViewPager created one tab per page, and there are two pages.
        Objects.requireNonNull(tabLayout.getTabAt(position)).setCustomView(customTabLayout);
    }

    private void setupTabs() {
        // Custom tab views are set after setupWithViewPager, which creates the tabs they replace.
        addCustomTab(0, getResources().getString(R.string.detail));
        addCustomTab(1, getResources().getString(R.string.services));

        // The book is requested only after the pager has laid out its pages, whose views show it.
        presenter.onAttach();
        viewPager.post(() -> presenter.loadBook(bookId));
    }

    private void setupViewPager() {
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        addTab(detailFragment, getResources().getString(R.string.detail));
        addTab(serviceFragment, getResources().getString(R.string.services));

        viewPager.setAdapter(pagerAdapter);
        // With two pages, this keeps both fragments alive while the other tab is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);

        setupTabs();
    }

    private void showCancelLayer() {
        // Hiding detailBookConstraintLayout also tells onBackPressed that the cancel layer is
        // open.
        detailBookConstraintLayout.setVisibility(View.GONE);
        showCancelBookLayerButton.setVisibility(View.GONE);
        callImageView.setVisibility(View.GONE);

        cancelBooksConstraintLayout.setVisibility(View.VISIBLE);
        cancelBookButton.setVisibility(View.VISIBLE);
    }

    private void hideCancelLayer() {
        // Restores the title that showCancelBookLayerButton changed before showing the layer.
        titleTextView.setText(getResources().getString(R.string.bookDetail));
        detailBookConstraintLayout.setVisibility(View.VISIBLE);
        showCancelBookLayerButton.setVisibility(View.VISIBLE);
        callImageView.setVisibility(View.VISIBLE);

        cancelBooksConstraintLayout.setVisibility(View.GONE);
        cancelBookButton.setVisibility(View.GONE);
    }

    /**
     * create intent from another activity to start this activity
     *
     * @param context - start context to start this activity
     * @param bookId  - book id to show details
     * @return - created intent
     */
    public static Intent createIntent(Context context, int bookId) {
        Intent intent = new Intent(context, DetailBookActivity.class);
        // The key "bookID" must match the one onCreate reads.
        intent.putExtra("bookID", bookId);
        return intent;
    }

    @Override
    public void onDialogCancel() {
        // Removes the blur that cancelBookButton put on the details.
        Blurry.delete(detailBookConstraintLayout);
    }

    @Override
    public void showBookDetails(String providerPicture, String providerName, String officeName, String
            totalDuration, String bookTime, String totalPrice, String promoCode, String
                                        paymentType, String clientNote, int bookStatus, String bookNumber, String providerPhone) {
        this.providerPhone = providerPhone;
        // The cancel button is made visible only for Active bookings. For other statuses its
        // visibility is left unchanged.
        if (bookStatus == BookStatus.Active.getValue())
            showCancelBookLayerButton.setVisibility(View.VISIBLE);

        detailFragment.showBookDetails(providerPicture, providerName, officeName, totalDuration, bookTime, totalPrice, promoCode, paymentType, clientNote, bookNumber);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void showCancelReasons(List<ClientBookCancelReason> cancelReasons) {
        //noinspection deprecation
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}};
        int[] colors = new int[]{getResources().getColor(R.color.secondTextColor)};
        ColorStateList tintList = new ColorStateList(states, colors);

        AppCompatRadioButton[] rb = new AppCompatRadioButton[cancelReasons.size()];
        reasonRadioGroup = findViewById(R.id.cancelReasonRadioGroup);
        for (int i = 0; i < cancelReasons.size(); i++) {
            rb[i] = new AppCompatRadioButton(this);
            rb[i].setText(MultiLanguageJsonParser.getLocalizedText(cancelReasons.get(i).getTitleMultiLanguage()));
            rb[i].setTextColor(getResources().getColor(R.color.secondTextColor));
            rb[i].setPadding(10, 10, 10, 10);
            rb[i].setTextSize(16);
            // The button's id is the reason id. The group's checked id is therefore the reason id,
            // which onDialogAccept later sends.
            rb[i].setId(cancelReasons.get(i).getClientBookCancelReasonID());

            // The font is read from the asset path in the defaultFontPath string resource, once
            // per button.
            Typeface tf = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.defaultFontPath));
            rb[i].setTypeface(tf);

            rb[i].setSupportButtonTintList(tintList);
            reasonRadioGroup.addView(rb[i]);
        }
    }

    @Override
    public void setProgressVisible(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setServicesAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // Requires the recyclerView field of serviceFragment to be set by the time the presenter
        // calls this.
        serviceFragment.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.callImageView)
    public void callImageView() {
        CallHelper.callNumber(this, providerPhone);
    }

    @OnClick(R.id.cancelBookButton)
    public void cancelBookButton() {

        // When nothing is checked the id is -1. The branch below then stops before the dialog, so
        // this lookup's result is not used.
        selectedReasonButton = findViewById(reasonRadioGroup.getCheckedRadioButtonId());

        if (reasonRadioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectCancelReason), Toast.LENGTH_LONG).show();
        } else {
            // Blurs the details behind the confirm dialog. onDialogCancel and onDialogAccept remove
            // the blur.
            Blurry.with(this)
                    .radius(25)
                    .sampling(2)
                    .async()
                    .animate(500)
                    .onto(detailBookConstraintLayout);
            showCancelDialog();
        }
    }

    @Override
    public void onCancelSuccess() {
        // Cancel succeeded: the books list is opened and this screen finishes.
        Toast.makeText(this, R.string.successCancelBook, Toast.LENGTH_SHORT).show();
        startActivity(BooksActivity.createIntent(getApplication()));
        finish();
    }

    @OnClick(R.id.showCancelBookLayerButton)
    public void showCancelBookLayerButton() {
        // The title changes here, and hideCancelLayer restores it.
        titleTextView.setText(getResources().getString(R.string.cancelBook));
        showCancelLayer();
    }

    @Override
    public void onBackPressed() {
        // A hidden detail layout means the cancel layer is open. Back then closes only the layer.
        if (detailBookConstraintLayout.getVisibility() == View.GONE) {
            hideCancelLayer();
        } else {
            startActivity(BooksActivity.createIntent(this));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_book);
        ButterKnife.bind(this);

        setupToolbar(HOME_BACK);

        // get book id from extras
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 if the bundle has no "bookID".
            bookId = bundle.getInt("bookID");
        }

        // The presenter must exist before setupViewPager, because setupTabs calls
        // presenter.onAttach and posts loadBook.
        presenter = new DetailBookPresenter(this, this);
        presenter.loadCancelReasons();
        setupViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow runs the same back logic, then still falls through to the
        // superclass.
        if (id == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDialogAccept() {
        // selectedReasonButton was set in cancelBookButton before the dialog opened. Its id is the
        // reason id. The blur goes as on cancel, so a failed cancel leaves the details readable.
        Blurry.delete(detailBookConstraintLayout);
        presenter.cancelBook(selectedReasonButton.getId(), clientCancelReasonDescriptiontextView.getText().toString());
    }
}
