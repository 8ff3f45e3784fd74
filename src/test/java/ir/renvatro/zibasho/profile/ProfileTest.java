/*
 * Robolectric tests of the profile screen, run with native graphics so bitmaps hold and compress
 * real pixels. openProfile signs in, builds the activity through a controller kept for later
 * lifecycle steps and waits for the client's email. click and text then act on that activity's
 * window, with text reading hidden views as empty. Gallery serves one picture to the image picker,
 * and openTransactions moves to the two-row transaction list that the filter, sort and back tests
 * start from.
 */
package ir.renvatro.zibasho.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.activities.profile.ProfileActivity;
import ir.renvatro.zibasho.common.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the profile, its picture, its edit page and the wallet transactions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTestBase {

    /** The device's image store, holding one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets the file before
         * the picker opens.
         */
        static File picture;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Any query, whatever its URI or columns, gives one row with id 7, so the picker sees
            // exactly one image.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same file, read-only.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * Set by openProfile, which every test calls first.
     */
    private ActivityController<ProfileActivity> controller;
    private ProfileActivity activity;
    private View root;

    private void openProfile() {
        signIn();
        controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        activity = controller.get();
        root = activity.getWindow().getDecorView();
        // The email appearing marks the client info as loaded.
        waitFor("client info", () -> shownTexts(root).contains("sara@example.com"));
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        // The condition is always true, so no particular state is awaited.
        waitFor("the click", () -> true);
    }

    private String text(int id) {
        View view = root.findViewById(id);
        // Absent or hidden views read as "", so a page that has gone never passes on stale text.
        return view != null && view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    private void editProfile(String firstName, String email) {
        ((EditText) root.findViewById(R.id.firstNameEditText)).setText(firstName);
        ((EditText) root.findViewById(R.id.EmailEditText)).setText(email);
        click(R.id.saveEditProfileButton);
    }

    private RecyclerView openTransactions() {
        click(R.id.transactionClientButton);
        RecyclerView list = root.findViewById(R.id.financialListPaginationRecyclerView);
        // The client has two transactions, and the wait ends once both are listed.
        waitFor("transactions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void showsEditsAndUploadsTheProfileAndListsTransactions() throws Exception {
        openProfile();
        assertTrue(shownTexts(root).containsAll(Arrays.asList("Sara", "Ahmadi", "09121111111", "C1001",
                "Wallet balance\n\n500000  Toman")));

        // a picture of the device: picked, cropped, compressed and uploaded
        Gallery.picture = File.createTempFile("picture", ".png");
        // A 200 by 150 red bitmap, saved as PNG, is the gallery's one picture.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // "media" is the MediaStore authority, so the picker's queries and file opens reach
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Granted beforehand so no permission prompt stops the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(R.id.addProfileimageView);
        // The picker's sheet is the latest dialog; the first entry of its grid is clicked.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((GridView) sheet.getChildAt(0)).performItemClick(null, 0, 0);
        CropImageView cropper = root.findViewById(R.id.selectedPictureCropImageView);
        // Waits until the cropper has the picture loaded.
        waitFor("the cropper", () -> cropper.getCroppedImage() != null);
        // a cache that cannot take the compressed copy: the upload fails with a message
        File blocker = new File(activity.getCacheDir(), "compressor");
        assertTrue(blocker.createNewFile());
        click(R.id.cropAndSavePictureButton);
        // String.valueOf turns a missing toast into "null", so the check keeps waiting instead of
        // throwing.
        waitFor("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("compressor"));
        assertTrue(blocker.delete());
        // With the file gone, the same button succeeds.
        click(R.id.cropAndSavePictureButton);
        waitFor("the upload", () -> App.getProfilePictureUrl().contains("/image/client1-"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.clientInfoConstraintLayout).getVisibility());
        // Keeps only the file name after "/image/".
        String picture = App.getProfilePictureUrl().replaceAll(".*/image/", "");
        try (InputStream in = new URL(server.baseUrl() + "image/" + picture).openStream()) {
            // Every JPEG begins with the byte 0xFF, so the picked PNG was stored as a JPEG after
            // compressing.
            assertEquals("the uploaded JPEG is stored", 0xFF, in.read());
        }

        // edit profile: saved on the server, shown again, and the header's name follows
        click(R.id.updateProfileImageView);
        // The edit page opens filled with the current values.
        assertEquals("Sara", text(R.id.firstNameEditText));
        editProfile("Sima", "sima@example.com");
        waitFor("the saved profile", () -> text(R.id.profileEmailTextView).equals("sima@example.com"));
        assertEquals("Sima", text(R.id.profileFirstNameTextView));
        assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
        // The header joins the first and last names: "Sima" and "Ahmadi".
        waitFor("the header's name", () -> App.getFullName().equals("Sima Ahmadi"));

        // transactions, newest first
        RecyclerView list = openTransactions();
        assertTrue(shownTexts(root).contains("Balance : 500,000 Toman  credit"));
        List<String> rows = shownTexts(list);
        // Each row gives three texts and only the first two are checked; Booking comes before Bank
        // top-up.
        assertEquals(Arrays.asList("Booking", "Amount: 150,000 Toman"), rows.subList(0, 2));
        assertEquals(Arrays.asList("Bank top-up", "Amount: 650,000 Toman"), rows.subList(3, 5));

        // back: transactions -> client info -> home
        activity.onBackPressed();
        // The first back returns from transactions to client info, showing the edited name.
        waitFor("client info again", () -> text(R.id.profileFirstNameTextView).equals("Sima"));
        activity.onBackPressed();
        // The second back starts MainActivity and finishes the profile.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAnInvalidEmailAndFiltersTransactions() {
        openProfile();
        click(R.id.updateProfileImageView);
        // An empty address and one with nothing after the "@" are both refused, and the edit page
        // stays.
        for (String email : new String[]{"", "sara@"}) {
            editProfile("Sima", email);
            assertEquals("Enter a valid email address.", ShadowToast.getTextOfLatestToast());
            assertTrue(root.findViewById(R.id.firstNameEditText).isShown());
            // Clears the toast so the next round checks its own message.
            ShadowToast.reset();
        }
        click(R.id.cancelEditProfileButton);
        // Cancel leaves the saved profile as it was.
        waitFor("client info unchanged", () -> text(R.id.profileEmailTextView).equals("sara@example.com"));
        assertEquals("Sara", text(R.id.profileFirstNameTextView));

        // the filter panel offers the types; picking one reloads the list by it and closes the panel
        RecyclerView list = openTransactions();
        click(R.id.filterFinancialTextView);
        View panel = root.findViewById(R.id.filterFinancialConstraintLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A new adapter instance afterwards shows the list was reloaded; checking the first option
        // fires the radio group's listener.
        RecyclerView.Adapter<?> before = list.getAdapter();
        ((RadioButton) ((ViewGroup) root.findViewById(R.id.filterFinancialRadioGroup)).getChildAt(0)).setChecked(true);
        waitFor("the filtered list", () -> list.getAdapter() != before && list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void transactionsShownAgainOfferTheirOptionsAndListOnlyTheLastChoice() {
        openProfile();
        openTransactions();
        // Opens both option panels once, then backs out to client info.
        click(R.id.filterFinancialTextView);
        click(R.id.sortFinancialTextView);
        activity.onBackPressed();
        // The transactions button back in the window means client info shows again.
        waitFor("client info again", () -> root.findViewById(R.id.transactionClientButton) != null);
        RecyclerView list = openTransactions();
        click(R.id.filterFinancialTextView);
        click(R.id.sortFinancialTextView);
        RadioGroup filter = root.findViewById(R.id.filterFinancialRadioGroup), sort = root.findViewById(R.id.sortFinancialRadioGroup);
        // Still one option each after reopening, so the options were not added a second time.
        assertEquals(1, filter.getChildCount());
        assertEquals(1, sort.getChildCount());

        // filter, then sort, before the filtered page has come: only the sorted page is listed
        TestScheduler io = holdRequests();
        ((RadioButton) filter.getChildAt(0)).setChecked(true);
        ((RadioButton) sort.getChildAt(0)).setChecked(true);
        // Both held requests, the filter's and the sort's, run only now, together.
        io.triggerActions();
        waitFor("the sorted list", () -> true);
        // Two rows, from the sort's reply only, with nothing added from the filter's.
        assertEquals(2, list.getAdapter().getItemCount());

        // the screen goes while a sub page shows
        controller.pause().stop().destroy();
        // Destroying while a sub page shows must not throw.
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void theScreenGoesWhileTheEditPageShows() {
        openProfile();
        click(R.id.updateProfileImageView);
        // The edit page is left open while the screen is destroyed.
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}
