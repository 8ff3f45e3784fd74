/*
 * Shows an office's address, description and phone numbers, with its location on a Google map,
 * taking the texts and coordinates from the fragment arguments in onCreate. onCreateView binds the
 * views, fills the texts and asks the MapView for its map; onMapReady then stores the map and has
 * updateMapLocation either place a marker or hide the map. Tapping the phone icon dials a lone
 * number, or fills the number row with one button per comma-separated number, and
 * phoneNumbersHandled records whether that row is already filled. The lifecycle overrides pass
 * each event on to the MapView, which needs them to draw and release the map.
 */
package ir.renvatro.zibasho.fragments.office_info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.utils.BitmapDescriptorFromVector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class OfficeInfoFragment extends Fragment implements OnMapReadyCallback {

    @BindView(R.id.OfficeInfoMapView)
    MapView OfficeInfoMapView;
    @BindView(R.id.noLocationTextView)
    TextView noLocationTextView;
    @BindView(R.id.officeAddressTextView)
    TextView officeAddressTextView;
    @BindView(R.id.officeDescriptionTextView)
    TextView officeDescriptionTextView;
    @BindView(R.id.officePhoneNumberTextView)
    TextView officePhoneNumberTextView;
    @BindView(R.id.callButtonsLinearLayout)
    LinearLayout callButtonsLinearLayout;
    private Unbinder unbinder;
    private GoogleMap googleMap;
    private double latitude;
    private double longitude;
    private String address;
    private String description;
    /**
     * A comma-separated list read by the phone icon handler; null or empty makes it show the
     * no-number toast instead of the number row.
     */
    public String officePhoneNumbers;
    /**
     * Set once the number row holds its call buttons, so repeat taps never add duplicates.
     */
    private boolean phoneNumbersHandled=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundleGet;
        bundleGet = getArguments();
        if (bundleGet != null) {
            int referenceID = bundleGet.getInt("referenceID", 0);
            address=bundleGet.getString("address","");
            description=bundleGet.getString("description","");
            // A missing "lat" argument leaves 0, which updateMapLocation treats as no location and
            // answers by hiding the map.
            latitude=bundleGet.getDouble("lat",0);
            longitude=bundleGet.getDouble("long",0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View OfficeInfoView = inflater.inflate(R.layout.fragment_office_info, container, false);
        // Binding must come first: every bound field used below, the MapView included, stays null
        // until it returns.
        unbinder = ButterKnife.bind(this, OfficeInfoView);
        // The new view's number row has no call buttons yet.
        phoneNumbersHandled = false;
        // The MapView gets the saved state before getMapAsync so it can restore itself; onMapReady
        // runs later, after this method has returned.
        OfficeInfoMapView.onCreate(savedInstanceState);
        OfficeInfoMapView.getMapAsync(this);
        officeAddressTextView.setText(address);
        officeDescriptionTextView.setText(description);
        officePhoneNumberTextView.setText(officePhoneNumbers);
        return OfficeInfoView;
    }

    @Override
    public void onMapReady(GoogleMap googleMapLocal) {
        googleMap = googleMapLocal;
        updateMapLocation();
    }

    @OnClick(R.id.cancelShoPhoneImageView)
    void cancelShoPhoneImageView() {
        callButtonsLinearLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.officePhoneImageView)
    void officePhoneImageView(){
        if(officePhoneNumbers==null || officePhoneNumbers.length()<=0){
            Toast.makeText(getContext(), R.string.noOfficeNumber, Toast.LENGTH_SHORT).show();
            return;
        }
        // The row is shown before the split, so a repeat tap on a multi-number list just brings
        // the existing buttons back; dialNumber hides it again.
        callButtonsLinearLayout.setVisibility(View.VISIBLE);
        if(!phoneNumbersHandled) {
            phoneNumbersHandled = true;
            // Splitting "111,222" gives two entries and so two buttons; a string of only commas
            // such as "," gives an empty array, because split drops trailing empty strings.
            List<String> phoneNumbers = new ArrayList<>(Arrays.asList(officePhoneNumbers.split(",")));
            if(phoneNumbers.size()==0){
                Toast.makeText(getContext(), R.string.noOfficeNumber, Toast.LENGTH_SHORT).show();
                return;
            }
            // A single number dials straight away without showing a button, and so again on the
            // next tap.
            if (phoneNumbers.size() == 1) {
                phoneNumbersHandled = false;
                dialNumber(phoneNumbers.get(0));
            } else for (int i = 0; i < phoneNumbers.size(); i++) addCallButton(phoneNumbers.get(i));
        }
    }

    /**
     * Each button carries its own number in its tag and in the click lambda, so tapping it dials
     * that number whatever else the row holds.
     */
    private void addCallButton(String phoneNumber) {
        Button button = new Button(getContext());
        button.setText(phoneNumber);
        button.setTag(phoneNumber);
        button.setBackground(getResources().getDrawable(R.drawable.recycler_row_background_by_border));
        button.setTextColor(getResources().getColor(R.color.white));
        button.setPadding(40, 10, 40, 10);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 10);
        callButtonsLinearLayout.addView(button, layoutParams);

        button.setOnClickListener((View v)-> onCallButtonClick(phoneNumber, v));
    }

    private void onCallButtonClick(String phoneNumber, View button){

        // The switch has only a default branch, so every number goes straight to dialNumber.
        switch (phoneNumber)
        {
            default:
                dialNumber(phoneNumber);
                break;
        }
    }

    private void dialNumber(String number){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; devices without telephony get a toast instead. requireNonNull throws if the
        // fragment has no context any more.
        if(Objects.requireNonNull(getContext()).getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
            callButtonsLinearLayout.setVisibility(View.GONE);
        } else {
            Toast.makeText(getContext(), R.string.yourDeviceNotSupportCall, Toast.LENGTH_LONG).show();
            callButtonsLinearLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Runs from onMapReady, so googleMap is set by the time it is used here.
     */
    private void updateMapLocation() {
        //_______________Location services_______________________________

        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // setMyLocationEnabled(true) needs a granted location permission, which is why it is
            // turned on only in the fine and coarse branches; the built-in location button stays
            // off in all three.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);     //locationButtonGetLocation
        } else if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);     //locationButtonGetLocation
        } else {
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        // Only latitude is tested: an office at latitude 0, or with no "lat" argument, shows the
        // no-location text whatever its longitude.
        if(0!=latitude){
            GoogleMapOptions googleMapOptions = new GoogleMapOptions().mapType(GoogleMap.MAP_TYPE_NORMAL)
                    .rotateGesturesEnabled(false)
                    .tiltGesturesEnabled(false);

            MapsInitializer.initialize(Objects.requireNonNull(getActivity()));

            // Zoom level 15 frames the streets around the office, centred on the same point as the
            // marker added below.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15);
            googleMap.animateCamera(cu);
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFromVector.bitmapDescriptorFromVector(getContext(),R.drawable.ic_place_holder_)));
        } else {
            noLocationTextView.setVisibility(View.VISIBLE);
            OfficeInfoMapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view goes with this view; the next view creates its own.
        OfficeInfoMapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        OfficeInfoMapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView has already destroyed the map view and nulled the field by this point.
        if (null != OfficeInfoMapView) {
            OfficeInfoMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        // The MapView is resumed before the fragment's own onResume, matching onPause, where it is
        // paused after.
        OfficeInfoMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        OfficeInfoMapView.onPause();
    }
}//close_class_office_info
