package signin;

import base.AccountResponse;
import status.ConnectionStatus;

// Outcome of a sign-in: its status and, on success, the account response.
public class SignInResponse {
    public ConnectionStatus status;
    public AccountResponse accountResponse;

    public SignInResponse(ConnectionStatus status, AccountResponse accountResponse) {
        this.status = status;
        this.accountResponse = accountResponse;
    }
}
