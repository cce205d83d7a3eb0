/*
 * Stand-in for the phone's SMS API (JSR-120 javax.wireless.messaging), which no registry serves.
 * It holds only what GuiSmsTask calls. No Connector on this host opens "sms://", so
 * Connector.open fails before this type is reached: the SMS top-up always answers unpaid.
 */
package javax.wireless.messaging;

import java.io.IOException;
import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    TextMessage newMessage(String type);

    void send(TextMessage message) throws IOException;
}
