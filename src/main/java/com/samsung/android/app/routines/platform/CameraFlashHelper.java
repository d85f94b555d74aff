package com.samsung.android.app.routines.platform;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import org.apache.commons.lang3.StringUtils;


/**
 * Every lookup queries CameraManager again; nothing is cached between calls.
 */
public class CameraFlashHelper {
    /**
     * Finds the id of the first camera that has a flash unit.
     *
     * @return null if there is no camera with a flash, otherwise its camera id
     */
    public String findFlashCameraId(Context context) {

        // Cameras are checked in getCameraIdList order, and the first one with a flash wins.
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                if (isFlashAvailable(cameraManager, id)) {
                    return id;
                }
            }

        } catch (CameraAccessException | IllegalArgumentException e) {
            // Access or id errors are only printed, and the search ends with null.
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasFlash(Context context) {
        return StringUtils.isNotEmpty(findFlashCameraId(context));
    }


    boolean isFlashAvailable(CameraManager cameraManager, String id) throws CameraAccessException {
        // FLASH_INFO_AVAILABLE may be absent from the characteristics; a null value counts as no
        // flash.
        Boolean flashAvailable = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        return flashAvailable != null && flashAvailable;
    }

}
