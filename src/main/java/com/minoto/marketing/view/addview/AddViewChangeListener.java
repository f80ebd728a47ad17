package com.minoto.marketing.view.addview;

/**
 * 图片增加或删除后的回调；group 的子视图包括加号按钮
 */
public interface AddViewChangeListener {

    /**
     * Called after each add or remove, once the container's visibility has been updated.
     */
    void onAddViewChanged(AddViewForRelativeLayout group);
}
