/*
 * Supplies a slide view for the daimajia slider that shows the image with a padded text
 * description on a transparent strip. getView inflates the layout, styles the description, and
 * then hands the view and image target to the base class so the slider can load and bind the
 * slide.
 */
package ir.renvatro.zibasho.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import ir.renvatro.zibasho.R;

public class CustomSliderView extends BaseSliderView {
    /**
     * Padding is passed to setPadding, which takes pixels, so it does not scale with screen
     * density.
     */
    private final int padding;
    public CustomSliderView(Context context) {
        super(context);
        padding = 20;
    }

    @Override
    public View getView() {
        // Inflated with a null parent, so any layout parameters on the layout's root are dropped.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text,null);
        ImageView target = v.findViewById(R.id.daimajia_slider_image);
        LinearLayout description_layout = v.findViewById(R.id.description_layout);
        TextView description = v.findViewById(R.id.description);
        description_layout.setBackgroundColor(Color.TRANSPARENT);
        description.setPadding(padding, padding, padding, padding);
        int fontSize = 17;
        // setTextSize with a single argument uses scaled pixels, so 17 follows the user's
        // font-size setting.
        description.setTextSize(fontSize);
        description.setText(getDescription());
        // Must run after the views are filled in, since the base class binds the slide's events
        // and image loading to this view.
        bindEventAndShow(v, target);
        return v;
    }
}
