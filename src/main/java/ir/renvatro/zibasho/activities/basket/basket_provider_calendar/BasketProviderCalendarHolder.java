/*
 * Shows one calendar slot as a time label and turns taps on it into selection toggles. bind stores
 * the slot and its position, then paints the label in steps where each later step may overwrite
 * the background set before it: selected or default first, then booked, then past time. A tap on a
 * selected slot reports null and a deselection to the adapter; a tap on any other slot reports the
 * slot and a selection.
 */
package ir.renvatro.zibasho.activities.basket.basket_provider_calendar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.ProviderCalendarSlot;

class BasketProviderCalendarHolder extends RecyclerView.ViewHolder {
    private Context context;
    @BindView(R.id.providerDateTextView)
    TextView providerDateTextView;

    @BindView(R.id.CalendarScotConstraintLayout)
    ConstraintLayout CalendarScotConstraintLayout;

    @BindView(R.id.discountedImageView)
    ImageView discountedImageView;
    private SelectProviderCalendarSlotListener slotListener;
    private OnClickProviderCalendarPositionListener positionListener;

    private ProviderCalendarSlot slot;
    /**
     * Captured at bind time and passed back to the adapter on taps.
     */
    private int position;


    BasketProviderCalendarHolder(View itemView, Context context, SelectProviderCalendarSlotListener slotListener, OnClickProviderCalendarPositionListener positionListener) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        this.slotListener = slotListener;
        this.positionListener = positionListener;

    }

    void bind(ProviderCalendarSlot slot, boolean showDiscount, boolean pastSlotsBlocked, int position) {
        this.slot = slot;
        this.position = position;
        String text = slot.getCalendarInHours(slot.getMinute());
        providerDateTextView.setText(text);

        // Order matters, because updateBookedState resets clickability before markPastSlot may
        // disable it again.
        updateBackground();
        updateDiscountBadge(showDiscount);
        updateBookedState();
        markPastSlot(pastSlotsBlocked);
    }

    private void markPastSlot(boolean pastSlotsBlocked) {
        int currentMinute = slot.currentDayMin();
        // For example, with blocking on and the current minute at 630, a slot at 630 is greyed and
        // disabled while a slot at 645 is left as is.
        if (!pastSlotsBlocked || slot.getMinute() > currentMinute)
            return;

        providerDateTextView.setBackground(context.getResources().getDrawable(R.drawable.recycler_row_calendar_booked_slot_background));
        providerDateTextView.setClickable(false);
    }

    private void updateBookedState() {
        if (slot.isBooked()) {
            // The booked background replaces the selected or default one, and taps are turned off.
            providerDateTextView.setBackground(context.getResources().getDrawable(R.drawable.recycler_row_calendar_booked_slot_background));
            providerDateTextView.setClickable(false);
        } else
            providerDateTextView.setClickable(true);
    }

    private void updateDiscountBadge(boolean showDiscount) {
        // When showDiscount is true, the badge keeps whatever visibility it already had. Otherwise
        // it follows the slot's own discount flag.
        if (showDiscount)
            return;

        if (!slot.getIsInDiscount())
            discountedImageView.setVisibility(View.INVISIBLE);
        else
            discountedImageView.setVisibility(View.VISIBLE);
    }

    private void updateBackground() {
        if (isSlotSelected())
            setSelectedBackground();
        else
            setDefaultBackground();
    }

    private void setSelectedBackground() {
        providerDateTextView.setBackground(context.getResources().getDrawable(R.drawable.recycler_row_calendar_slot_selected_background));
    }

    private void setDefaultBackground() {
        providerDateTextView.setBackground(context.getResources().getDrawable(R.drawable.recycler_row_calendar_slot_background));
    }


    @OnClick(R.id.providerDateTextView)
    void providerDateTextView() {
        if (isSlotSelected())
            deselectSlot();
        else
            selectSlot();
    }

    private boolean isSlotSelected() {
        // Reports false before the first bind, when no slot is set.
        return slot != null ? slot.isSelected() : false;
    }


    private void selectSlot() {
        // The slot listener runs first, so the presenter sees the slot before the adapter
        // refreshes the rows.
        slotListener.onSlotSelected(slot);
        positionListener.onPositionSelected(position);
    }

    private void deselectSlot() {
        slotListener.onSlotSelected(null);
        positionListener.onPositionDeselected(position);
    }

}
