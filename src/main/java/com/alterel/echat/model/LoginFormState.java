/*
 * Holds optional error codes for the login name and password fields; the form is valid only when
 * both are null.
 */
package com.alterel.echat.model;

import androidx.annotation.Nullable;

/**
 * Data validation state of the login form.
 */
public class LoginFormState {
    @Nullable
    private Integer nameError;
    @Nullable private Integer passwordError;

    /**
     * Package-private: only this package can build or read it.
     */
    LoginFormState(@Nullable Integer userNameError, @Nullable Integer passwordError) {
        this.nameError = userNameError;
        this.passwordError = passwordError;
    }

    @Nullable
    Integer getNameError() {
        return nameError;
    }

    @Nullable
    Integer getPasswordError() {
        return passwordError;
    }

    boolean isDataValid() {
        return nameError == null && passwordError == null;
    }
}
