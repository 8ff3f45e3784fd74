/*
 * Shows the signed-in client's profile, lets the client replace the profile picture through a
 * pick, crop and upload flow, and routes taps to other profile screens. The fragment is the view
 * half of a pair. ClientInfoPresenter is created anew in each onCreateView, loads the data and
 * calls back showProfile, showProfilePicture, setProgressVisible and showMessage. The layout holds
 * an info panel and a crop panel: picking an image fills the crop view, and cropping hands the
 * bitmap to the presenter, whose upload success switches back to the info panel. Profile data is
 * also copied into sibling fragments owned by the host ProfileActivity.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.client_info;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import gun0912.tedbottompicker.TedRxBottomPicker;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.change_mobile_number.ChangeMobileNumberActivity;
import ir.renvatro.zibasho.activities.profile.ProfileActivity;
import ir.renvatro.zibasho.activities.wallet_balance.WalletBalanceActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.utils.CheckPermissionHandler;
import ir.renvatro.zibasho.utils.LoadImageHelper;
import ir.renvatro.zibasho.view.CustomConfirmDialog;

import java.io.IOException;

public class ClientInfoFragment extends Fragment implements IClientInfoView, CustomConfirmDialog.ListenToConfirmButtonClick {

    private Unbinder unbinder;

    private ClientInfoPresenter presenter;
    /**
     * Holds the picked image, decoded in onImagePicked, and is then replaced by the cropped result
     * before upload; only the cropped value reaches the presenter.
     */
    private Bitmap selectedBitmap;
    /**
     * Set in onCreateView when an activity is attached; its editProfileFragment and
     * financialTransactionsFragment are the navigation targets and receive the data copied in
     * showProfile.
     */
    private ProfileActivity profileActivity;

    @BindView(R.id.profilePictureImageView)
    CircleImageView profilePictureImageView;

    @BindView(R.id.profileFirstNameTextView)
    TextView profileFirstNameTextView;

    @BindView(R.id.profileLastNameTextView)
    TextView profileLastNameTextView;

    @BindView(R.id.profileMobileNumberTextView)
    TextView profileMobileNumberTextView;

    @BindView(R.id.profileEmailTextView)
    TextView profileEmailTextView;

    @BindView(R.id.profileWalletBalanceTextView)
    TextView profileWalletBalanceTextView;

    @BindView(R.id.profileUniqueCodeTextView)
    TextView profileUniqueCodeTextView;

    @BindView(R.id.selectedPictureCropImageView)
    CropImageView selectedPictureCropImageView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.clientInfoConstraintLayout)
    ConstraintLayout clientInfoConstraintLayout;

    @BindView(R.id.selectedPictureConstraintLayout)
    ConstraintLayout selectedPictureConstraintLayout;

    @BindView(R.id.IncreaseWalletBalanceClientButton)
    ImageView IncreaseWalletBalanceClientButton;

    @BindView(R.id.transactionClientButton)
    ImageView transactionClientButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_client_info, container, false);
        // Binding must come before the locale check below, which touches the bound buttons; the
        // Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);

        // Mirror the button icons for the Persian locale
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            transactionClientButton.setScaleX(-1);
            IncreaseWalletBalanceClientButton.setScaleX(-1);
        }

        // Each view gets its own presenter; onAttach starts the profile load and the permission
        // request at the same time.
        presenter = new ClientInfoPresenter(getContext(), this);
        presenter.onAttach();

        if (getActivity() != null)
            profileActivity = (ProfileActivity) getActivity();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Presenter subscriptions are released with the view, whose next creation makes a new
        // presenter.
        super.onDestroyView();
        if (null != presenter) {
            presenter.disposeOnDestroy();
        }
        // Clears the bound view fields and click listeners, so no view field may be used after
        // this.
        unbinder.unbind();
    }

    @OnClick(R.id.addProfileimageView)
    void addProfileimageView() {

        // Without both storage and camera permission no panel changes, and the user only sees the
        // denial toast.
        if (CheckPermissionHandler.hasStorageAndCameraPermission(getContext())) {
            // The crop panel is shown before the picker opens, so it is already on screen behind
            // the picker.
            showCropView();
            showImagePicker();
        } else {
            showPermissionDenied();
        }
    }

    @OnClick(R.id.changeMobileNumberClientButton)
    void changeMobileNumberClientButton() {
         startActivity(ChangeMobileNumberActivity.createIntent(getContext()));
    }

    @OnClick(R.id.updateProfileImageView)
    void updateProfileImageView() {
        if (getActivity() != null) {
            // Switches the host to its edit screen, whose fields showProfile fills with the
            // current name, email and picture URL.
            profileActivity.showFragment(profileActivity.editProfileFragment);
        }
    }


    @OnClick(R.id.transactionClientButton)
    void transactionClientButton() {
        // The balance shown on that screen is the one that showProfile copied into that fragment.
        profileActivity.showFragment(profileActivity.financialTransactionsFragment);
    }


    @OnClick(R.id.IncreaseWalletBalanceClientButton)
    void IncreaseWalletBalanceClientButton() {
        startActivity(WalletBalanceActivity.createIntent(getContext()));
    }

    @OnClick(R.id.selectPictureFromGaleryButton)
    void selectPictureFromGaleryButton() {
        // Reopens the picker without changing panels; a new pick replaces the image in the crop
        // view.
        showImagePicker();
    }

    @OnClick(R.id.cropAndSavePictureButton)
    void cropAndSavePictureButton() {
        // The crop comes from the crop view's current frame, which showCropper set up as an oval
        // with a 1:1 ratio, and it is shown in place while the upload runs.
        selectedBitmap = selectedPictureCropImageView.getCroppedImage();
        selectedPictureCropImageView.setImageBitmap(selectedBitmap);
        // On success the presenter calls showProfilePicture, which returns to the info panel; on
        // failure only a message is shown and the crop panel stays.
        presenter.saveCroppedPicture(selectedBitmap);
    }

    @OnClick(R.id.cancelSelcetPictureButton)
    void cancelSelcetPictureButton() {
        // Discards the pick and returns to the info panel; selectedBitmap is left as it is until
        // the next crop overwrites it.
        showClientInfoView();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPermissionDenied() {
        Toast.makeText(getContext(), R.string.PermissionDenied, Toast.LENGTH_LONG).show();
    }

    @SuppressLint("CheckResult")
    private void showImagePicker() {
        // The picker reports through a BiConsumer: after a pick the uri is set and the throwable
        // is null, and after an error the uri is null. The returned Disposable is not kept, which
        // the CheckResult suppression covers.
        TedRxBottomPicker.with(getActivity()).show()
                .subscribe((uri, throwable) -> onImagePicked(uri, throwable));
    }

    private void onImagePicked(Uri uri, Throwable throwable) throws Exception {
        // A null uri means the picker reported an error; the toast warns the user and the crop
        // panel stays open.
        if (uri != null) {
            showCropper(uri);
            try {

                // Decoded on the calling thread through the content resolver; if the read fails,
                // the previous bitmap stays, while the crop view still loads the uri on its own.
                selectedBitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(getContext(), getResources().getString(R.string.file_warning),
                    Toast.LENGTH_SHORT).show();
    }

    private void showCropper(Uri uri) {
        selectedPictureCropImageView.setImageUriAsync(uri);
        // An oval shape with a 1:1 aspect ratio gives a circular crop, matching the circular
        // profile image view.
        selectedPictureCropImageView.setCropShape(CropImageView.CropShape.OVAL);
        selectedPictureCropImageView.setAspectRatio(1, 1);
    }

    @Override
    public void showProfilePicture(String profilePicture) {
        // An upload success lands here, so this also closes the crop panel before it loads the new
        // picture, with the avatar drawable as the fallback.
        showClientInfoView();
        LoadImageHelper.loadImageFit(getContext(), profilePictureImageView,
                profilePicture, R.drawable.profilepicture_avatar);
    }

    @Override
    public void showProfile(String firstName, String lastName, String mobilenumber, String email,
                            int walletBalance, String uniqueCode, String profilePicture) {
        profileFirstNameTextView.setText(firstName);
        profileLastNameTextView.setText(lastName);
        profileMobileNumberTextView.setText(mobilenumber);
        profileEmailTextView.setText(email);
        String walletBalanceTitle;
        // A balance of 1500 gives the title string, a blank line, then "1500 " and the currency
        // string; zero takes the other branch and gives " 0 " with a leading space.
        if (walletBalance != 0)
            walletBalanceTitle = getResources().getString(R.string.walletBalance) + "\n\n" +
                    walletBalance + " " + getResources().getString(R.string.tooman);
        else
            walletBalanceTitle = getResources().getString(R.string.walletBalance) + "\n\n" +
                    " 0 " + getResources().getString(R.string.tooman);
        profileWalletBalanceTextView.setText(walletBalanceTitle);
        profileUniqueCodeTextView.setText(uniqueCode);

        // An empty URL keeps whatever the image view already shows; a null one throws here.
        if (profilePicture.length() > 0) {
            LoadImageHelper.loadImageFit(getContext(), profilePictureImageView,
                    profilePicture, R.drawable.profilepicture_avatar);
        }

        // Copied into the host's sibling fragments so the edit and transactions screens open
        // prefilled; this requires profileActivity to be set.
        profileActivity.editProfileFragment.email = email;
        profileActivity.editProfileFragment.firstName = firstName;
        profileActivity.editProfileFragment.lastName = lastName;
        profileActivity.editProfileFragment.profilePictureUrl = profilePicture;
        profileActivity.financialTransactionsFragment.balance = walletBalance;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each of the two helpers shows one panel and hides the other, so when either is called the
     * info and crop panels are never both left visible.
     */
    private void showClientInfoView() {
        clientInfoConstraintLayout.setVisibility(View.VISIBLE);
        selectedPictureConstraintLayout.setVisibility(View.GONE);
    }

    private void showCropView() {
        clientInfoConstraintLayout.setVisibility(View.GONE);
        selectedPictureConstraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm() {

    }
}
