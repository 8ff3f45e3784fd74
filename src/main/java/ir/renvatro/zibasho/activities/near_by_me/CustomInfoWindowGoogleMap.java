package ir.renvatro.zibasho.activities.near_by_me;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.InfoWindowOffice;
import ir.renvatro.zibasho.utils.LoadImageHelper;

/**
 * Builds the info window content for office markers. Each marker's tag must be an
 * InfoWindowOffice.
 */
public class CustomInfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {

    private Context context;

    CustomInfoWindowGoogleMap(Context context){
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // The context is cast to Activity for its inflater, so it must be an Activity.
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.map_custom_infowindow, null);

        ImageView officeImageView = view.findViewById(R.id.officeImageView);
        TextView officeNameTextView = view.findViewById(R.id.officeNameTextView);

        officeNameTextView.setText(marker.getTitle());

        // A tag of another type fails this cast. A missing tag leaves null, and the next line
        // throws.
        InfoWindowOffice infoWindowOffice = (InfoWindowOffice) marker.getTag();

        boolean isImageLoaded = infoWindowOffice.isImageLoaded();

        // The first call starts the image load and marks the office as loaded. Later calls reuse
        // the stored drawable, the one the image view holds once the load has started, instead
        // of loading again.
        if(!isImageLoaded) {

            String imagePath = infoWindowOffice.getImagePath();

            // An empty path means the office had no header picture, so the feature background is
            // shown instead.
            if(imagePath.length() > 0) {
                LoadImageHelper.loadImageFit(context, officeImageView, imagePath,R.drawable.feature_background);
            }
            else {
                LoadImageHelper.loadImageResource(context, officeImageView,
                        R.drawable.feature_background,R.drawable.feature_background);
            }

            infoWindowOffice.setImageLoaded(true);
            infoWindowOffice.setImageDrawable(officeImageView.getDrawable());
            marker.setTag(infoWindowOffice);

            // Redraw the info window now that the image has been requested
            marker.showInfoWindow();
        }
        else
            officeImageView.setImageDrawable(infoWindowOffice.getImageDrawable());

        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
