// Stand-in for the client of the remote sign-in service: it only tracks its connection.
package signin;

public class SignInClient {
    public boolean connected = true;

    public void disconnect() {
        this.connected = false;
    }
}
