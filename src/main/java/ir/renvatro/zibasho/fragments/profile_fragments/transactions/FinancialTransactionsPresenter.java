/*
 * Loads the client's wallet transactions ten at a time and feeds them into an adapter shown by
 * IFinancialTransactionsView. onAttach drops pending requests, builds a fresh adapter, requests
 * the first page and registers loadNextPageIfNotEnd as the next-page callback. Each non-empty page
 * advances pageIndex, while an empty page sets endReached so later callbacks stop asking.
 * filterByType, sortByType and resetFilters set the query parameters, zero pageIndex and
 * endReached, then call onAttach to start again from offset 0. Requests live in the inherited
 * disposables, which onAttach clears.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.transactions;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.GetClientWalletTransactionsFilterType;
import ir.renvatro.zibasho.enums.GetClientWalletTransactionsSortType;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import java.util.List;

public class FinancialTransactionsPresenter extends PresenterBase {

    private IFinancialTransactionsView view;
    /**
     * Number of non-empty pages received since the last restart; the next request's offset is
     * pageIndex * 10.
     */
    private int pageIndex;
    private FinancialTransactionAdapter adapter;
    private GetProviderFinancialTransactionParameter parameters;
    /**
     * Set by the first empty page and cleared only by a filter, sort or reset.
     */
    private boolean endReached = false;
    FinancialTransactionsPresenter(Context context, IFinancialTransactionsView view) {
        this.context=context;
        this.view = view;
        parameters = new GetProviderFinancialTransactionParameter();
    }
    /**
     * offset counts items, not pages. The page size 10 appears here and in
     * loadNextPage, so both must change together.
     */
    private Disposable loadTransactions(int offset) {
        // The client id is read at each request, so every page uses the currently stored id.
        int userId = DataStorageHelper.getInstance().getClientId();
        return
                ServerAPIHelper.getInstance().getClientWalletTransactions(userId ,parameters.sortType  ,parameters.filterType ,offset, 10)
                        .subscribe(result -> this.onTransactionsLoaded(result),
                                error -> this.onTransactionsError(error));


    }


    private void onTransactionsLoaded(List clientWalletTransactions) throws Exception {
        view.setProgressVisible(false);
        // pageIndex grows only on a non-empty result. After two full pages it is 2, and the next
        // request asks for offset 20.
        if (clientWalletTransactions.size() > 0) {
            pageIndex++;
            adapter.addTransactions(clientWalletTransactions);
            view.setLoadingIndicator(false);
        }else  {

            endReached = true;

        }
    }

    /**
     * pageIndex and endReached stay unchanged, so the next scroll callback asks for the same
     * offset again.
     */
    private void onTransactionsError(Throwable error) throws Exception {
        view.showMessage(error.getMessage());
        view.setProgressVisible(false);
    }
    private void loadNextPageIfNotEnd()  {

        if (!endReached) {
            loadNextPage();
        }
    }

    /**
     * Does not check endReached, so onAttach always requests the first page after a restart.
     */
    private void loadNextPage()  {
        view.setProgressVisible(true);
        // offset of the next page, 10 items per page
        disposables.add(loadTransactions((pageIndex) * 10));
    }
    /**
     * Both values stay null until resetFilters, filterByType or sortByType sets them, and they are
     * passed to the server call as they are.
     */
    public class GetProviderFinancialTransactionParameter {

        Integer sortType;
        Integer filterType;
    }


   @Override
    public void onAttach() {

        // A page still on its way for the earlier filter or sort is dropped with the old adapter.
        disposables.clear();
        adapter = new FinancialTransactionAdapter(context);
        view.setAdapter(adapter);
        loadNextPage();
        // The callback is registered again on every restart, and it calls loadNextPage only while
        // endReached is false.
        this.view.setLoadNextPageListener(this::loadNextPageIfNotEnd);
    }

    /**
     * Restarts the list with the All filter and Normal sort.
     */
    void resetFilters() {
        this.parameters.filterType = GetClientWalletTransactionsFilterType.All.getValue();
        this.parameters.sortType = GetClientWalletTransactionsSortType.Normal.getValue();
        pageIndex = 0;
        endReached = false;
        this.onAttach();
    }

    /**
     * The sign picks the suffix: a positive balance appends the creditor string, a negative one
     * the debtor string, and zero the tooman string. The signed value itself is what formatPrice
     * receives.
     */
    void showAccountBalance(double accountBalance) {
        String balanceText;
         String text =GetPriceByFormat.formatPrice(context,accountBalance);
        if (accountBalance > 0)
            balanceText = context.getResources().getString(R.string.balance) + " : " + text +"  "+ context.getResources().getString(R.string.creditor);
        else if (accountBalance < 0)
            balanceText = context.getResources().getString(R.string.balance) + " : " + text+" " +  context.getResources().getString(R.string.debtor);
        else
            balanceText = context.getResources().getString(R.string.balance) + " : " + text +"  "+  context.getResources().getString(R.string.tooman);
        view.showBalanceText(balanceText);
    }

    void filterByType(int filterType) {
        this.parameters.filterType = filterType;
        // Choosing a filter puts the sort back to Normal, so a filter and a sort are never sent
        // together.
        this.parameters.sortType = GetClientWalletTransactionsSortType.Normal.getValue();
        pageIndex = 0;
        endReached = false;
        this.onAttach();
    }

    void sortByType(int sortType) {
        // Choosing a sort puts the filter back to All, which mirrors filterByType.
        this.parameters.filterType = GetClientWalletTransactionsFilterType.All.getValue();
        this.parameters.sortType = sortType;
        pageIndex = 0;
        endReached = false;
        this.onAttach();
    }
}
