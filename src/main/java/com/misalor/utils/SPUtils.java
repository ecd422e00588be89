/*
 * Wraps one private preferences file with typed setters and getters. Objects, including the
 * current user, are stored under a string key by Java serialization and then Base64 text, and are
 * read back the same way. A value that fails to encode is not written, and one that fails to
 * decode reads as null.
 */
package com.misalor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.misalor.bean.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存储：当前用户、洗车时间、任意可序列化对象
 */
public class SPUtils {
    private static final String KEY_USER = "key_user";
    private static final String KEY_WASH = "key_wash";
    private static SPUtils instance;
    private Context context;
    private SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context is kept so the singleton never holds an activity.
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences("qiangwei", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        // Any context may be passed, since both the check and the stored reference use its
        // application context.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    /**
     * 保存登录用户，传 null 即退出登录
     */
    public void push(User user) {
        pushObject(user, KEY_USER);
    }

    public User pop() {
        return (User) popObject(KEY_USER);
    }

    public void push(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String pop(String key) {
        return sp.getString(key, null);
    }

    public void pushWash(long time) {
        sp.edit().putLong(KEY_WASH, time).apply();
    }

    public long popWash() {
        // 0 means no wash time has been saved.
        return sp.getLong(KEY_WASH, 0);
    }

    public void pushObject(Object obj, String key) {
        if (obj == null) {
            // Null removes the key, so a later popObject returns null rather than an old object.
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            // NO_WRAP keeps the text on one line and matches the flag used when decoding.
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object popObject(String key) {
        String str = sp.getString(key, null);
        if (str == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
