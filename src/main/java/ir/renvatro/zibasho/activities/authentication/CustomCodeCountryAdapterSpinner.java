/*
 * Supplies the country-code spinner with one row per dial code, showing the code and, for three
 * countries, a flag and name. The activity reads the chosen code back from the selected row's
 * text, since getItem returns null and getItemId is always 0.
 */
package ir.renvatro.zibasho.activities.authentication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.enums.Countries;

public class CustomCodeCountryAdapterSpinner extends BaseAdapter {
    private Context context;
    private String[] countryCodes;
    private LayoutInflater inflater;

    public CustomCodeCountryAdapterSpinner(Context context, String[] countryCodeArray) {
        this.context = context;
        this.countryCodes = countryCodeArray;
        inflater = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return countryCodes.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a fresh row on every call without reusing the recycled view. Because the parent
        // is null, the layout parameters of the row's root are not applied. BaseAdapter also uses
        // this method for the drop-down list.
        view = inflater.inflate(R.layout.custom_country_code_spinner_item, null);
        TextView countryCodeTextView = view.findViewById(R.id.countryCodeTextView);
        TextView countryNameTextView = view.findViewById(R.id.countryNameTextView);
        ImageView countryFlagImageView = view.findViewById(R.id.countryFlagImageView);
        countryCodeTextView.setText(countryCodes[position]);

        // Only the Iran, Afghanistan and Turkey dial codes get a flag and a name. Any other code
        // shows just its text, with the flag and name left as the layout defines them.
        if (countryCodes[position].equals(Countries.IRAN.getDialCode()))
        {
            countryFlagImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_iran));
            countryNameTextView.setText(context.getResources().getString(R.string.IRAN_Name));
        }
        else if (countryCodes[position].equals(Countries.AFGHANISTAN.getDialCode()))
        {
            countryFlagImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_afghanistan));
            countryNameTextView.setText(context.getResources().getString(R.string.AFGHANISTAN_Name));
        }
        else if (countryCodes[position].equals(Countries.TURKEY.getDialCode()))
        {
            countryFlagImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_turkey));
            countryNameTextView.setText(context.getResources().getString(R.string.TURKEY_Name));
        }
        return view;
    }
}
