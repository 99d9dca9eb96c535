package com.privatra.collpoll.auth.forgotpassword.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of a password change. Which fields are set tells how the change is authorised: an e-mailed
 * reset link (email, hash), an SMS code (phone, otp) or the signed-in user (token, oldPassword).
 */
@Getter
@Setter
public class PasswordChange {

    private String email;
    private String hash;
    private String phone;
    private String otp;
    private String token;
    private String oldPassword;
    private String newPassword;
}
