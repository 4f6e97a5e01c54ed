/*
 * Holds an owner and two ints; when run, it passes them to owner.a along with owner.u.mHandler and
 * a null.
 */
package unnamed;

class DeferredCallback implements Runnable {
    final bx owner;
    final int firstArg;
    final int secondArg;

    DeferredCallback(bx owner, int firstArg, int secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        this.owner.a(this.owner.u.mHandler, null, this.firstArg, this.secondArg);
    }
}
