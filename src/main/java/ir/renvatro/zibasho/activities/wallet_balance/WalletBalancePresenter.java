/*
 * Drives the wallet screen. onAttach shows the stored balance and starts a server fetch. pay
 * parses the amount, builds a BankPayment, runs the bank step and, if the bank returns a
 * reference, reports the payment to the server. A saved payment clears the field and starts
 * another fetch, which updates both the screen and App's balance. Every subscription goes into the
 * shared disposables, so destroying the screen cancels it.
 */
package ir.renvatro.zibasho.activities.wallet_balance;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.PlatformType;
import ir.renvatro.zibasho.model.BankPayment;
import ir.renvatro.zibasho.model.Client;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.FactorNumberGenerator;
import ir.renvatro.zibasho.utils.format_helpers.DateAndTimeFormat;
import ir.renvatro.zibasho.utils.format_helpers.FormatHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import payment.BankGateway;

/**
 * Shows the client's wallet balance and tops it up: the amount is paid on the bank's page, and a
 * paid invoice is reported to the server, which adds the amount to the wallet.
 */
public class WalletBalancePresenter extends PresenterBase {
    /**
     * The action sent with a bank payment that charges the wallet.
     */
    private static final int ACTION_WALLET_CHARGE = 1;

    private IWalletBalanceView view;

    WalletBalancePresenter(Context context, IWalletBalanceView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Reads the client id from the session and subscribes to the client info call. The caller adds
     * the returned Disposable to disposables.
     */
    private Disposable fetchBalance() {
        int clientId = DataStorageHelper.getInstance().getClientId();
        return ServerAPIHelper.getInstance().getClientInfo(clientId)
                .subscribe(this::onClientLoaded, this::onError);
    }

    /**
     * The fresh balance is also kept in App, where the drawer header and the booking screen read it.
     */
    private void onClientLoaded(Client client) throws Exception {
        view.setProgressVisible(false);
        App.setBalance(client.getWalletBalance());
        view.showBalance(GetPriceByFormat.formatPrice(context, client.getWalletBalance()));
    }

    /**
     * Shared by the balance fetch and the payment report: it hides the progress and shows the
     * throwable's message unchanged.
     */
    private void onError(Throwable throwable) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }

    private void onPaymentSaved() throws Exception {
        view.onPaymentDone();
        view.showMessage(context.getString(R.string.walletPaymentDone));
        // This refetch is what hides the progress that pay left visible and stores the new balance
        // in App.
        disposables.add(fetchBalance());
    }

    /**
     * Reads the typed amount (Persian digits too); 0, an empty or a too large text is refused.
     */
    private int parseAmount(String amountText) {
        try {
            // A text such as "-500" parses to -500 here, and pay's amount <= 0 check refuses it
            // together with the 0 returned on a parse failure.
            return Integer.parseInt(FormatHelper.normalizeDigits(amountText).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    void pay(String amountText) {
        int amount = parseAmount(amountText);
        if (amount <= 0) {
            view.showMessage(context.getString(R.string.walletEnterValidAmount));
            return;
        }

        BankPayment bankPayment = new BankPayment();
        bankPayment.clientID = String.valueOf(DataStorageHelper.getInstance().getClientId());
        bankPayment.amount = String.valueOf(amount);
        // The invoice number is computed from the current time in milliseconds. The same payment
        // object, with its number and date, is later sent to the server, so the report carries the
        // invoice the bank was given.
        bankPayment.invoiceNumber = FactorNumberGenerator.generateFactorNumber(System.currentTimeMillis());
        bankPayment.invoiceDate = DateAndTimeFormat.currentDateCompact();
        bankPayment.timeStamp = DateAndTimeFormat.currentTimestamp();

        // The bank answers with its transaction reference, or null when the invoice was not paid;
        // an unpaid invoice is not reported and the balance stays as it was.
        String transactionReferenceID = BankGateway.pay(bankPayment.invoiceNumber, bankPayment.invoiceDate, amount);
        if (transactionReferenceID == null) {
            view.showMessage(context.getString(R.string.walletPaymentNotDone));
            return;
        }

        // Progress is shown only after the bank step. It stays visible until the refetch in
        // onPaymentSaved or onError hides it.
        view.setProgressVisible(true);
        // Sends the payment with ACTION_WALLET_CHARGE, the bank reference and the platform value.
        // Success leads to onPaymentSaved, failure to onError.
        disposables.add(ServerAPIHelper.getInstance().bankPaymentTemp(bankPayment, ACTION_WALLET_CHARGE, true,
                transactionReferenceID, PlatformType.Android.getValue())
                .subscribe(this::onPaymentSaved, this::onError));
    }

    /**
     * Shows the balance kept in App at once, then asks the server for the current one.
     */
    @Override
    public void onAttach() {
        view.showBalance(GetPriceByFormat.formatPrice(context, App.getBalance()));
        view.setProgressVisible(true);
        disposables.add(fetchBalance());
    }
}
