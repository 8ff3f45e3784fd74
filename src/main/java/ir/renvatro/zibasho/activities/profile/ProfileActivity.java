/*
 * Hosts the profile pages in one container frame. onCreate builds the client info, edit profile
 * and financial transactions fragments once and shows client info first, and showFragment swaps
 * whichever page the container holds. Pressing back on a sub page returns to client info and
 * removes the other two pages. Pressing back on client info opens the main screen and closes this
 * activity.
 */
package ir.renvatro.zibasho.activities.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.fragments.profile_fragments.client_info.ClientInfoFragment;
import ir.renvatro.zibasho.fragments.profile_fragments.editprofile.EditProfileFragment;
import ir.renvatro.zibasho.fragments.profile_fragments.transactions.FinancialTransactionsFragment;

public class ProfileActivity extends ToolbarActivityBase {

    /**
     * These are created once in onCreate and kept for the activity's life, so going back to a page
     * reuses the same fragment instance.
     */
    public ClientInfoFragment clientInfoFragment;
    public EditProfileFragment editProfileFragment;
    public FinancialTransactionsFragment financialTransactionsFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    /**
     * commitAllowingStateLoss lets the removal run even after the activity state has been saved,
     * where a plain commit would throw.
     */
    private void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * replace removes whatever fragment the container holds before adding this one, so only one
     * page shows at a time.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.profileContainerFrameLayout, fragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        if (clientInfoFragment != null && clientInfoFragment.isVisible()) {
            Intent intent = MainActivity.createIntent(this);
            startActivity(intent);
            finish();
        } else if (clientInfoFragment != null) {
            // Return from a sub page to the client info page
            showFragment(clientInfoFragment);
            // Drops both sub pages from the fragment manager once client info is back in the
            // container.
            removeFragment(editProfileFragment);
            removeFragment(financialTransactionsFragment);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        setupToolbar(HOME_BACK);
        clientInfoFragment = new ClientInfoFragment();
        editProfileFragment = new EditProfileFragment();
        financialTransactionsFragment = new FinancialTransactionsFragment();
        showFragment(clientInfoFragment);
    }
}
