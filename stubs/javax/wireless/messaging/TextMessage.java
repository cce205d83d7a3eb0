/*
 * Stand-in for the phone's SMS API (JSR-120 javax.wireless.messaging), which no registry serves.
 * It holds only what GuiSmsTask calls: a text message with an address and a payload.
 */
package javax.wireless.messaging;

public interface TextMessage {
    void setAddress(String address);

    void setPayloadText(String text);
}
