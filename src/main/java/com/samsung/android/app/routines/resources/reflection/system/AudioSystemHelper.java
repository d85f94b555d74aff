/*
 * Exposes audio output device codes from the platform audio system class as public int fields.
 * Each field is filled in initConstants by a named constant lookup that carries a fallback value.
 */
package com.samsung.android.app.routines.resources.reflection.system;

import com.samsung.android.app.routines.resources.reflection.ServiceProxy;

public class AudioSystemHelper extends ServiceProxy{
  private static AudioSystemHelper instance = null;

  public static AudioSystemHelper getInstance() {
    if (instance == null) {
      instance = new AudioSystemHelper();
    }
    return instance;
  }

  @Override
  protected String getClassName() {
    return "android.media.AudioSystem";
  }

  /**
   * These fields stay 0 until initConstants assigns them.
   */
  public int speakerDevice;
  public int wiredHeadsetDevice;
  public int wiredHeadphoneDevice;
  public int bluetoothA2dpDevice;
  public int usbHeadsetDevice;

  @Override
  protected void initConstants() {
    // Each fallback is one set bit: 1 << 1 is 2, 1 << 7 is 128, and 1 << 26 is 67108864.
    getIntConstant("DEVICE_OUT_DEFAULT", 1 << 30);
    speakerDevice = getIntConstant("DEVICE_OUT_SPEAKER", 1 << 1);
    wiredHeadsetDevice = getIntConstant("DEVICE_OUT_WIRED_HEADSET", 1 << 2);
    wiredHeadphoneDevice = getIntConstant("DEVICE_OUT_WIRED_HEADPHONE", 1 << 3);
    bluetoothA2dpDevice = getIntConstant("DEVICE_OUT_BLUETOOTH_A2DP", 1 << 7);
    usbHeadsetDevice = getIntConstant("DEVICE_OUT_USB_HEADSET", 1 << 26);
  }
}
