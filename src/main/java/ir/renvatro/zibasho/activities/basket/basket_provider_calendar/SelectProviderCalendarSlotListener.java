/*
 * Receives the tapped slot, or null when the current selection is cleared.
 */
package ir.renvatro.zibasho.activities.basket.basket_provider_calendar;

import ir.renvatro.zibasho.model.ProviderCalendarSlot;

public interface SelectProviderCalendarSlotListener
{
    void onSlotSelected(ProviderCalendarSlot slot);
}
