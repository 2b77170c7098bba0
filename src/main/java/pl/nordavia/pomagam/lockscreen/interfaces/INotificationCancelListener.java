/*
 * Callback that receives the notification item that was canceled.
 */
package pl.nordavia.pomagam.lockscreen.interfaces;

import pl.nordavia.pomagam.lockscreen.models.NotificationItem;

public interface INotificationCancelListener {
    void onNotificationCanceled(NotificationItem item);
}
