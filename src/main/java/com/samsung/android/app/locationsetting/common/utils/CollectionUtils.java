package com.samsung.android.app.locationsetting.common.utils;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Utility helper class about Collections
 */

public class CollectionUtils {
    private static final String TAG = "CollectionUtils";

    /**
     * Get size of collection
     * @param c collection
     * @return size
     */
    public static int size(Collection c) {
        return c == null ? 0 : c.size();
    }

    /**
     * Get filter to remove if key duplicated. Using with
     * <pre>{@code
     *     objList.stream().filter(CollectionUtils.distinctByKey(obj -> {
     *         return obj.getKey();
     *     })).collect(Collectors.toList());
     * }</pre>
     * @param keyExtractor key extractor function
     * @param <T> data Type
     * @return predicate
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, String> seen = new ConcurrentHashMap<>();
        return new Predicate<T>() {
            @Override
            public boolean test(T t) {
                return seen.put(keyExtractor.apply(t), "") == null;
            }
        };
    }
}
