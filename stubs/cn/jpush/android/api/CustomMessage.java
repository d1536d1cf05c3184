// Stand-in for JPush's CustomMessage (cn.jpush.android.api): a pass-through message as the SDK hands
// it to the receiver (title, text and the extras JSON).
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
