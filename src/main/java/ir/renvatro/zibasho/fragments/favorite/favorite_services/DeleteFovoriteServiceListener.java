package ir.renvatro.zibasho.fragments.favorite.favorite_services;

/**
 * اینترفیسی که برای حذف سرویس منتخب از لیست سرویس های علاقه مندی مورد استفاده قرار
 * می گیرد.
 */
public interface DeleteFovoriteServiceListener {
    /**
     * Called with the service ID of the row whose delete icon was tapped.
     */
    void onDeleteRequested(int serviceID);
}
