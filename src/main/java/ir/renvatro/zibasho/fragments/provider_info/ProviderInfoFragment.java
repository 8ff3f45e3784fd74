/*
 * Shows a provider's office name, description, address and calendar list, and lets the user call
 * the provider or open the office screen. onCreate reads the provider id from the arguments.
 * onCreateView binds the views, copies the public text fields into them, builds a
 * ProviderInfoPresenter and attaches it once, and the presenter then pushes a calendar adapter
 * back through setCalendarAdapter. The public fields are read only when the view is created or a
 * button is clicked, so they must be set before onCreateView to appear. onDestroyView ends the
 * presenter's requests and unbinds the views.
 */
package ir.renvatro.zibasho.fragments.provider_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.fragments.provider_info.adapter.ProviderCalandarAdapter;
import ir.renvatro.zibasho.utils.CallHelper;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

import java.util.Objects;

public class ProviderInfoFragment extends Fragment implements IProviderInfoView {

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled again by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.rcl_provider_info_calandar)
    MyRecyclerView recyclerView;

    private int providerId;

    @BindView(R.id.addressAndPhoneTextView)
    TextView addressAndPhoneTextView;
    @BindView(R.id.officeNameTextView)
    TextView officeNameTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;


    private Unbinder unbinder;
    private ProviderInfoPresenter presenter;

    public String phoneNumber;
    public int officeId;
    public String officeName;
    public String description;
    public String addressAndPhone;
    private boolean dataLoaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle fragmentArguments = getArguments();
        if (fragmentArguments != null) {
            // With no arguments, or no "providerID" key, providerId stays 0 and the calendar
            // request is made for provider 0.
            providerId = fragmentArguments.getInt("providerID", 0);
        }
    }
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // Reaching the end of the list only clears the loading flag and never requests more
        // calendars.
        recyclerView.setEndScrollListener( () -> hideLoading() );
    }
    private void hideLoading(){
        recyclerView.setLoading(false);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecycler();
        // A field still null at this point leaves its TextView empty, because TextView shows null
        // text as an empty string.
        bindProviderInfo();
        // A new presenter is built on every view creation, and loadDataOnce attaches it once for
        // this view.
        presenter = new ProviderInfoPresenter(getContext(), this, providerId, officeId);
        // Resetting here lets the new presenter attach even when an earlier view of this fragment
        // had loaded.
        dataLoaded = false;
        loadDataOnce();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null only if no view was ever created, so this guards onDestroy for that
        // case.
        if (presenter != null)
            presenter.disposeOnDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends this view's requests; the next view makes its own presenter.
        presenter.disposeOnDestroy();
        unbinder.unbind();
    }




    private void bindProviderInfo() {
        officeNameTextView.setText(officeName);
        descriptionTextView.setText(description);
        addressAndPhoneTextView.setText(addressAndPhone);
    }

    @OnClick(R.id.PhoneNumberProviderimageView)
    void PhoneNumberProviderimageView(){
        // phoneNumber is passed as it stands, so it must be set before the user taps the icon.
        CallHelper.callNumber(getContext(),phoneNumber);
    }

    /**
     * onAttach runs at most once per view, because only onCreateView resets dataLoaded.
     */
    public void loadDataOnce() {
        if (!dataLoaded) {
            presenter.onAttach();
            dataLoaded = true;
        }
    }

    @Override
    public void showMessage(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCalendarAdapter(ProviderCalandarAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.officeProfileButton)
    void officeProfileButton() {
        // Opens the office screen for officeId and then finishes the host activity, so going back
        // does not return here. requireNonNull throws if the fragment is no longer attached.
        startActivity(OfficeActivity.createIntent(getContext(), officeId));
        Objects.requireNonNull(getActivity()).finish();
    }

}
