/*
 * Login data held in public mutable fields: a User, token text and a remember flag, all three set
 * by the four-argument constructor.
 */
package app.session;

import com.talrotia.nsscore.context.model.User;

public class LoginInfo {
    public LoginInfo(User user, String password, String token, boolean remember) {
        this.user = user;
        this.token = token;
        this.remember = remember;
    }
    public User user;
    public String token;
    public boolean remember;
}
