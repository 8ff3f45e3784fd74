/*
 * Callbacks the change-number presenter needs from its screen beyond ViewBase: error toast,
 * spinner adapter, code form and finishing.
 */
package ir.renvatro.zibasho.activities.change_mobile_number;

import ir.renvatro.zibasho.activities.authentication.CustomCodeCountryAdapterSpinner;
import ir.renvatro.zibasho.common.ViewBase;

public interface IChangeMobileNumberView extends ViewBase {
    void showInvalidNumberError();
    void setCountryAdapter(CustomCodeCountryAdapterSpinner adapter);
    void showChangeNumberForm();
    void onFinish();
}
