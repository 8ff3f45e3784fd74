/*
 * RecyclerView adapter for wallet transactions that grows as pages arrive: addTransactions appends
 * to an internal list and refreshes the list. Each row is a FinancialTransactionHolder, and
 * binding turns the transaction's date, type, credit and debit into plain values for it.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.transactions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.ClientWalletTransaction;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;

import java.util.ArrayList;
import java.util.List;

public class FinancialTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and only grows; nothing in this class removes or replaces items.
     */
    private List<ClientWalletTransaction> transactions;
    private Context context;

    FinancialTransactionAdapter(Context context) {
        this.context = context;
        transactions = new ArrayList<>();
    }

    public void addTransactions(List<ClientWalletTransaction> transactions) {
        // notifyDataSetChanged rebinds all visible rows, and an empty list still triggers it.
        this.transactions.addAll(transactions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ClientWalletTransaction transaction =
                transactions.get(holder.getAdapterPosition());

        String dateTime = GetDateByFormatLocale.formatDateTime(transaction.getDateTime());
        int transactionType = transaction.getTransactionType();
        double credit =  transaction.getCredit();
        double debit = transaction.getDebit();

        // The cast holds because onCreateViewHolder creates only FinancialTransactionHolder rows,
        // whatever the viewType.
        FinancialTransactionHolder financialTransactionHolder = (FinancialTransactionHolder) holder;
        financialTransactionHolder.bindTransaction(dateTime, transactionType, credit, debit);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, which is also handed to the holder for its string
        // and drawable lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.financial_transaction_list_item, parent, false);
        return new FinancialTransactionHolder(view, context);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // stop any running animation on the detached view
        holder.itemView.clearAnimation();
    }
}
