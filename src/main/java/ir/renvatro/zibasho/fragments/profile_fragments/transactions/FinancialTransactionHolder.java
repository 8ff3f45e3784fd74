/*
 * Fills one transaction row with the formatted date, a type title looked up from the type code,
 * and an amount with a plus or minus icon. A positive debit wins: the row shows the debit with the
 * remove icon. Otherwise it shows the credit with the add icon.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.transactions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.enums.ClientWalletTransactionType;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

public class FinancialTransactionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.accountBalanceTextView) TextView accountBalanceTextView;
    @BindView(R.id.dateTimeTextView) TextView dateTimeTextView;
    @BindView(R.id.transactionTypeTextView) TextView transactionTypeTextView;
    @BindView(R.id.creditImageView) ImageView creditImageView;

    /**
     * Used for resource lookups only; ButterKnife sets the views in the constructor.
     */
    private Context context;

    FinancialTransactionHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bindTransaction(String dateTime, int transactionType, double credit, double debit) {

        dateTimeTextView.setText(dateTime);

        // Only positive types are looked up. Other values clear the type text.
        if(transactionType > 0) {
            transactionTypeTextView.setText(context.getResources().getString(
                    ClientWalletTransactionType.fromValue(transactionType).getTitleResId()));
        } else {
            transactionTypeTextView.setText("");
        }

        // For debit 2500 and credit 0 the row shows the amount label, the formatted 2500 and the
        // remove icon. For debit 0 and credit 2500 it shows 2500 with the add icon. When both are
        // positive, only the debit is shown.
        if (debit > 0) {

            accountBalanceTextView.setText(context.getResources().getString(R.string.amount)
                    + " " + GetPriceByFormat.formatPrice(context, debit));
            creditImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_remove_black_48dp));
        }
        else {

            String strCredit = GetPriceByFormat.formatPrice(context, credit);
            accountBalanceTextView.setText(context.getResources().getString(R.string.amount) + " "
                    + strCredit);
            creditImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_black_48dp));
        }
    }
}
