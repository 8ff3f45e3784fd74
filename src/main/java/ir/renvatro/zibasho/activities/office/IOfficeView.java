/*
 * Screen contract for an office page: the presenter pushes loaded office details, the review
 * success and the favorite state to the screen through these callbacks.
 */
package ir.renvatro.zibasho.activities.office;

import ir.renvatro.zibasho.common.ViewBase;

import java.util.List;

public interface IOfficeView extends ViewBase {
    void showReviewSubmitted();

    void showOfficeInfo(String officeTitle, String phoneNumber,
                        String ratingCountText, float rating, List<String> sliderImages,
                        String description, String address, double lat, double lng);

    void showFavorite();

    void showNotFavorite();
}
