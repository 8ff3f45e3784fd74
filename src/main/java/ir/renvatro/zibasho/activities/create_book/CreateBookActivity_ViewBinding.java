/*
 * Connects CreateBookActivity's annotated fields and click methods to the views inside an inflated
 * layout, and later undoes that link. The constructor first lets the toolbar base bind its own
 * views. It then looks up every field by ID and attaches a click listener for each method. Views
 * that carry a listener are kept in fields of their own, so that unbind can detach the listeners
 * after nulling the activity's references. unbind may run only once per binding.
 */
package ir.renvatro.zibasho.activities.create_book;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

/**
 * ButterKnife.bind in CreateBookActivity.onCreate leads to this class.
 */
public class CreateBookActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private CreateBookActivity target;

  /**
   * Kept only so unbind can remove the listener that the constructor attached.
   */
  private View createBookButtonView;

  private View paymentTypeWalletButtonView;

  private View paymentTypeCashButtonView;

  private View promoCodeButtonView;

  private View promoCodeCancelView;

  private View nextStepButtonView;

  /**
   * source is the root view to search. Every lookup here is required, so the layout must contain
   * each ID with a compatible type.
   */
  @UiThread
  public CreateBookActivity_ViewBinding(final CreateBookActivity target, View source) {
    // The base binding handles the toolbar fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the quoted field description,
    // when the ID is absent or the view has the wrong type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.totalDurationTextView = Utils.findRequiredViewAsType(source, R.id.totalDurationTextView, "field 'totalDurationTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
    target.resultPrompCodeTextView = Utils.findRequiredViewAsType(source, R.id.resultPrompCodeTextView, "field 'resultPrompCodeTextView'", TextView.class);
    target.resultPaymentTypeTextView = Utils.findRequiredViewAsType(source, R.id.resultPaymentTypeTextView, "field 'resultPaymentTypeTextView'", TextView.class);
    target.resultDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.resultDescriptionTextView, "field 'resultDescriptionTextView'", TextView.class);
    target.promoCodeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.promoCodeConstraintLayout, "field 'promoCodeConstraintLayout'", ConstraintLayout.class);
    target.resultPrompCodeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.resultPrompCodeConstraintLayout, "field 'resultPrompCodeConstraintLayout'", ConstraintLayout.class);
    target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountedPriceTextView, "field 'discountedPriceTextView'", TextView.class);
    // Views that carry both a field and a click method are fetched once as a plain View and cast
    // to the field type, so that the same view can be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.promoCodeButton, "field 'promoCodeButton' and method 'promoCodeButton'");
    target.promoCodeButton = Utils.castView(view, R.id.promoCodeButton, "field 'promoCodeButton'", Button.class);
    promoCodeButtonView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
    // calling the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promoCodeButton();
      }
    });
    target.promoCodeTXT = Utils.findRequiredViewAsType(source, R.id.promoCodeTXT, "field 'promoCodeTXT'", TextView.class);
    target.promoCodeEditText = Utils.findRequiredViewAsType(source, R.id.promoCodeEditText, "field 'promoCodeEditText'", EditText.class);
    target.descriptinEditText = Utils.findRequiredViewAsType(source, R.id.descriptinEditText, "field 'descriptinEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.paymentTypeCashButton, "field 'paymentTypeCashButton' and method 'paymentTypeCashButton'");
    target.paymentTypeCashButton = Utils.castView(view, R.id.paymentTypeCashButton, "field 'paymentTypeCashButton'", Button.class);
    paymentTypeCashButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.paymentTypeCashButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.paymentTypeWalletButton, "field 'paymentTypeWalletButton' and method 'paymentTypeWalletButton'");
    target.paymentTypeWalletButton = Utils.castView(view, R.id.paymentTypeWalletButton, "field 'paymentTypeWalletButton'", Button.class);
    paymentTypeWalletButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.paymentTypeWalletButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStepButton, "field 'nextStepButton' and method 'nextStepButton'");
    target.nextStepButton = Utils.castView(view, R.id.nextStepButton, "field 'nextStepButton'", Button.class);
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStepButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.createBookButton, "field 'createBookButton' and method 'createBookButton'");
    target.createBookButton = Utils.castView(view, R.id.createBookButton, "field 'createBookButton'", Button.class);
    createBookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createBookButton();
      }
    });
    target.promoCodeTextView = Utils.findRequiredViewAsType(source, R.id.promoCodeTextView, "field 'promoCodeTextView'", TextView.class);
    target.promoCodeOKImageView = Utils.findRequiredViewAsType(source, R.id.promoCodeOKImageView, "field 'promoCodeOKImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.promoCodeCancelImageView, "field 'promoCodeCancelImageView' and method 'promoCodeCancelImageView'");
    target.promoCodeCancelImageView = Utils.castView(view, R.id.promoCodeCancelImageView, "field 'promoCodeCancelImageView'", ImageView.class);
    promoCodeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promoCodeCancelImageView();
      }
    });
    target.firstStepCreateBookConstraintLayout = Utils.findRequiredViewAsType(source, R.id.firstStepCreateBookConstraintLayout, "field 'firstStepCreateBookConstraintLayout'", ConstraintLayout.class);
    target.secondStepCreateBookConstraintLayout = Utils.findRequiredViewAsType(source, R.id.secondStepCreateBookConstraintLayout, "field 'secondStepCreateBookConstraintLayout'", ConstraintLayout.class);
    target.useAnotherDiscountConstraintLayout = Utils.findRequiredViewAsType(source, R.id.useAnotherDiscountConstraintLayout, "field 'useAnotherDiscountConstraintLayout'", ConstraintLayout.class);
  }

  /**
   * Releases the activity's view references, then the listeners, then the base bindings.
   */
  @Override
  public void unbind() {
    CreateBookActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure partway through still counts as unbound.
    this.target = null;

    target.progressBar = null;
    target.totalDurationTextView = null;
    target.dateTextView = null;
    target.totalPriceTextView = null;
    target.resultPrompCodeTextView = null;
    target.resultPaymentTypeTextView = null;
    target.resultDescriptionTextView = null;
    target.promoCodeConstraintLayout = null;
    target.resultPrompCodeConstraintLayout = null;
    target.discountedPriceTextView = null;
    target.promoCodeButton = null;
    target.promoCodeTXT = null;
    target.promoCodeEditText = null;
    target.descriptinEditText = null;
    target.paymentTypeCashButton = null;
    target.paymentTypeWalletButton = null;
    target.nextStepButton = null;
    target.createBookButton = null;
    target.promoCodeTextView = null;
    target.promoCodeOKImageView = null;
    target.promoCodeCancelImageView = null;
    target.firstStepCreateBookConstraintLayout = null;
    target.secondStepCreateBookConstraintLayout = null;
    target.useAnotherDiscountConstraintLayout = null;

    // Removing listeners stops the views from keeping the activity reachable through the anonymous
    // listener classes that capture target.
    promoCodeButtonView.setOnClickListener(null);
    promoCodeButtonView = null;
    paymentTypeCashButtonView.setOnClickListener(null);
    paymentTypeCashButtonView = null;
    paymentTypeWalletButtonView.setOnClickListener(null);
    paymentTypeWalletButtonView = null;
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
    createBookButtonView.setOnClickListener(null);
    createBookButtonView = null;
    promoCodeCancelView.setOnClickListener(null);
    promoCodeCancelView = null;

    // The base class runs its own cleanup after this class's fields are released.
    super.unbind();
  }
}
