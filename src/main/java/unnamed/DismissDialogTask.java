/*
 * Runnable that dismisses the host's progress dialog only if it exists and is showing, after
 * removing queued messages with code 1 from the host's handler.
 */
package unnamed;

public final class DismissDialogTask implements Runnable {
    public final ProgressDialogHost host;

    public DismissDialogTask(ProgressDialogHost dialogHost) {
        this.host = dialogHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (ProgressDialogHost.getDialog(this.host) == null || !ProgressDialogHost.getDialog(this.host).isShowing()) {
            return;
        }
        // Any exception from removing messages or dismissing is swallowed, so this never throws.
        try {
            ProgressDialogHost.getHandler(this.host).removeMessages(1);
            ProgressDialogHost.getDialog(this.host).dismiss();
        } catch (Exception unused) {
        }
    }
}
