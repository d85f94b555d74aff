/*
 * Reports whether the device declares dual-display support by reading a public boolean field on
 * the vendor feature class with java.lang.reflect directly, not through the base class invoke
 * helpers. Any failure is logged under TAG and gives false.
 */
package com.samsung.android.app.routines.reflection.os;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.reflect.Field;

public class RefSecProductFeature extends AbstractBaseReflection {

    private static RefSecProductFeature sInstance;
    private static final String DUAL_DISPLAY_FEATURE = "SEC_PRODUCT_FEATURE_COMMON_SUPPORT_DUAL_DISPLAY";
    private static final String TAG = "RefSecProductFeature";

    public static RefSecProductFeature getInstance() {
        if (sInstance == null) {
            sInstance = new RefSecProductFeature();
        }
        return sInstance;
    }


    public boolean isSupportDualDisplay() {
        try {
            // Loads the class by the same name that getBaseClassName returns.
            Class clazz = Class.forName(getBaseClassName());
            // getField finds only public fields, including inherited ones, so a non-public field
            // raises NoSuchFieldException.
            Field field = clazz.getField(DUAL_DISPLAY_FEATURE);
            // For a static field, Field.getBoolean ignores its argument; for an instance field,
            // this object is not of the declaring class, so the call throws
            // IllegalArgumentException, which is caught below.
            return field.getBoolean(new RefSecProductFeature());

        } catch (ClassNotFoundException e) {
            RoutineLog.e(TAG, "ClassNotFoundException.");
        } catch (IllegalAccessException e) {
            RoutineLog.e(TAG, "IllegalAccessException.");
        } catch (NoSuchFieldException e) {
            RoutineLog.e(TAG, "NoSuchFieldException.");
        } catch (IllegalArgumentException e) {
            RoutineLog.e(TAG, "IllegalArgumentException.");
        }
        // Reached only after a caught exception, so a missing class or field reads as no
        // dual-display support.
        return false;
    }

    @Override
    protected String getBaseClassName() {
        return "com.sec.android.app.SecProductFeature_COMMON";
    }
}
