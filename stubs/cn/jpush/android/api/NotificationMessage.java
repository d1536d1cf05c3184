// Stand-in for JPush's NotificationMessage (cn.jpush.android.api): a notification as the SDK hands
// it to the receiver (title, text and the extras JSON).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
