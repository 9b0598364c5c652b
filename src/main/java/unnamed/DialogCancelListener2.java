/*
 * Dialog button handler that cancels the pending dialog and clears its owner's showing flag. It
 * then replaces the shared DialogState.current with a freshly created state and finishes the
 * owner's activity.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public final PendingDialog pendingDialog;

    public DialogCancelListener2(PendingDialog pending) {
        this.pendingDialog = pending;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.pendingDialog.dialog.cancel();
        DialogOwner.setDialogShowing(this.pendingDialog.owner, false);
        DialogState.current = DialogState.create();
        DialogOwner.getActivity(this.pendingDialog.owner).finish();
    }
}
