/*
 * Client-side list entry that pairs a ProviderServicesType with a Service and a ServiceCategory,
 * plus an order number and selected and favorite UI flags. There are no JSON annotations, so code
 * sets every field. Nothing here ties which reference is filled to the type value.
 */
package ir.renvatro.zibasho.model;

import ir.renvatro.zibasho.enums.ProviderServicesType;

public class ProviderServices {

    private ProviderServicesType type;
    private Service service;
    private ServiceCategory serviceCategory;
    /**
     * Stored as given; nothing in this class reads it to sort or compare.
     */
    private int order;
    /**
     * Both UI flags start false for a new instance.
     */
    private boolean isSelected = false;
    private boolean isFavorite = false;

    public int getOrder() {
        return order;
    }

    public Service getService() {
        return service;
    }

    public ServiceCategory getServiceCategory() {
        return serviceCategory;
    }

    public ProviderServicesType getType() {
        return type;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setServiceCategory(ServiceCategory serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public void setType(ProviderServicesType type) {
        this.type = type;
    }
}
