// Stand-in for Huawei Mobile Services (HMS Core task API): com.huawei.hmf.tasks.OnFailureListener, told why a Task failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
