/*
 * Holds one wallet transaction parsed by Gson: id, timestamp, separate credit and debit amounts,
 * and an integer transaction type code, with plain accessors.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientWalletTransaction {

    @Expose
    @SerializedName("ClientWalletTransactionID")
    private int clientWalletTransactionID;
    /**
     * Stored as a long; nothing here converts it to a date.
     */
    @Expose
    @SerializedName("DateTime")
    private long dateTime;
    /**
     * Credit and debit are separate fields. This class computes no net amount and does not require
     * either of them to be zero.
     */
    @Expose
    @SerializedName("Credit")
    private double credit;
    @Expose
    @SerializedName("Debit")
    private double debit;
    /**
     * Kept as a raw int with no enum mapping here.
     */
    @Expose
    @SerializedName("TransactionType")
    private int transactionType;

    public int getClientWalletTransactionID() {
        return clientWalletTransactionID;
    }

    public double getCredit() {
        return credit;
    }

    public long getDateTime() {
        return dateTime;
    }

    public double getDebit() {
        return debit;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setClientWalletTransactionID(int clientWalletTransactionID) {
        this.clientWalletTransactionID = clientWalletTransactionID;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDebit(double debit) {
        this.debit = debit;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }
}
