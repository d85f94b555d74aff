package com.samsung.android.app.routines.domainmodel.commonui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * 두 LiveData를 결합하는 확장 함수
 * @param liveData 결합할 두 번째 LiveData
 * @param block 두 LiveData의 값을 결합하는 함수
 * @return 결합된 결과를 가진 새로운 LiveData
 */
fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R
): LiveData<R> {
    // MediatorLiveData only listens to its sources while it is observed, so nothing is combined
    // before then.
    return MediatorLiveData<R>().apply {
        // 첫 번째 LiveData 변화를 감지
        addSource(this@combineWith) {
            // Both current values are read, so block gets null for a source that has not emitted
            // yet.
            setValue(block(this@combineWith.value, liveData.value))
        }

        // 두 번째 LiveData 변화를 감지
        addSource(liveData) {
            setValue(block(this@combineWith.value, liveData.value))
        }
    }
}
