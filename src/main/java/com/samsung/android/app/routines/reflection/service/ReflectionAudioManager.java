/*
 * Sets and reads stream volume on an audio manager object passed in by the caller, using
 * reflective calls by method name. setStreamVolume goes through the base-class invoker, while
 * semSetStreamVolume and getFineVolume look up the method on the object's runtime class themselves
 * and log invocation or access failures instead of throwing. getFineVolume also absorbs a missing
 * method and falls back to 0, whereas semSetStreamVolume passes NoSuchMethodException on to its
 * caller.
 */
package com.samsung.android.app.routines.reflection.service;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Audio Manager reflections.
 */

public class ReflectionAudioManager extends AbstractBaseReflection {
    private static ReflectionAudioManager sInstance;


    public static ReflectionAudioManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReflectionAudioManager();
        }
        return sInstance;
    }

    public void setStreamVolume(Object obj, int streamType, int index, int flags, int fineVolume) {
        // Four int parameters are listed, so the lookup targets a setStreamVolume overload that
        // also takes fineVolume, not the three-argument form.
        Class[] paramTypes = { int.class, int.class, int.class, int.class };
        Object[] params = { streamType, index, flags, fineVolume };
        invokeNormalMethod(obj, "setStreamVolume", paramTypes, params);
    }

    /**
     * Throws NoSuchMethodException when the runtime class has no public method of this name taking
     * four ints, so callers can detect that it is absent; a null obj fails at getClass.
     */
    public void semSetStreamVolume(Object obj, int streamType, int index, int flags, int fineVolume)
            throws NoSuchMethodException {
        Class[] paramTypes = { int.class, int.class, int.class, int.class };

        try {
            Method method = obj.getClass().getMethod(MethodNames.SEM_SET_STREAM_VOLUME, paramTypes);

            // The four ints are autoboxed as varargs and unboxed by invoke to match the primitive
            // parameters.
            method.invoke(obj, streamType, index, flags, fineVolume);
        } catch (InvocationTargetException e) {
            RoutineLog.d(getBaseClassName(), "InvocationTargetException.");
        } catch (IllegalAccessException e) {
            RoutineLog.d(getBaseClassName(), "IllegalAccessException.");
        }
    }

    /**
     * Returns the int the target method returns, or 0 when the lookup or call fails. For example,
     * if getMethod throws NoSuchMethodException, result keeps its initial 0 and 0 is returned.
     */
    public int getFineVolume(Object obj, int streamType, int index) {
        Class[] paramTypes = { int.class, int.class };

        // Starts as boxed 0 so that a failed lookup or call still leaves a usable default.
        Object result = 0;

        try {
            Method method = obj.getClass().getMethod(MethodNames.GET_FINE_VOLUME, paramTypes);

            result = method.invoke(obj, streamType, index);
        } catch (InvocationTargetException e) {
            RoutineLog.d(getBaseClassName(), "InvocationTargetException.");
        } catch (IllegalAccessException e) {
            RoutineLog.d(getBaseClassName(), "IllegalAccessException.");
        } catch (NoSuchMethodException e) {
            RoutineLog.d(getBaseClassName(), "NosuchMethodException - FineVolume");
        }

        // Only invoke returning null reaches the else branch; otherwise the cast unboxes an
        // Integer.
        if (result != null) {
            return (int)result;
        } else {
            return 0;
        }
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private static final String CLASS_NAME = "android.media.AudioManager";

    private static class MethodNames {
        public static final String SEM_SET_STREAM_VOLUME = "semSetStreamVolume";
        public static final String GET_FINE_VOLUME = "getFineVolume";
    }

}
