/*
 * Extends the infinite-list view contract with a call that displays the ready-made account balance
 * text.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.transactions;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IFinancialTransactionsView extends GetInfiniteListDataView {

    void showBalanceText(String balanceText);
}
