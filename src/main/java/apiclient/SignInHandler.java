package apiclient;

import java.util.Set;

import signin.SignInClient;

// Hands the outcome of a sign-in to the connection that waits for it.
public class SignInHandler {
    public final ClientConnection connection;
    public final SignInClient signInClient;
    public Set scopes;

    public SignInHandler(ClientConnection connection, SignInClient signInClient, Set scopes) {
        this.connection = connection;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
