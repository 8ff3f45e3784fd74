/*
 * Reply listing a client's wallet transactions. Gson fills the list from the "data" array, and the
 * error fields are inherited from ResponceBodyBase.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.ClientWalletTransaction;

import java.util.List;

public class ResponseBodyClientWalletTransactions extends ResponceBodyBase {

    /**
     * Each array element becomes a ClientWalletTransaction. The list is null when the key is
     * missing, so callers must check before use.
     */
    @SerializedName("data")
    @Expose
    private List<ClientWalletTransaction> clientWalletTransactions;

    public List<ClientWalletTransaction> getClientWalletTransactions() {
        return clientWalletTransactions;
    }

    public void setClientWalletTransactions(List<ClientWalletTransaction> clientWalletTransactions) {
        this.clientWalletTransactions = clientWalletTransactions;
    }

}
