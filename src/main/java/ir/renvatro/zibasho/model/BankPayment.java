/*
 * Bare holder of five public string fields for a bank payment.
 */
package ir.renvatro.zibasho.model;

public class BankPayment {
    public String amount;
    public String invoiceNumber;
    public String invoiceDate;
    public String timeStamp;
    public String clientID;
}
