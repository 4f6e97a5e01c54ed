/*
 * Receives the reason ReportReasonFragment submits, either a fixed label or typed text.
 */
package unnamed;

public interface ReasonSelectListener {
    void onReasonSelected(String reason);
}
