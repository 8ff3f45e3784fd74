/*
 * Request body carrying the outcome of a bank payment: client, invoice number and date, amount,
 * timestamp, transaction reference, result flag, an action code and a platform type, keyed p1 to
 * p9. Unlike the other request bodies here, it sets its service number as the literal 55 instead
 * of reading it from ServerAPIService. As a result, getRetroRequestBody yields JSON whose data
 * object carries "sn":55 next to the p keys.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestBodyBankPaymentTemp extends RequestBodyBase {
    public RequestBodyBankPaymentTemp(){
        serviceNumber=55;
    }
        /**
         * The fields are declared from p9 down to p1; only the keys, not the declaration order,
         * name each value in the JSON.
         */
        @SerializedName("p9")
        @Expose
        private int platformType;
        @SerializedName("p8")
        @Expose
        private int action;
        /**
         * A boolean left unset is sent as false, so a successful outcome has to be set explicitly.
         */
        @SerializedName("p7")
        @Expose
        private boolean result;
        /**
         * String fields left null are dropped from the JSON by a default Gson, so the server then
         * sees no p6, p3 or p2 key at all.
         */
        @SerializedName("p6")
        @Expose
        private String transactionReferenceID;
        @SerializedName("p5")
        @Expose
        private long timeStamp;
        @SerializedName("p4")
        @Expose
        private int amount;
        @SerializedName("p3")
        @Expose
        private String invoiceDate;
        @SerializedName("p2")
        @Expose
        private String invoiceNumber;
        @SerializedName("p1")
        @Expose
        private int clientID;





        public int getAction() {
            return action;
        }

        public int getAmount() {
            return amount;
        }

        public int getClientID() {
            return clientID;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public int getPlatformType() {
            return platformType;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getTransactionReferenceID() {
            return transactionReferenceID;
        }

        public boolean isResult() {
            return result;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setClientID(int clientID) {
            this.clientID = clientID;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setTransactionReferenceID(String transactionReferenceID) {
            this.transactionReferenceID = transactionReferenceID;
        }
}
