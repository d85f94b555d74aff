/*
 * Package-private class that declares no fields, methods or constants.
 */
package com.samsung.android.app.routines.core.provider.recommand.cloud;

class CloudRecommendPolicyClientContract {
}
