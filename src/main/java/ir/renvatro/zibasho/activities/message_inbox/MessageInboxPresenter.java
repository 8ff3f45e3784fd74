/*
 * Loads the client's messages from the server in pages of 10 into a MessageListAdapter, using a
 * search query plus either a sort or a filter choice. search, filterBy and sortBy each reset the
 * unused criterion to its default, replace the adapter, set pageIndex to zero and request the
 * first page. Later pages are requested when the view reports the end of the list, until an empty
 * page sets endReached. The presenter is also the adapter's DeleteMessageListener. requestDelete
 * remembers the id and asks the view to confirm, and confirmDelete sends the delete to the server.
 */
package ir.renvatro.zibasho.activities.message_inbox;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.GetClientMessagesFilterType;
import ir.renvatro.zibasho.enums.GetClientMessagesSortType;
import ir.renvatro.zibasho.model.Message;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class MessageInboxPresenter extends PresenterBase implements DeleteMessageListener {

    private Context context;
    private IMessageInboxView view;
    /**
     * Blocks loadNextPage once an empty page has arrived. setupAdapter clears it for each new
     * list.
     */
    private boolean endReached = false;
    /**
     * Holds the sort and filter values sent with every page request. The three public entry points
     * set them.
     */
    private GetProviderServicesParameter parameter;
    /**
     * Counts the pages added to the current adapter. The request offset is pageIndex * 10, so
     * after two non-empty pages the next request starts at 20.
     */
    private int pageIndex;
    private MessageListAdapter adapter;
    /**
     * Remembered between requestDelete and confirmDelete, because the view's dialog callback
     * carries no id.
     */
    private int messageIdToDelete;
    /**
     * The page request in flight, if any: a newer request disposes it, so its page is not added.
     */
    private Disposable pageRequest;
    MessageInboxPresenter(Context context, IMessageInboxView view) {
        this.view = view;
        this.context = context;
        this.parameter = new GetProviderServicesParameter();
    }

    /**
     * Both fields are boxed Integers and remain null until search, filterBy or sortBy assigns
     * them.
     */
    public class GetProviderServicesParameter {
        Integer sortType;
        Integer filterType;
    }

    /**
     * A non-empty page advances pageIndex. An empty first page with a query means no results and
     * falls back to the full list. Any other empty page marks the end.
     */
    private void onMessagesLoaded(String query, List<Message> messages) throws Exception {
        view.setProgressVisible(false);
        if (messages.size() > 0) {
            // Incremented as soon as a page arrives, so the next loadMessages asks for the
            // following ten.
            pageIndex++;
            adapter.addMessages(messages);
            view.setLoadingIndicator(false);
        } else if (query.length() > 0 && pageIndex == 0) {
            // search("") resets the criteria to their defaults and replaces the adapter, so the
            // full list is shown before the no-results toast.
            search("");
            view.showNoResultsForSearch();
        } else {
            // Only an empty page ends paging; a short page does not. With 23 messages the pages
            // hold 10, 10 and 3, and a fourth request that returns 0 sets endReached.
            endReached = true;
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void setupAdapter() {
        // A fresh adapter drops all previously loaded messages, and the new list is not at its end.
        this.adapter = new MessageListAdapter(context, this);
        endReached = false;
        view.setAdapter(adapter);
    }

    private Disposable deleteMessage(int messageId) {
        // The delete request carries only the message id, not the client id.
        return ServerAPIHelper.getInstance().deleteProviderMessage(messageId)
                .subscribe(this::onDeleteSuccess, this::onDeleteError);
    }

    private void loadMessages(String query) {
        // The listener is replaced on every load. The lambda captures query, so later pages use
        // the same search text.
        view.setLoadNextPageListener(() -> loadNextPage(query));
        view.setProgressVisible(true);
        if (pageRequest != null)
            disposables.remove(pageRequest);
        // For example, pageIndex 2 requests from index 20 with a count of 10.
        pageRequest = fetchMessages(query, pageIndex * 10);
        disposables.add(pageRequest);
    }

    private Disposable fetchMessages(String query, int beginIndex) {
        // The client id is read from storage on every page request.
        int clientId = DataStorageHelper.getInstance().getClientId();
        return ServerAPIHelper.getInstance().getClientMessages(clientId, query, parameter.sortType, parameter.filterType, beginIndex, 10)
                .subscribe(messages -> this.onMessagesLoaded(query, messages), this::onLoadError);
    }

    private void onDeleteSuccess() throws Exception {
        view.setProgressVisible(false);
        view.onDeleteSuccess();
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void loadNextPage(String query) {
        // This guard is the only thing that stops end-of-scroll callbacks from issuing requests
        // after the last page.
        if (!endReached) {
            loadMessages(query);
        }
    }

    @Override
    public void requestDelete(int messageId) {
        this.messageIdToDelete = messageId;
        view.showDeleteConfirmation();
    }

    public void confirmDelete() {
        view.setProgressVisible(true);
        disposables.add(deleteMessage(messageIdToDelete));
    }

    public void search(String query) {
        // A plain search clears any chosen filter and sort back to All and Normal.
        this.parameter.filterType = GetClientMessagesFilterType.All.getValue();
        this.parameter.sortType = GetClientMessagesSortType.Normal.getValue();
        // The new adapter must be in place before loadMessages, so the arriving page is added to
        // it and not to the old list.
        setupAdapter();
        // Must be zero before loadMessages, which computes the offset from it.
        pageIndex = 0;
        loadMessages(query);
    }

    public void filterBy(int filterValue, String query) {
        this.parameter.filterType = filterValue;
        // Choosing a filter resets the sort to Normal, so only one criterion is active.
        this.parameter.sortType = GetClientMessagesSortType.Normal.getValue();
        setupAdapter();
        pageIndex = 0;
        loadMessages(query);
    }

    public void sortBy(int sortValue, String query) {
        this.parameter.filterType = GetClientMessagesFilterType.All.getValue();
        // Choosing a sort resets the filter to All.
        this.parameter.sortType = sortValue;
        setupAdapter();
        pageIndex = 0;
        loadMessages(query);
    }
}
