/*
 * Shows a profile form filled from the public fields and hands the typed values to
 * EditProfilePresenter when save is tapped. The presenter answers through the IEditProfileView
 * methods here: an invalid-email toast, an error message, or onProfileSaved, which shows a success
 * toast and goes back through the activity's back handling. The public fields must be set before
 * onCreateView, because the form is filled only once, right after binding.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.editprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.utils.LoadImageHelper;

public class EditProfileFragment extends Fragment implements IEditProfileView{

    private Unbinder unbinder;
    private EditProfilePresenter presenter;

    @BindView(R.id.firstNameEditText) EditText firstNameEditText;
    @BindView(R.id.lastNameEditText) EditText lastNameEditText;
    @BindView(R.id.EmailEditText) EditText emailEditText;
    @BindView(R.id.profilePictureImageView) ImageView profilePictureImageView;

    /**
     * These values are read only by populateFields, so changing them after the view is created
     * does not reach the screen.
     */
    public String firstName;
    public String lastName;
    public String email;
    public String profilePictureUrl;

    private void populateFields() {
        // fill the fields with the current profile values
        firstNameEditText.setText(firstName);
        lastNameEditText.setText(lastName);
        emailEditText.setText(email);

        // An empty URL skips loading and leaves the picture the layout already shows; otherwise
        // the avatar drawable is passed to the helper along with the URL.
        if(profilePictureUrl.length() > 0) {
            LoadImageHelper.loadImageFit(getContext(), profilePictureImageView, profilePictureUrl, R.drawable.profilepicture_avatar);
        }
    }

    @OnClick(R.id.cancelEditProfileButton)
    void cancelEditProfileButton() {
        goBack();
    }

    private void goBack() {
        // remove this from the fragment backstack
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showInvalidEmailError() {
        Toast.makeText(getContext(), R.string.insertValidEmailAddress, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Binding must come before populateFields, since the EditText fields stay null until
        // ButterKnife sets them.
        unbinder = ButterKnife.bind(this, view);
        presenter = new EditProfilePresenter(getContext(), this);

        populateFields();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and button listeners; the Unbinder throws if it is asked to
        // unbind the same binding twice.
        unbinder.unbind();
    }

    @Override
    public void onProfileSaved() {
        Toast.makeText(getContext(), R.string.saveSuccessful, Toast.LENGTH_SHORT).show();
        goBack();
    }

    @OnClick(R.id.saveEditProfileButton)
    void saveEditProfileButton() {

        // These locals shadow the public fields, so saving leaves the values the form was filled
        // from unchanged.
        String firstName = firstNameEditText.getText().toString();
        String lastName = lastNameEditText.getText().toString();
        String email = emailEditText.getText().toString();

        // The fragment forwards raw text only; the email check happens in the presenter.
        presenter.updateProfile(firstName, lastName, email);
    }
}
