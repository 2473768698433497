// Stand-in for EasyUpiPayment's TransactionDetails: a UPI app's answer to a payment.
package dev.shreyaspatil.easyupipayment.model;

/**
 * Holds the six values parsed from a UPI app's reply; each is set once by the constructor and only
 * read afterwards.
 */
public class TransactionDetails {
    private final String transactionId;
    private final String transactionRefId;
    private final TransactionStatus transactionStatus;
    private final String amount;
    private final String approvalRefNo;
    private final String responseCode;

    public TransactionDetails(String transactionId, String transactionRefId, TransactionStatus transactionStatus,
                              String amount, String approvalRefNo, String responseCode) {
        this.transactionId = transactionId;
        this.transactionRefId = transactionRefId;
        this.transactionStatus = transactionStatus;
        this.amount = amount;
        this.approvalRefNo = approvalRefNo;
        this.responseCode = responseCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getAmount() {
        return amount;
    }

    public String getApprovalRefNo() {
        return approvalRefNo;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
