/*
 * Callbacks the provider info presenter uses to show an error message and to install its calendar
 * adapter.
 */
package ir.renvatro.zibasho.fragments.provider_info;

import ir.renvatro.zibasho.fragments.provider_info.adapter.ProviderCalandarAdapter;

public interface IProviderInfoView {
    void showMessage(String text);
    void setCalendarAdapter(ProviderCalandarAdapter adapter);
}
