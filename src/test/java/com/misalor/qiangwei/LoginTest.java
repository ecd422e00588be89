package com.misalor.qiangwei;

import android.widget.TextView;

import com.misalor.JobBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends JobBase {

    @Test
    public void loginScreenStarts() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.login_code)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.login_xieyi)).getText().toString().contains("用户服务协议"));
    }
}
