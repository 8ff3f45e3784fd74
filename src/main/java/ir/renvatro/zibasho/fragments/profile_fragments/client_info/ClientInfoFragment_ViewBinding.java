/*
 * Connects ClientInfoFragment's annotated fields and click handlers to the views of its inflated
 * layout, in the form ButterKnife.bind looks up by class name. The constructor finds each view by
 * id, casts it into the target's field where one exists, and attaches a DebouncingOnClickListener
 * that calls the matching handler method. unbind reverses this: it drops the target, nulls its
 * view fields and removes every listener. One instance covers one onCreateView to onDestroyView
 * cycle, and the fragment keeps it as its Unbinder.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.client_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;

public class ClientInfoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second unbind fails instead of touching released views.
     */
    private ClientInfoFragment target;

    /**
     * Every view that carries a listener is held here, including ones with no field on the
     * fragment, so that unbind can detach their listeners.
     */
    private View viewIncreaseWalletBalanceClientButton;
    private View viewTransactionClientButton;
    private View viewAddProfileImageView;
    private View viewCancelSelectPictureButton;
    private View viewCropAndSavePictureButton;
    private View viewSelectPictureFromGaleryButton;
    private View viewUpdateProfileImageView;
    private View viewChangeMobileNumberClientButton;

    /**
     * Runs on the main thread because it touches views; an id missing from source, or a view of
     * the wrong type, makes the Utils lookups throw with the given field or method description in
     * the message.
     */
    @UiThread
    public ClientInfoFragment_ViewBinding(final ClientInfoFragment target, View source) {
        this.target = target;

        View view;
        // Plain fields are only looked up and cast; none of these views gets a listener.
        target.profilePictureImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureImageView, "field 'profilePictureImageView'", CircleImageView.class);
        target.profileFirstNameTextView = Utils.findRequiredViewAsType(source, R.id.profileFirstNameTextView, "field 'profileFirstNameTextView'", TextView.class);
        target.profileLastNameTextView = Utils.findRequiredViewAsType(source, R.id.profileLastNameTextView, "field 'profileLastNameTextView'", TextView.class);
        target.profileMobileNumberTextView = Utils.findRequiredViewAsType(source, R.id.profileMobileNumberTextView, "field 'profileMobileNumberTextView'", TextView.class);
        target.profileEmailTextView = Utils.findRequiredViewAsType(source, R.id.profileEmailTextView, "field 'profileEmailTextView'", TextView.class);
        target.profileWalletBalanceTextView = Utils.findRequiredViewAsType(source, R.id.profileWalletBalanceTextView, "field 'profileWalletBalanceTextView'", TextView.class);
        target.profileUniqueCodeTextView = Utils.findRequiredViewAsType(source, R.id.profileUniqueCodeTextView, "field 'profileUniqueCodeTextView'", TextView.class);
        target.selectedPictureCropImageView = Utils.findRequiredViewAsType(source, R.id.selectedPictureCropImageView, "field 'selectedPictureCropImageView'", CropImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.clientInfoConstraintLayout = Utils.findRequiredViewAsType(source, R.id.clientInfoConstraintLayout, "field 'clientInfoConstraintLayout'", ConstraintLayout.class);
        target.selectedPictureConstraintLayout = Utils.findRequiredViewAsType(source, R.id.selectedPictureConstraintLayout, "field 'selectedPictureConstraintLayout'", ConstraintLayout.class);
        // This view is both a field and a click target, so it is found once and cast into the
        // field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.IncreaseWalletBalanceClientButton, "field 'IncreaseWalletBalanceClientButton' and method 'IncreaseWalletBalanceClientButton'");
        target.IncreaseWalletBalanceClientButton = Utils.castView(view, R.id.IncreaseWalletBalanceClientButton, "field 'IncreaseWalletBalanceClientButton'", ImageView.class);
        viewIncreaseWalletBalanceClientButton = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread after the previous one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.IncreaseWalletBalanceClientButton();
            }
        });
        // Same pattern for the transactions button, which the fragment also mirrors for Persian.
        view = Utils.findRequiredView(source, R.id.transactionClientButton, "field 'transactionClientButton' and method 'transactionClientButton'");
        target.transactionClientButton = Utils.castView(view, R.id.transactionClientButton, "field 'transactionClientButton'", ImageView.class);
        viewTransactionClientButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.transactionClientButton();
            }
        });
        // From here on the views are click targets only: they are found, but not cast or stored on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.addProfileimageView, "method 'addProfileimageView'");
        viewAddProfileImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addProfileimageView();
            }
        });
        // Cancel returns the fragment to the info panel.
        view = Utils.findRequiredView(source, R.id.cancelSelcetPictureButton, "method 'cancelSelcetPictureButton'");
        viewCancelSelectPictureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelSelcetPictureButton();
            }
        });
        // Crop-and-save hands the cropped bitmap to the presenter for upload.
        view = Utils.findRequiredView(source, R.id.cropAndSavePictureButton, "method 'cropAndSavePictureButton'");
        viewCropAndSavePictureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cropAndSavePictureButton();
            }
        });
        // Reopens the picker while the crop panel is showing.
        view = Utils.findRequiredView(source, R.id.selectPictureFromGaleryButton, "method 'selectPictureFromGaleryButton'");
        viewSelectPictureFromGaleryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectPictureFromGaleryButton();
            }
        });
        // Opens the host's edit-profile screen.
        view = Utils.findRequiredView(source, R.id.updateProfileImageView, "method 'updateProfileImageView'");
        viewUpdateProfileImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.updateProfileImageView();
            }
        });
        // Starts the change-mobile-number activity.
        view = Utils.findRequiredView(source, R.id.changeMobileNumberClientButton, "method 'changeMobileNumberClientButton'");
        viewChangeMobileNumberClientButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeMobileNumberClientButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local so the check and the clearing use one value; a second call
        // finds null and throws.
        ClientInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view hierarchy be collected while the fragment instance
        // lives on.
        target.profilePictureImageView = null;
        target.profileFirstNameTextView = null;
        target.profileLastNameTextView = null;
        target.profileMobileNumberTextView = null;
        target.profileEmailTextView = null;
        target.profileWalletBalanceTextView = null;
        target.profileUniqueCodeTextView = null;
        target.selectedPictureCropImageView = null;
        target.progressBar = null;
        target.clientInfoConstraintLayout = null;
        target.selectedPictureConstraintLayout = null;
        target.IncreaseWalletBalanceClientButton = null;
        target.transactionClientButton = null;

        // Each listener is removed before its reference is dropped, so the detached views no
        // longer call back into the fragment.
        viewIncreaseWalletBalanceClientButton.setOnClickListener(null);
        viewIncreaseWalletBalanceClientButton = null;
        viewTransactionClientButton.setOnClickListener(null);
        viewTransactionClientButton = null;
        viewAddProfileImageView.setOnClickListener(null);
        viewAddProfileImageView = null;
        viewCancelSelectPictureButton.setOnClickListener(null);
        viewCancelSelectPictureButton = null;
        viewCropAndSavePictureButton.setOnClickListener(null);
        viewCropAndSavePictureButton = null;
        viewSelectPictureFromGaleryButton.setOnClickListener(null);
        viewSelectPictureFromGaleryButton = null;
        viewUpdateProfileImageView.setOnClickListener(null);
        viewUpdateProfileImageView = null;
        viewChangeMobileNumberClientButton.setOnClickListener(null);
        viewChangeMobileNumberClientButton = null;
    }
}
