package ir.renvatro.zibasho.activities.create_book;

import ir.renvatro.zibasho.common.ViewBase;

/**
 * Screen contract driven by CreateBookPresenter's response handlers and bind step.
 */
public interface ICreateBookView extends ViewBase {
    void setButtonEnabled(boolean enable);

    void openBooks();

    void showNoDiscount();

    void showErrorMessage(String message);

    void onBookSuccess();

    /**
     * show calculated info from promo code to view
     *
     * @param promoCodeTitle - title of promo code
     * @param promoCodePrice - calculated price to promo code
     */
    void showPromoCode(String promoCodeTitle, double promoCodePrice);

    /**
     * price is discountedPrice already formatted for display.
     */
    void showBookInfo(String price, String serviceTimeTitle, String createBookDateAndTime, double discountedPrice);
}
