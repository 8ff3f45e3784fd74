/*
 * Calls that update the provider screen: its tabs, header images, provider details, basket icon,
 * favorite state and review confirmation.
 */
package ir.renvatro.zibasho.activities.provider;

import ir.renvatro.zibasho.common.ViewBase;

import java.util.List;

public interface IProviderView extends ViewBase {
    void setupProvider(int officeId, String officeName, String description, String phoneNumber, String addressAndPhone);
    void setHeaderImages(List<String> images);
    void setNotFavorite();
    void showProviderInfo(String imageAddress, String title, String rateCountText, float rate);
    void setBasketVisibility(int count);
    void showReviewSubmitted();
    void setFavorite();
}
