// Stand-in for the store billing's result: a response code (0 is success) and a message.
package en.kepham.english.toeic.billing;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isFailure() {
        return response != BillingHelper.RESULT_OK;
    }

    public String getMessage() {
        return message;
    }
}
