/*
 * Splits the raw string on semicolons and keeps the text between the braces of any
 * resultStatus={...} segment; a null input leaves the status null.
 */
package unnamed;

/**
 * Alipay's answer "resultStatus={9000};memo={...};result={...}": parse() reads the status.
 */
public class PayResult {
    private final String rawResult;
    private String resultStatus;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // When several segments match, the last one wins; a value containing a semicolon
                // is split apart, so it lacks the closing brace and never matches.
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
