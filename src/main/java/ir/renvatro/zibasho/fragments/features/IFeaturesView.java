/*
 * Callbacks the presenter uses to toggle progress, report an error message and install the list
 * adapter.
 */
package ir.renvatro.zibasho.fragments.features;

import ir.renvatro.zibasho.fragments.features.adapter.FeatureAdapter;

public interface IFeaturesView {
    void showError(String message);
    void setAdapter(FeatureAdapter adapter);
    void setProgressVisible(Boolean isVisible);
}
