/*
 * Decides whether a Bluetooth device, given by its address, counts as a Buds device. It reads the
 * manufacturer data that the platform wrapper returns for that device and pulls a two-byte device
 * id out of it. The nested parser first sorts the data into one of three layouts in
 * detectDataType. parseData then copies the id from the offset that layout uses. The constructor
 * runs both steps once, in that order, and mDataType and mBtServiceFlagOffset carry what the first
 * step found into the second. A missing adapter, device or data gives false.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class BudsDeviceChecker {

    /**
     * Returns true only when the two id bytes, read as one big-endian number, fall in
     * 0x0102..0x01FF. For example, bytes 0x01 0x05 give "0105", which is 261 and inside the range.
     * An id the parser never filled stays 0x0000 and gives false.
     */
    static boolean isBudsDevice(String address) {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            RoutineLog.error("BudsDeviceChecker", "isSatisfiedInternal: bluetoothAdapter is null!!!");
            return false;
        }

        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
        if (bluetoothDevice == null) {
            RoutineLog.error("BudsDeviceChecker", "isSatisfiedInternal: device is null!!!");
            return false;
        }

        byte[] data = SemApiWrapper.getBluetoothManufacturerData(bluetoothDevice);
        if (data == null) {
            return false;
        }

        ManufacturerDataParser parser = new ManufacturerDataParser(data);
        byte[] deviceIdArray = parser.getDeviceId();
        if (deviceIdArray == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : deviceIdArray) {
            // %02X pads each byte to two hex digits and prints negative bytes as unsigned, so
            // (byte) 0xFF becomes "FF" and the parsed id lies between 0 and 0xFFFF.
            sb.append(String.format("%02X", b));
        }

        String deviceIdString = sb.toString();
        int deviceId = Integer.parseInt(deviceIdString, 16);

        RoutineLog.info("BudsDeviceChecker",
                "isBudsDevice: deviceIdString - " + deviceIdString);
        // Device ids from 0x0102 to 0x01FF are treated as Buds devices
        return deviceId >= 0x0102 && deviceId <= 0x01FF;
    }

    private static class ManufacturerDataParser {
        // Types of manufacturer data
        private static final int DATA_TYPE_UNKNOWN = 0;
        private static final int DATA_TYPE_REGISTERED = 1;
        private static final int DATA_TYPE_REGISTERED_INDIRECT_BT = 2;
        private static final int DATA_TYPE_REGISTERED_INDIRECT_BLE = 3;

        // Offsets in manufacturer data common
        private static final int TYPE_OFFSET = 5;
        private static final int TYPE_1_ID_OFFSET = TYPE_OFFSET + 2;
        private static final int TYPE_2_OFFSET = 5;
        private static final int TYPE_2_TYPE_OFFSET = TYPE_2_OFFSET + 2;
        private static final int TYPE_2_NEXT_LENGTH_OFFSET = 31;
        private static final int TYPE_3_FLAG_OFFSET = 8;

        private static final byte SI_FLAGS_LIMITED_DISCOVERABLE_MODE_MASK = (byte) 0b00000001;
        private static final byte SI_FLAGS_GENERAL_DISCOVERABLE_MODE_MASK = (byte) 0b00000010;
        private static final byte SI_FLAGS_EDR_NOT_SUPPORTED_MASK = (byte) 0b00000100;
        private static final byte SI_FLAGS_LE_NOT_SUPPORTED_MASK = (byte) 0b00001000;
        private static final byte SI_FLAGS_LE_AND_EDR_SIMULTANEOUS_SUPPORTED_MASK = (byte) 0b00010000;

        private static final int DATA_LENGTH_FIELD_BYTE = 1;

        // These are manufacturer data depends on manufacturer data type
        private int mDataType = DATA_TYPE_UNKNOWN;
        private byte[] mManufacturerData = null;

        // Defaults; the real values are set in detectDataType()
        private int mBtServiceFlagOffset = TYPE_3_FLAG_OFFSET;
        private int mBtServiceDataBlockLength = 5;

        /**
         * Starts as two zero bytes and is overwritten only by copyDeviceId, so a layout that
         * matches nothing or fails a bounds check yields id 0x0000.
         */
        private byte[] mDeviceId = new byte[2];

        /**
         * The order matters: parseData reads mDataType and mBtServiceFlagOffset, which only
         * detectDataType sets, and hasFlag reads the stored array.
         */
        ManufacturerDataParser(byte[] manufacturerData) {
            setManufacturerData(manufacturerData);
            detectDataType(manufacturerData);
            parseData(manufacturerData);
        }

        /**
         * Only the indirect BLE layout can return true, and detectDataType picks that layout only
         * for arrays of at least nine bytes, so offset 8 exists.
         */
        private boolean hasFlag(byte flag) {
            return mDataType == DATA_TYPE_REGISTERED_INDIRECT_BLE
                    && mManufacturerData != null &&
                    (mManufacturerData[TYPE_3_FLAG_OFFSET] & flag) == flag;
        }

        byte[] getDeviceId() {
            return mDeviceId;
        }

        void parseData(byte[] data) {
            switch (mDataType) {
                case DATA_TYPE_REGISTERED_INDIRECT_BT:
                    // Indirect BT data keeps a length byte at offset 31, and the id is the first
                    // two bytes of the block after it. With 40 bytes and data[31] = 3, the check
                    // 40 > 34 passes and bytes 32 and 33 are copied.
                    int nextBlockLengthOffset = TYPE_2_NEXT_LENGTH_OFFSET;
                    if (data.length <= nextBlockLengthOffset) {
                        break;
                    }
                    int nextBlockLength = data[nextBlockLengthOffset] & 0xFF;
                    if (nextBlockLength > 0 && data.length > nextBlockLengthOffset + nextBlockLength) {
                        copyDeviceId(data, nextBlockLengthOffset + DATA_LENGTH_FIELD_BYTE);
                    }
                    break;

                case DATA_TYPE_REGISTERED:
                    copyDeviceId(data, TYPE_1_ID_OFFSET);
                    break;

                case DATA_TYPE_REGISTERED_INDIRECT_BLE:
                    if (hasFlag(SI_FLAGS_LE_AND_EDR_SIMULTANEOUS_SUPPORTED_MASK)) {
                        copyDeviceId(data, mBtServiceFlagOffset + DATA_LENGTH_FIELD_BYTE);
                    }
                    break;
            }
        }

        /**
         * Copies two bytes, or leaves mDeviceId unchanged when the source is null or the range
         * would run past the end. With 9 bytes, offset 7 is the last one accepted and copies bytes
         * 7 and 8.
         */
        void copyDeviceId(byte[] from, int sourceOffset) {
            int len = 2;
            if (from == null || sourceOffset < 0 || sourceOffset > from.length - len) {
                return;
            }
            System.arraycopy(from, sourceOffset, mDeviceId, 0, len);
        }

        void setManufacturerData(byte[] manufacturerData) {
            mManufacturerData = manufacturerData;
        }

        /**
         * Sets the layout from the bytes at offsets 5 to 7. A 0 at offset 5 followed by a 2 at
         * offset 6 is the registered layout. A 9 at offset 5 with a 0 at offset 7 is indirect BT,
         * and a 9 at offset 5 with a 2 at offset 7 is indirect BLE. Anything else, or fewer than
         * nine bytes, is unknown.
         */
        void detectDataType(byte[] data) {
            // Check on correctness
            if (data == null || data.length < 9) {
                mDataType = DATA_TYPE_UNKNOWN;
            } else {
                if ((data[TYPE_OFFSET] == 0) && (data[TYPE_OFFSET + 1] == 2)) {
                    mDataType = DATA_TYPE_REGISTERED;
                } else if ((data[TYPE_2_OFFSET] == 9)
                        && (data[TYPE_2_TYPE_OFFSET] == 0)) {
                    mDataType = DATA_TYPE_REGISTERED_INDIRECT_BT;
                } else if ((data[TYPE_2_OFFSET] == 9)
                        && (data[TYPE_2_TYPE_OFFSET] == 2)) {
                    mDataType = DATA_TYPE_REGISTERED_INDIRECT_BLE;
                    int position = TYPE_3_FLAG_OFFSET;
                    byte flags = data[position];
                    position++;

                    // Flag offsets uses only for DATA_TYPE_REGISTERED_INDIRECT_BLE type
                    for (int i = 0; i < Byte.SIZE - 3; i++) {
                        // Byte.SIZE - 3 is 5, so bits 0 to 4 are checked in order. Each set bit
                        // among bits 0 to 3 moves past a block of fixed size: 1, 2, 6 or 18 bytes.
                        // For flags 0b00010010, bit 1 moves position from 9 to 11, and bit 4 then
                        // records 11, so the id is copied from offsets 12 and 13.
                        byte auth_level = (byte) (1 << i);
                        byte flag = (byte) (auth_level & flags);
                        switch (flag) {
                            case SI_FLAGS_LIMITED_DISCOVERABLE_MODE_MASK:
                                position += 1;
                                break;
                            case SI_FLAGS_GENERAL_DISCOVERABLE_MODE_MASK:
                                position += 2;
                                break;
                            case SI_FLAGS_EDR_NOT_SUPPORTED_MASK:
                                position += 6;
                                break;
                            case SI_FLAGS_LE_NOT_SUPPORTED_MASK:
                                position += 18;
                                break;
                            case SI_FLAGS_LE_AND_EDR_SIMULTANEOUS_SUPPORTED_MASK:
                                mBtServiceFlagOffset = position;
                                if (position >= data.length) {
                                    break;
                                }
                                // The block's length byte plus one gives its full size, so
                                // position lands on the next block.
                                mBtServiceDataBlockLength = data[position] + DATA_LENGTH_FIELD_BYTE;
                                position += mBtServiceDataBlockLength;
                                break;
                            default:
                        }
                    }
                } else {
                    mDataType = DATA_TYPE_UNKNOWN;
                }
            }
        }
    }
}
