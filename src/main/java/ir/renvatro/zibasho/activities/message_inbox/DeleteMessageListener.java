/*
 * Handed by the list adapter to each row holder. MessageInboxPresenter implements it to start
 * deleting a message by id.
 */
package ir.renvatro.zibasho.activities.message_inbox;

public interface DeleteMessageListener {
    void requestDelete(int messageId);
}
