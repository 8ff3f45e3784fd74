/*
 * Runs a two-step booking screen for the CreateBook passed in the intent. Step one collects a
 * description, a cash or wallet payment choice and an optional promo code; step two shows a
 * read-only summary and the create button. The activity holds the chosen payment, the current
 * price and the promo state in fields, and hands requests to CreateBookPresenter, which is built
 * with this activity as its view. Both dialog types report back through shared callbacks, so
 * pendingAction is set before each dialog is shown and decides what accept and cancel do.
 */
package ir.renvatro.zibasho.activities.create_book;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.books.BooksActivity;
import ir.renvatro.zibasho.activities.wallet_balance.WalletBalanceActivity;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.BookPaymentType;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.model.CreateBook;
import ir.renvatro.zibasho.utils.KeyboardUtils;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;
import ir.renvatro.zibasho.view.CustomAlertDialog;
import ir.renvatro.zibasho.view.CustomConfirmDialog;

public class CreateBookActivity extends ToolbarActivityBase<CreateBookPresenter> implements ICreateBookView,
    CustomAlertDialog.ListenToDialogButtonClick, CustomConfirmDialog.ListenToConfirmButtonClick {

  // What the accept button of the currently shown dialog should do
  private final int ACTION_CONFIRM = 1;
  private final int ACTION_WALLET = 2;
  /**
   * Filled by CreateBookActivity_ViewBinding when ButterKnife.bind runs in onCreate; these are
   * null before that call and after unbind.
   */
  @BindView(R.id.createBookButton) Button createBookButton;
  @BindView(R.id.dateTextView) TextView dateTextView;
  @BindView(R.id.descriptinEditText) EditText descriptinEditText;
  @BindView(R.id.discountedPriceTextView) TextView discountedPriceTextView;
  @BindView(R.id.firstStepCreateBookConstraintLayout) ConstraintLayout firstStepCreateBookConstraintLayout;
  @BindView(R.id.nextStepButton) Button nextStepButton;
  @BindView(R.id.paymentTypeCashButton) Button paymentTypeCashButton;
  @BindView(R.id.paymentTypeWalletButton) Button paymentTypeWalletButton;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.promoCodeButton) Button promoCodeButton;
  @BindView(R.id.promoCodeCancelImageView) ImageView promoCodeCancelImageView;
  @BindView(R.id.promoCodeConstraintLayout) ConstraintLayout promoCodeConstraintLayout;
  @BindView(R.id.promoCodeEditText) EditText promoCodeEditText;
  @BindView(R.id.promoCodeOKImageView) ImageView promoCodeOKImageView;
  @BindView(R.id.promoCodeTXT) TextView promoCodeTXT;
  @BindView(R.id.promoCodeTextView) TextView promoCodeTextView;
  @BindView(R.id.resultDescriptionTextView) TextView resultDescriptionTextView;
  @BindView(R.id.resultPaymentTypeTextView) TextView resultPaymentTypeTextView;
  @BindView(R.id.resultPrompCodeConstraintLayout) ConstraintLayout resultPrompCodeConstraintLayout;
  @BindView(R.id.resultPrompCodeTextView) TextView resultPrompCodeTextView;
  @BindView(R.id.secondStepCreateBookConstraintLayout) ConstraintLayout secondStepCreateBookConstraintLayout;
  @BindView(R.id.totalDurationTextView) TextView totalDurationTextView;
  @BindView(R.id.totalPriceTextView) TextView totalPriceTextView;
  @BindView(R.id.useAnotherDiscountConstraintLayout) ConstraintLayout useAnotherDiscountConstraintLayout;

  /**
   * Formatted promo price from showPromoCode; on step two it also replaces the text of
   * totalPriceTextView.
   */
  private String discountedPriceText;
  private CreateBook createBook;
  private boolean cashPaymentSelected;
  private String description;
  /**
   * Always set together with paymentTypeLabel: the value is sent to presenter.createBook, and the
   * label is shown in the summary and compared in nextStepButton to detect wallet payment.
   */
  private int paymentTypeValue;
  private String paymentTypeLabel;
  private boolean promoCodeApplied;
  private String promoCodeText;
  /**
   * Starts at 0, which matches neither action, so onDialogAccept does nothing for it and
   * onDialogCancel only reruns nextStepButton.
   */
  private int pendingAction;
  private boolean walletPaymentSelected;
  /**
   * Price compared with the wallet balance; set by showBookInfo, replaced by showPromoCode and
   * restored by resetPromoCode.
   */
  private double totalPrice;


  /**
   * OR adds the strike bit and keeps every other paint flag already on the view.
   */
  private void strikeThroughTotalPrice() {
    totalPriceTextView.setPaintFlags(totalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

  }

  /**
   * Restores totalPrice to the book's discounted price, so the balance check no longer uses the
   * promo price. Only the strike and the discounted line are cleared; the text of
   * totalPriceTextView is left as it is.
   */
  private void resetPromoCode() {
    presenter.promoCodeId = null;
    promoCodeApplied = false;
    totalPrice = createBook.getDiscountedPrice();
    clearTotalPriceStrike();
    discountedPriceTextView.setText("");
    promoCodeTextView.setVisibility(View.GONE);
    promoCodeCancelImageView.setVisibility(View.GONE);
    promoCodeOKImageView.setVisibility(View.GONE);
    promoCodeEditText.setVisibility(View.VISIBLE);
    promoCodeButton.setVisibility(View.VISIBLE);
  }

  /**
   * The cancel icon is visible only after showPromoCode and before step two, so a promo can be
   * dropped only in that window.
   */
  @OnClick(R.id.promoCodeCancelImageView) public void promoCodeCancelImageView() {
    resetPromoCode();
  }

  private void selectCashPaymentType() {
    cashPaymentSelected = true;
    walletPaymentSelected = false;
    // In Persian the drawables are swapped between the two buttons: the cash button gets the
    // wallet-selected background and the wallet button gets the cash-deselected one.
    // selectWalletPaymentType and onCreate use the same swap.
    if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
      paymentTypeCashButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_wallet_selected));
      paymentTypeWalletButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_cash_deselected));
    } else {
      paymentTypeCashButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_cash_selected));
      paymentTypeWalletButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_wallet_deselected));
    }
    // The label is resolved from the same resource that nextStepButton compares against.
    paymentTypeValue = BookPaymentType.Cash.getValue();
    paymentTypeLabel = getResources().getString(BookPaymentType.Cash.getTitleResId());
  }

  /**
   * Accepting this dialog arrives in onConfirm.
   */
  private void showConfirmReserveDialog() {
    new CustomConfirmDialog(this, this, getResources().getString(R.string.confirmReserve)).show();
  }

  /**
   * Accept and cancel arrive in onDialogAccept and onDialogCancel; both branch on pendingAction,
   * which must be ACTION_WALLET here.
   */
  private void showNotEnoughBalanceDialog() {
    new CustomAlertDialog(this, this, getResources().getString(R.string.notEnoughBalance),
        getResources().getString(R.string.alarm), getResources().getString(R.string.addWalletBalance),
        getResources().getString(R.string.payCash)).show();
  }

  @OnClick(R.id.paymentTypeCashButton) public void paymentTypeCashButton() {
    selectCashPaymentType();
  }

  /**
   * The "createBook" key must match the key read in onCreate; putSerializable requires CreateBook
   * to be Serializable.
   */
  public static Intent createIntent(Context context, CreateBook createBook) {
    Intent intent = new Intent(context, CreateBookActivity.class);

    Bundle bundle = new Bundle();
    bundle.putSerializable("createBook", createBook);
    intent.putExtras(bundle);

    return intent;
  }

  private void hidePromoCodeInput() {
    promoCodeEditText.setVisibility(View.GONE);
    promoCodeButton.setVisibility(View.GONE);
  }

  /**
   * AND with the complement clears only the strike bit.
   */
  private void clearTotalPriceStrike() {
    totalPriceTextView.setPaintFlags(
        totalPriceTextView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
  }

  /**
   * post defers the scroll until queued layout work has run, so it scrolls the content of the step
   * that was just shown.
   */
  private void scrollToTop() {
    final ScrollView scrollView = findViewById(R.id.createBookScrollView);
    scrollView.post(() -> scrollView.fullScroll(View.FOCUS_UP));
  }

  /**
   * INVISIBLE, not GONE, keeps the create button's space in the layout.
   */
  private void showFirstStep() {
    firstStepCreateBookConstraintLayout.setVisibility(View.VISIBLE);
    nextStepButton.setVisibility(View.VISIBLE);
    secondStepCreateBookConstraintLayout.setVisibility(View.GONE);
    createBookButton.setVisibility(View.INVISIBLE);
  }

  private void showPromoCodeApplied() {
    strikeThroughTotalPrice();
    discountedPriceTextView.setText(discountedPriceText);
    promoCodeTextView.setVisibility(View.VISIBLE);
    promoCodeTextView.setText(promoCodeText);
    promoCodeCancelImageView.setVisibility(View.VISIBLE);
    promoCodeOKImageView.setVisibility(View.VISIBLE);
  }

  /**
   * Only codes longer than three characters go to the presenter: "AB12" is submitted, while "ABC"
   * only shows a toast.
   */
  @OnClick(R.id.promoCodeButton) public void promoCodeButton() {
    String promoCode = promoCodeEditText.getText().toString();
    if (promoCode.length() > 3) {
      presenter.submitPromoCode(promoCode);
    } else {
      Toast.makeText(this, getResources().getString(R.string.enterValidPromoCode), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The reverse of showFirstStep.
   */
  private void showSecondStep() {
    firstStepCreateBookConstraintLayout.setVisibility(View.GONE);
    nextStepButton.setVisibility(View.INVISIBLE);
    secondStepCreateBookConstraintLayout.setVisibility(View.VISIBLE);
    createBookButton.setVisibility(View.VISIBLE);
  }

  private void selectWalletPaymentType() {
    cashPaymentSelected = false;
    walletPaymentSelected = true;
    if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
      paymentTypeCashButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_wallet_deselected));
      paymentTypeWalletButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_cash_selected));
    } else {
      paymentTypeCashButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_cash_deselected));
      paymentTypeWalletButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_wallet_selected));
    }
    paymentTypeValue = BookPaymentType.Wallet.getValue();
    paymentTypeLabel = getResources().getString(BookPaymentType.Wallet.getTitleResId());
  }

  /**
   * The reserve confirmation leads to presenter.loadClientInfo; the book is not created again
   * here.
   */
  @Override public void onConfirm() {
    presenter.loadClientInfo();
  }

  /**
   * After a low-balance cancel, cash is selected before nextStepButton reruns. The balance check
   * then fails, because the label is no longer the wallet label, and the screen goes straight to
   * step two.
   */
  @Override public void onDialogCancel() {
    if (pendingAction == ACTION_WALLET) {
      selectCashPaymentType();
    }
    nextStepButton();
  }

  /**
   * Toggles visibility rather than the enabled state.
   */
  @Override public void setButtonEnabled(boolean enabled) {
    if (enabled) {
      createBookButton.setVisibility(View.VISIBLE);
    } else {
      createBookButton.setVisibility(View.INVISIBLE);
    }
  }

  @Override public void openBooks() {
    startActivity(BooksActivity.createIntent(this));
    finish();
  }

  @Override public void setProgressVisible(boolean visible) {
    if (visible) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }

  @Override public void showNoDiscount() {
    useAnotherDiscountConstraintLayout.setVisibility(View.INVISIBLE);
    promoCodeConstraintLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showErrorMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Hiding the button first blocks a second tap until setButtonEnabled(true) is called.
   */
  @OnClick(R.id.createBookButton) public void createBookButton() {
    setButtonEnabled(false);
    presenter.createBook(description, paymentTypeValue);
  }

  /**
   * Example: wallet is selected, totalPrice is 150000 and the balance is 100000, so the alert
   * opens and the screen stays on step one. With cash selected, or with a price at or below the
   * balance, the summary is filled in instead.
   */
  @OnClick(R.id.nextStepButton) public void nextStepButton() {
    scrollToTop();
    if (paymentTypeLabel.equals(getString(BookPaymentType.Wallet.getTitleResId())) && totalPrice > App.getBalance()) {
      pendingAction = ACTION_WALLET;
      showNotEnoughBalanceDialog();
      return;
    }

    showSecondStep();
    description = descriptinEditText.getText().toString();
    resultDescriptionTextView.setText(description);

    resultPaymentTypeTextView.setText(paymentTypeLabel);

    // With a promo, the summary total shows the discounted price with no strike and no separate
    // discounted line.
    if (promoCodeApplied) {
      resultPrompCodeConstraintLayout.setVisibility(View.VISIBLE);
      discountedPriceTextView.setText("");
      clearTotalPriceStrike();
      totalPriceTextView.setText(discountedPriceText);
      resultPrompCodeTextView.setText(promoCodeText);
    }

    KeyboardUtils.hideKeyboard(this);
  }

  /**
   * The first step is GONE only while step two is showing. In that case back returns to step one
   * instead of closing the activity.
   */
  @Override public void onBackPressed() {
    if (firstStepCreateBookConstraintLayout.getVisibility() == View.GONE) {
      showFirstStep();
      // Once the summary has been shown, the price text already holds the discounted value, so the
      // promo stays locked: the input and cancel icon stay hidden, and a "used" label replaces the
      // code.
      if (promoCodeApplied) {
        promoCodeEditText.setVisibility(View.GONE);
        promoCodeButton.setVisibility(View.GONE);
        promoCodeTextView.setVisibility(View.VISIBLE);
        promoCodeCancelImageView.setVisibility(View.GONE);
        promoCodeTextView.setText(getResources().getString(R.string.promoCodeUsed));
      }
    } else {
      super.onBackPressed();
    }
  }

  /**
   * ButterKnife.bind must run before any bound view is touched, and before the Persian-specific
   * backgrounds and the mirrored OK icon are set.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_book);
    ButterKnife.bind(this);
    setupToolbar(HOME_BACK);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
      paymentTypeCashButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_wallet_selected));
      paymentTypeWalletButton.setBackground(
          getResources().getDrawable(R.drawable.background_payment_type_cash_deselected));
      promoCodeButton.setBackground(getResources().getDrawable(R.drawable.recycler_row_background_start));
      promoCodeOKImageView.setScaleX(-1);
    }

    // createBook stays null when the intent carries no extras.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      createBook = (CreateBook) extras.getSerializable("createBook");
    }

    // The cash default is set before the presenter exists, so paymentTypeLabel is non-null before
    // any later nextStepButton call.
    selectCashPaymentType();
    presenter = new CreateBookPresenter(this, this);
    presenter.bindBook(createBook);
  }

  /**
   * Marks the pending action before the confirm dialog opens.
   */
  @Override public void onBookSuccess() {
    pendingAction = ACTION_CONFIRM;
    showConfirmReserveDialog();
  }

  @OnClick(R.id.paymentTypeWalletButton) public void paymentTypeWalletButton() {
    selectWalletPaymentType();
  }

  /**
   * Stores the promo price and code, swaps the input for the applied view and strikes the old
   * total. promoCodeApplied is set last and is read by nextStepButton and onBackPressed.
   */
  @Override public void showPromoCode(String code, double totalPrice) {

    this.totalPrice = totalPrice;

    discountedPriceText = GetPriceByFormat.formatPrice(this, totalPrice);

    this.promoCodeText = code;
    Toast.makeText(this, R.string.promoCodAddSuccessfully, Toast.LENGTH_LONG).show();
    hidePromoCodeInput();
    showPromoCodeApplied();

    promoCodeApplied = true;
  }

  /**
   * ACTION_CONFIRM sends the same description and payment value as createBookButton; ACTION_WALLET
   * opens the top-up screen and leaves this activity on step one.
   */
  @Override public void onDialogAccept() {
    switch (pendingAction) {
      case ACTION_CONFIRM:
        presenter.createBook(description, paymentTypeValue);
        break;
      case ACTION_WALLET:

        startActivity(WalletBalanceActivity.createIntent(this));
        break;
    }
  }

  /**
   * totalPrice set here is the value nextStepButton compares with the balance until a promo
   * changes it.
   */
  @Override public void showBookInfo(String totalPriceText, String totalDuration, String date, double totalPrice) {
    this.totalPrice = totalPrice;
    totalPriceTextView.setText(totalPriceText);
    totalDurationTextView.setText(totalDuration);
    dateTextView.setText(date);
  }
}
