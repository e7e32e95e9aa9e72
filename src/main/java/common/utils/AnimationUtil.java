/*
 * Builds view animations on request; each call returns a new instance.
 */
package common.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具
 */
public class AnimationUtil {

    /**
     * 从原位置向下移动自身高度
     */
    public static Animation moveToViewBottom() {
        // X stays put, while Y goes from 0 to 1 times the view's own height over 2000 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(2000);
        return animation;
    }
}
