/*
 * Closes a session's market-data socket, optionally destroying the session's manager first. The
 * socket is touched only when the chain from context to a connected socket exists. The client then
 * records close code 1000, the standard WebSocket normal-closure code, closes the WebSocket with
 * it, drops the reference and is marked not ready.
 */
package app.datastream;

import app.quote.socket.SocketClient;

public class SessionCloseTask implements Runnable {
    public final NssSession session;
    public final boolean closeManager;

    public SessionCloseTask(NssSession session, boolean closeManager) {
        this.session = session;
        this.closeManager = closeManager;
    }
    
    @Override
    public void run() {
        if (closeManager) {
            // The manager is destroyed only when closeManager is set and getInstance() returns
            // one.
            if (session.manager.getInstance() != null) {
                session.manager.getInstance().destroy();
            }
        }
        if (session.context != null
                && session.context.getController() != null
                && session.context.getController().connection != null
                && session.context.getController().connection.socket != null
                && session.context.getController().connection.isConnected()) {

            app.quote.socket.SocketClient socketClient =
                    session.context.getController().connection.socket;
            socketClient.closeCode = 1000;

            if (socketClient.webSocket != null) {
                socketClient.webSocket.close(1000, "close user session");
                // Clearing the reference means a later run skips the close call through the null
                // check above.
                socketClient.webSocket = null;
            }

            socketClient.ready = false;
        }
    }
}
