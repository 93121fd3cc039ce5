package com.belvalia.xzjb.networking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.belvalia.xzjb.activity.login.LoginActivity;
import com.belvalia.xzjb.model.PersonModel;

/**
 * The logged-in user for the whole app: the id sent as userid, the profile last read from
 * getuserinfo, and the phone of a fresh sign-up. userId and the raw profile JSON are kept in
 * MySharedPreference, so the next start skips the login.
 */
public class MWDataSource {
    private static MWDataSource instance;

    public String userId;
    public PersonModel model;
    /**
     * Set after a successful sign-up, so the login screen can fill in the phone.
     */
    public String regTel;

    private MWDataSource() {
    }

    public static synchronized MWDataSource getInstance() {
        if (instance == null) {
            instance = new MWDataSource();
        }
        return instance;
    }

    /**
     * Reads the saved login back. Both fields are null when nothing was saved.
     */
    public void restore(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE);
        userId = preferences.getString(KeyConstants.userId, null);
        model = toModel(preferences.getString(KeyConstants.personInfo, null));
    }

    /**
     * Keeps a successful login: personJson is the profile object as the server sent it.
     */
    public void save(Context context, String userId, String personJson) {
        context.getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE).edit()
                .putString(KeyConstants.userId, userId)
                .putString(KeyConstants.personInfo, personJson)
                .apply();
        this.userId = userId;
        this.model = toModel(personJson);
    }

    /**
     * Forgets the login, in memory and in MySharedPreference, and opens the login screen as the
     * only screen left.
     */
    public void cleanData(Activity activity) {
        activity.getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE).edit().clear().apply();
        userId = null;
        model = null;
        regTel = null;
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private PersonModel toModel(String personJson) {
        if (personJson == null) {
            return null;
        }
        return JSON.toJavaObject(JSON.parseObject(personJson), PersonModel.class);
    }
}
