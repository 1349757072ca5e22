/*
 * Task that, when executed, sends a Bundle of extras to the owner's remote service.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

final class BundleSendTask extends ResultTask {
  final OwnerHolder owner;
  final Bundle extras;

  BundleSendTask(OwnerHolder owner, Bundle extras) {
    super(owner, true);
    this.owner = owner;
    this.extras = extras;
  }

  /**
   * checkNotNull fails if the owner has no service; the inherited timestamp travels with the
   * extras.
   */
  @Override
  final void execute() throws RemoteException {
    ((RemoteService) Preconditions2.checkNotNull(OwnerHolder.getService(owner))).sendBundle(extras, this.timestamp);
  }
}
