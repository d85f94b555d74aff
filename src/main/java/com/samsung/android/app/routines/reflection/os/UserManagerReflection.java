/*
 * Lists device users by calling getUsers by reflection on a UserManager supplied by the caller,
 * through one lazily created shared instance.
 */
package com.samsung.android.app.routines.reflection.os;

import android.content.pm.UserInfo;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

import java.util.List;

public class UserManagerReflection extends AbstractBaseReflection{

    private static UserManagerReflection sInstance;

    public static UserManagerReflection getInstance() {
        if (sInstance == null) {
            sInstance = new UserManagerReflection();
        }
        return sInstance;
    }

    public List<UserInfo> getUsers(Object obj){
        Object object = invokeNormalMethod(obj,"getUsers");

        // A null result passes through; the cast is unchecked, so element types are not verified
        // here.
        return object == null ? null : (List<UserInfo>)object;
    }

    @Override
    protected String getBaseClassName() {
        return "android.os.UserManager";
    }
}
