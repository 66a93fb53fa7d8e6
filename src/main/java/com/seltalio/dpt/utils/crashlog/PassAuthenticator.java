/*
 * Supplies the fixed SMTP login that the crash-mail session uses when the server asks for
 * authentication.
 */
package com.seltalio.dpt.utils.crashlog;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class PassAuthenticator extends Authenticator{
    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication("crash-sender@mail.example","PASSWORD_PLACEHOLDER");
    }
}
