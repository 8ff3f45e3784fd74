package ir.renvatro.zibasho.fragments.provider_services;

import ir.renvatro.zibasho.model.Service;

/**
 * Reports a service picked for or taken out of the basket, together with its adapter position.
 */
public interface IListenToSelectService {
    void onServiceDeselected(Service service, int position);
    void onServiceSelected(Service service, int position);
}
