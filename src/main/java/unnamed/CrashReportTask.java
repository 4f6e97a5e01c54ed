/*
 * Runnable that hands the stored Throwable to its owner's handleException; an IOException from
 * that call is printed and not rethrown.
 */
package unnamed;

import java.io.IOException;

class CrashReportTask implements Runnable {
    final CrashHandler owner;
    final Throwable throwable;

    CrashReportTask(CrashHandler owner, Throwable th) {
        this.owner = owner;
        this.throwable = th;
    }

    public void run() {
        try {
            this.owner.handleException(this.throwable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
