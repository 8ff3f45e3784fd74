/*
 * Callbacks the edit-profile presenter uses to report validation, errors and a successful save.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.editprofile;

public interface IEditProfileView {

    void showInvalidEmailError();
    void showMessage(String message);
    void onProfileSaved();
}
