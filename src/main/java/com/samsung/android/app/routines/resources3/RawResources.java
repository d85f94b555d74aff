/*
 * Holds the app's raw resource ids as int literals, all in type 0x10. Entries jump from 0x0000 for
 * action_key_map to 0x0015 for facewidget, so each value must match the resource table rather than
 * a count.
 */
package com.samsung.android.app.routines.resources3;

public final class RawResources {

    public static final int action_key_map = 0x7f100000;

    public static final int facewidget = 0x7f100015;

    public static final int interim_autumn = 0x7f100016;

    public static final int interim_cloud = 0x7f100017;

    public static final int interim_spring = 0x7f100018;

    public static final int interim_summer = 0x7f100019;

    public static final int interim_winter = 0x7f10001a;

    public static final int license = 0x7f10001c;

    public static final int voice_start = 0x7f100020;
}
