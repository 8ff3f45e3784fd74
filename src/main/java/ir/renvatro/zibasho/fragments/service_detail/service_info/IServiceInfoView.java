/*
 * Contract for the service detail screen, through which its presenter pushes already formatted
 * service fields and picture URLs.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_info;

import ir.renvatro.zibasho.common.ViewBase;

import java.util.List;

public interface IServiceInfoView extends ViewBase {
    void showServiceInfo(String title, String normalPrice, String discountedPrice, String durationMinute,String serviceType, String description,List<String> servicePictures);
}
