/*
 * Callbacks a slot row uses to tell the adapter which position was selected or deselected.
 */
package ir.renvatro.zibasho.activities.basket.basket_provider_calendar;

public interface OnClickProviderCalendarPositionListener
{
    void onPositionSelected(int position);

    void onPositionDeselected(int position);
}
