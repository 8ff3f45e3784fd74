/*
 * Loads the client's profile from the server, requests runtime permissions and uploads a new
 * profile picture, reporting each outcome to an IClientInfoView. onAttach starts the load and the
 * permission request, and saveCroppedPicture runs when the user saves a crop. Every Rx
 * subscription made here goes into the inherited disposables container, and the fragment calls
 * disposeOnDestroy when its view is destroyed. Loaded and uploaded values are also stored through
 * App's static setters.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.client_info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import com.gun0912.tedpermission.TedPermissionResult;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.model.Client;
import ir.renvatro.zibasho.resource.Config;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.CheckPermissionHandler;
import ir.renvatro.zibasho.utils.ConvertBitmap;
import ir.renvatro.zibasho.utils.FileCompressorKt;

import java.io.File;
import java.util.Objects;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Unconfined;

public class ClientInfoPresenter extends PresenterBase {

    private IClientInfoView view;

    ClientInfoPresenter(Context context, IClientInfoView view) {
        this.view = view;
        this.context=context;
    }

    @Override
    public void onAttach() {
        // Both requests start at once and share the disposables container; neither waits for the
        // other.
        disposables.add(loadClientInfo());
        disposables.add(checkPermission());
    }

    @SuppressLint("CheckResult")
    void saveCroppedPicture(Bitmap bitmap) {
        // The bitmap is written to a JPEG file because compression and upload take files;
        // requireNonNull throws if no file was produced.
        File file = ConvertBitmap.saveBitmapAsJpeg(context, bitmap);
        FileCompressorKt.compressFile(context, Objects.requireNonNull(file), 100, 100, new Continuation<File>() {
            @Override
            public CoroutineContext getContext() {
                // Unconfined runs the continuation on whatever thread the compression finishes on,
                // so the failure path switches to the main thread itself.
                return Unconfined.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
                // A failed compression resumes with a Result.Failure, reported on the main thread
                // as an upload error.
                if (o instanceof Result.Failure) {
                    disposables.add(Completable.error(((Result.Failure) o).exception)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> { }, error -> onUploadError(error)));
                } else {
                    // On success the continuation value is the compressed file, which is uploaded
                    // under the stored client id.
                    disposables.add(uploadProfilePicture((File) o));
                }
            }
        });
    }

    private Disposable checkPermission() {
        return CheckPermissionHandler.requestPermissionsWithoutLocation(context)
                .subscribe(result -> onPermissionResult(result), error -> {
                });
    }

    private Disposable loadClientInfo() {
        // The stored client id selects whose profile is fetched.
        int clientId = DataStorageHelper.getInstance().getClientId();
        return ServerAPIHelper.getInstance().getClientInfo(clientId)
                .subscribe(client -> onClientLoaded(client),
                        error -> onClientInfoError(error));
    }

    private Disposable uploadProfilePicture(File file) {
        int clientId = DataStorageHelper.getInstance().getClientId();

        return ServerAPIHelper.getInstance()
                .UpdateClientProfilePicture(clientId, file)
                .subscribe(picturePath -> onPictureUploaded(picturePath), error -> onUploadError(error));
    }

    private void onPictureUploaded(String picturePath) throws Exception {
        view.setProgressVisible(false);
        // The server returns a path, which becomes a full URL with Config.imageBaseUrl as its
        // prefix; the URL is cached in App before the view shows it.
        String imageUrl = Config.imageBaseUrl + picturePath;
        App.setProfilePictureUrl(imageUrl);
        view.showProfilePicture(imageUrl);
    }

    private void onPermissionResult(TedPermissionResult result) throws Exception {
        if (!result.isGranted()) {
            view.showPermissionDenied();
        }
    }

    private void onClientLoaded(Client client) throws Exception {
        view.setProgressVisible(false);
        // The displayed number is the R.string.zero text followed by the stored number minus its
        // first four characters, so "+981234567890" keeps "1234567890"; a number shorter than four
        // characters throws here.
        String mobileNumber = context.getResources()
                .getString(R.string.zero) + client.getMobileNumber().substring(4);
        // The balance is narrowed to int once, and that value goes to both App and the view.
        int walletBalance = (int) client.getWalletBalance();
        App.setFullName(client.getFullName(context));
        App.setProfilePictureUrl(client.getProfilePictureURL());
        App.setBalance(walletBalance);

        view.showProfile(client.getFirstName(),client.getLastName(),mobileNumber,client.getEmail(),
                walletBalance,client.getUniqueCode(),client.getProfilePictureURL());
    }

    private void onClientInfoError(Throwable throwable) throws Exception {
        // The server error's message is shown as it is, and the progress bar is hidden.
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void onUploadError(Throwable throwable) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }
}
