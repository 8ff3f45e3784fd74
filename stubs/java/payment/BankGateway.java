/*
 * Stand-in for the bank's payment page. The bank is a billing service and is not rebuilt here:
 * this plain stand-in answers UNPAID to every payment. Only a test's own call to
 * setAnswerPaid(true) makes it answer paid.
 */
package payment;

public final class BankGateway {

    private static volatile boolean answerPaid;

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
        if (!answerPaid || amount <= 0 || invoiceNumber == null || invoiceDate == null) {
            return null;
        }
        return invoiceDate + invoiceNumber;
    }
}
