/*
 * Callbacks through which ClientInfoPresenter drives the profile screen; setProgressVisible and
 * showMessage, which the fragment also implements, come from ViewBase.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.client_info;

import ir.renvatro.zibasho.common.ViewBase;

public interface IClientInfoView extends ViewBase {

    void showPermissionDenied();

    void showProfilePicture(String profilePicture);

    void showProfile(String firstName, String lastName, String mobileNumber,
                     String email, int walletBalance, String uniqueCode, String profilePicture);
}
