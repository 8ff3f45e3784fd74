/*
 * Shows one service category row and routes its tap to one of two listeners. bind must run before
 * a tap, because it stores the category and copies its hasChild flag, and the click handler reads
 * both. The constructor mirrors one of the two arrow images once per holder, according to the
 * stored language. Because this happens only once, the flip survives recycling and rebinding.
 */
package ir.renvatro.zibasho.activities.advance_search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.model.ServiceCategory;
import ir.renvatro.zibasho.utils.MultiLanguageJsonParser;

public class ServiceCategoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.titleServiceCategoryTextView)
    TextView titleServiceCategoryTextView;
    @BindView(R.id.nextImageView)
    ImageView nextImageView;
    @BindView(R.id.imageView)
    ImageView imageView;

    private GetServiceCategoryListener serviceCategoryListener;
    private GetChildServiceCategoryListener childServiceCategoryListener;
    private boolean hasChild;

    private ServiceCategory serviceCategory;

    ServiceCategoryHolder(View itemView,
                          GetServiceCategoryListener categoryListener,
                          GetChildServiceCategoryListener childServiceCategoryListener) {
        super(itemView);
        this.serviceCategoryListener = categoryListener;
        this.childServiceCategoryListener = childServiceCategoryListener;
        ButterKnife.bind(this, itemView);
        // When the current language code equals the Persian one, nextImageView is mirrored
        // horizontally; otherwise imageView is mirrored instead, so exactly one of the two is
        // flipped.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            nextImageView.setScaleX(-1);
        } else {
            imageView.setScaleX(-1);
        }
    }

    @OnClick(R.id.ServiceCategoryItemConstraintLayout)
    void ServiceCategoryItemConstraintLayout() {
        // A category with children reports only its ID, so the listener can open the next level. A
        // leaf reports its ID together with its localized tree name, which is not the display name
        // set in bind.
        if (hasChild) {
            childServiceCategoryListener.onChildCategorySelected(serviceCategory.getServiceCategoryID());
        } else {
           serviceCategoryListener.onServiceCategorySelected(MultiLanguageJsonParser.getLocalizedText(serviceCategory.getNameTreeMultiLanguage()),
                   serviceCategory.getServiceCategoryID());
        }

    }

    public void bind(ServiceCategory serviceCategory) {
        this.serviceCategory = serviceCategory;

        titleServiceCategoryTextView.setText(MultiLanguageJsonParser.getLocalizedText(serviceCategory.getNameMultiLanguage()));

        // The flag is captured at bind time, so a tap always acts on the category most recently
        // bound to this row.
        hasChild = serviceCategory.isHasChild();

    }
}
