/*
 * A callback that is notified when a FloatingMagnetView is removed or clicked.
 */
package com.synotor.baselibrary.newyuyin;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
