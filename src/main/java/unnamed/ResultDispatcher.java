/*
 * Runnable that holds the lock ResultHolder gives for the owner and, if the owner has a listener,
 * passes the task's result to it; with no listener it does nothing.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
    public final ReadResultTask result;
    public final ResultHolder owner;

    public ResultDispatcher(ResultHolder owner, ReadResultTask result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized(ResultHolder.getLock(owner)) {
            if (ResultHolder.getListener(owner) != null) {
                ResultHolder.getListener(owner).accept(result.getResult());
            }

        }
    }
}
