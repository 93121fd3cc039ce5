package com.belvalia.xzjb;

import com.belvalia.xzjb.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    @Test
    public void loginOpensTheMainScreen() {
        MainActivity main = loginAs("13800000001");
        assertEquals("订单", text(main, R.id.order_textView));
    }
}
