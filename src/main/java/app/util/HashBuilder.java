/*
 * Builds an int hash step by step: it starts at 17, and each appended value multiplies the running
 * hash by 37 and then adds that value's share. Non-array objects add their hashCode. Primitive
 * arrays add one share per element. Object arrays recurse through appendArray, so nested arrays
 * are walked to any depth. Arithmetic is plain int math and wraps on overflow. For example,
 * appending "a" to a new builder gives 17*37 + 97 = 726.
 */
package app.util;

public final class HashBuilder {
    private final int multiplier;
    private int hash = 0;

    public HashBuilder() {
        multiplier = 37;
        hash = 17;
    }

    private HashBuilder appendLong(long value) {
        // Folds the high 32 bits into the low ones with an arithmetic shift and keeps the low 32
        // bits, so 1L adds 1.
        hash = hash * multiplier + (int)(value ^ value >> 32);
        return this;
    }

    public final int getHash() {
        return hash;
    }

    public final HashBuilder append(Object object) {
        // A null adds nothing, yet it still multiplies, so append(null) and append of an object
        // whose hashCode is 0 both give the same result.
        if (object == null) {
            hash = hash * multiplier;
            return this;
        } else if (!object.getClass().isArray()) {
            hash = hash * multiplier + object.hashCode();
            return this;
        } else {
            long[] longArray;
            int i;
            if (object instanceof long[] && (longArray = (long[]) object) != null) {
                for (i = 0; i < longArray.length; ++i) {
                    appendLong(longArray[i]);
                }

                return this;
            } else {
                int[] intArray;
                if (object instanceof int[] && (intArray = (int[]) object) != null) {
                    for (i = 0; i < intArray.length; ++i) {
                        int intValue = intArray[i];
                        this.hash = this.hash * multiplier + intValue;
                    }

                    return this;
                } else {
                    short[] shortArray;
                    if (object instanceof short[] && (shortArray = (short[]) object) != null) {
                        for (i = 0; i < shortArray.length; ++i) {
                            short shortValue = shortArray[i];
                            this.hash = this.hash * multiplier + shortValue;
                        }

                        return this;
                    } else {
                        char[] charArray;
                        if (object instanceof char[] && (charArray = (char[]) object) != null) {
                            for (i = 0; i < charArray.length; ++i) {
                                char charValue = charArray[i];
                                this.hash = this.hash * multiplier + charValue;
                            }

                            return this;
                        } else {
                            byte[] byteArray;
                            if (object instanceof byte[] && (byteArray = (byte[]) object) != null) {
                                for (i = 0; i < byteArray.length; ++i) {
                                    byte byteValue = byteArray[i];
                                    this.hash = this.hash * multiplier + byteValue;
                                }

                                return this;
                            } else {
                                double[] doubleArray;
                                if (object instanceof double[] && (doubleArray = (double[]) object) != null) {
                                    for (i = 0; i < doubleArray.length; ++i) {
                                        double doubleValue = doubleArray[i];
                                        // Doubles use their 64-bit pattern, folded through
                                        // appendLong like long elements.
                                        this.appendLong(Double.doubleToLongBits(doubleValue));
                                    }

                                    return this;
                                } else {
                                    float[] floatArray;
                                    if (object instanceof float[] && (floatArray = (float[]) object) != null) {
                                        for (i = 0; i < floatArray.length; ++i) {
                                            float floatValue = floatArray[i];
                                            // Floats add their raw 32-bit pattern, not their
                                            // numeric value.
                                            this.hash = this.hash * multiplier + Float.floatToIntBits(floatValue);
                                        }

                                        return this;
                                    } else {
                                        boolean[] booleanArray;
                                        if (object instanceof boolean[] && (booleanArray = (boolean[]) object) != null) {
                                            for (i = 0; i < booleanArray.length; ++i) {
                                                boolean booleanValue = booleanArray[i];
                                                // True adds 0 and false adds 1, so [true, false]
                                                // from a new builder gives 17*37+0 = 629, then
                                                // 629*37+1 = 23274.
                                                this.hash = this.hash * multiplier + (booleanValue ? 0 : 1);
                                            }

                                            return this;
                                        } else {
                                            // Any array not matched above holds references,
                                            // including nested arrays, so the cast to Object[]
                                            // holds here.
                                            return this.appendArray((Object[]) object);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final HashBuilder appendArray(Object[] values) {
        // A null array multiplies once, while an empty array leaves the hash unchanged; the two
        // cases hash differently.
        if (values == null) {
            hash = hash * multiplier;
            return this;
        } else {
            for (int i = 0; i < values.length; ++i) {
                Object element = values[i];
                this.append(element);
            }

            return this;
        }
    }

    @Override
    public final int hashCode() {
        // Returns the same accumulated value as getHash, so the builder's own hashCode changes
        // with every append.
        return hash;
    }
}
