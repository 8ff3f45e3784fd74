/*
 * Checks the new email, sends the names and email to the server, and on success tells the view. It
 * then logs in again by client ID to refresh the app-wide full name, picture URL and balance. Each
 * subscription is added to the disposables inherited from PresenterBase. Errors from either
 * request reach the view as a message.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.editprofile;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.PlatformType;
import ir.renvatro.zibasho.model.LoginResult;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.EmailValidation;
import ir.renvatro.zibasho.utils.GetDeviceName;

class EditProfilePresenter extends PresenterBase {

    private IEditProfileView view;

    EditProfilePresenter(Context context, IEditProfileView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * The re-login uses the stored client ID and unique ID with this device's name; its result
     * only updates App state and is not shown on this screen.
     */
    private Disposable requestLogin() {

        String deviceName = GetDeviceName.getDeviceName();
        String uniqueId = DataStorageHelper.getInstance().getUniqueId();

        return ServerAPIHelper.getInstance().loginByClientID(
                DataStorageHelper.getInstance().getClientId(),
                PlatformType.Android.getValue(),
                "2.1.1",
                uniqueId,
                deviceName)
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    private boolean isValidEmail(String email) {
        // Empty text returns false before EmailValidation is called, so an empty field gets the
        // invalid-email toast.
        return email.length() > 0 && EmailValidation.isValid(email);
    }

    private void onLoginSuccess(LoginResult result) throws Exception {
        App.setFullName(result.getFullName(context));
        App.setProfilePictureUrl(result.getProfilePictureURL());
        App.setBalance(result.getWalletBalance());
    }

    private void onLoginError(Throwable t) throws Exception {
        view.showMessage(t.getMessage());
    }

    /**
     * The view is told first, then the re-login starts; its subscription joins the same
     * disposables as the update.
     */
    private void onUpdateSuccess() throws Exception {
        view.onProfileSaved();
        disposables.add(requestLogin());
    }

    private void onUpdateError(Throwable t) throws Exception {
        view.showMessage(t.getMessage());
    }

    void updateProfile(String firstName, String lastName, String email) {
        int clientId = DataStorageHelper.getInstance().getClientId();

        // An invalid email stops here: no request is sent and nothing is added to disposables.
        if(isValidEmail(email)) {
            disposables.add(
                    ServerAPIHelper.getInstance().updateClientInfo(clientId, firstName, lastName, email)
                            .subscribe(this::onUpdateSuccess, this::onUpdateError));
        }
        else {
            view.showInvalidEmailError();
        }
    }
}
