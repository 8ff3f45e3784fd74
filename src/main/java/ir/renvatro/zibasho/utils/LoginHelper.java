/*
 * Tells whether a client is signed in by comparing the stored client ID with a default value from
 * resources. It can also show a dialog that opens the authentication screen when the user accepts.
 */
package ir.renvatro.zibasho.utils;

import android.content.Context;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.authentication.AuthenticationActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.view.CustomAlertDialog;

public class LoginHelper implements CustomAlertDialog.ListenToDialogButtonClick {


    /**
     * showLoginAlarm saves this for the accept callback, so onDialogAccept must not run before
     * showLoginAlarm.
     */
    private Context context;

    public static boolean isLoggedIn(Context context){
        // Any stored ID other than the default resource value counts as logged in.
        return DataStorageHelper.getInstance().getClientId() != context.getResources().getInteger(R.integer.client_id_default_value);
    }

    public void showLoginAlarm(Context context) {
        this.context = context;
        // This object is the dialog's listener, so the button presses come back to the two methods
        // below.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, this, context.getResources().getString(R.string.loginAlarm));
        customAlertDialog.show();
    }

    @Override
    public void onDialogAccept() {
        context.startActivity(AuthenticationActivity.getStartIntent(context));
    }

    /**
     * Cancel only closes the dialog and starts nothing.
     */
    @Override
    public void onDialogCancel() {

    }
}
