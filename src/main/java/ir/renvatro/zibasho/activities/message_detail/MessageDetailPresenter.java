/*
 * Loads one message for the stored client from the server and shows it. onAttach shows the
 * progress bar and registers the subscription in the base class's disposables so it can be
 * disposed with the presenter. On success the progress bar is hidden and the formatted date, title
 * and body go to showDetails. On failure the throwable's message is toasted and the progress bar
 * is hidden.
 */
package ir.renvatro.zibasho.activities.message_detail;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.model.Message;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;

public class MessageDetailPresenter extends PresenterBase {
    private IMessageDetailView view;
    private int messageId;

    MessageDetailPresenter(Context context, IMessageDetailView view, int messageId) {
        // context is inherited from PresenterBase, and only the view and the id are declared here.
        this.context = context;
        this.view = view;
        this.messageId = messageId;
    }

    private Disposable fetchMessage() {
        // The client id is read from storage at fetch time, not when the presenter is built.
        int clientId = DataStorageHelper.getInstance().getClientId();
        return ServerAPIHelper.getInstance().getClientMessageDetail(clientId, messageId)
                .subscribe(this::onMessageLoaded, this::onError);
    }

    /**
     * The progress bar is hidden before the text is filled in; the error path does the same steps
     * in the opposite order.
     */
    private void onMessageLoaded(Message message) throws Exception {
        view.setProgressVisible(false);
        showMessage(message);
    }

    private void onError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void showMessage(Message message) {
        // Only the creation time is reformatted for the locale. Title and body are passed
        // unchanged.
        String dateMessage = GetDateByFormatLocale.formatDateTime(message.getCreateDateTime());
        view.showDetails(dateMessage, message.getTitle(), message.getBody());


    }

    @Override
    public void onAttach() {
        view.setProgressVisible(true);
        disposables.add(fetchMessage());
    }
}
