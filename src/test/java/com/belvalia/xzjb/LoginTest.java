package com.belvalia.xzjb;

import com.belvalia.xzjb.activity.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    @Test
    public void launcherShowsTheLoginForm() {
        LoginActivity login = start(LoginActivity.class);
        assertEquals("", text(login, R.id.tel_editText));
    }
}
