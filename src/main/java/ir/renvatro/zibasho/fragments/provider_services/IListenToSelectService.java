package ir.renvatro.zibasho.fragments.provider_services;

import ir.renvatro.zibasho.model.Service;

/**
 * Reports a favourite toggle together with the service's adapter position.
 */
public interface IListenToSelectService {
    void onServiceUnfavorited(Service service, int position);
    void onServiceFavorited(Service service, int position);
}
