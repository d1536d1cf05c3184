// Stand-in for iFlytek's InitListener (com.iflytek.cloud): 0 means the engine is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
