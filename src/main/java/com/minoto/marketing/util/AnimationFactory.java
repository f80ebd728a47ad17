package com.minoto.marketing.util;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 动画
 */
public class AnimationFactory {

    /** 点赞：放大再缩回 */
    public static Animation createPraiseAnimation() {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation grow = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(150);
        ScaleAnimation shrink = new ScaleAnimation(1f, 1f / 1.5f, 1f, 1f / 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrink.setStartOffset(150);
        shrink.setDuration(150);
        set.addAnimation(grow);
        set.addAnimation(shrink);
        return set;
    }
}
