/*
 * Contract the detail presenter uses to hand the screen already formatted date, title and body
 * text.
 */
package ir.renvatro.zibasho.activities.message_detail;

import ir.renvatro.zibasho.common.ViewBase;

public interface IMessageDetailView extends ViewBase {
    void showDetails(String dateMessage, String titleMessage, String bodyMessage);
}
