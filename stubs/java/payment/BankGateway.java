/*
 * Stand-in for the bank's payment page. The bank is a billing service and is not rebuilt here:
 * this plain stand-in answers UNPAID to every payment. Only a test's own call to
 * setAnswerPaid(true) makes it answer paid. It keeps the transaction references that it issued
 * for paid invoices, so that the server replacement credits only a payment the bank confirms.
 */
package payment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BankGateway {

    private static volatile boolean answerPaid;

    /** "reference amount" of each paid invoice, by invoice number. */
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();

    private BankGateway() {
    }

    /**
     * For tests only: whether later payments are answered as paid.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Takes the payer through the bank page for one invoice.
     *
     * @return the bank's transaction reference when the invoice was paid, null when it was not
     */
    public static String pay(String invoiceNumber, String invoiceDate, int amount) {
        // No bank page is shown here: the answer comes at once from the flag, and a paid reference
        // is simply the invoice date followed by its number.
        if (!answerPaid || amount <= 0 || invoiceNumber == null || invoiceDate == null) {
            return null;
        }
        String reference = invoiceDate + invoiceNumber;
        ISSUED.put(invoiceNumber, reference + " " + amount);
        return reference;
    }

    /**
     * The merchant's check of a reported payment: whether this bank issued that reference for a
     * paid invoice of that number and amount.
     */
    public static boolean confirms(String invoiceNumber, int amount, String reference) {
        return reference != null && (reference + " " + amount).equals(ISSUED.get(invoiceNumber));
    }
}
