/*
 * Holds one cell of a group avatar layout: its top-left corner and its size, read from the layout
 * resource with 8 taken off each side.
 */
package com.minoto.marketing.view.avatar;

/**
 * Bitmap 信息类
 *
 */
public class AvatarPosition {

    //x坐标
    float x;
    //y坐标
    float y;
    //bitmap的width
    float width;
    //bitmap的height
    float height;

    int index=-1;

    static int divide = 1;


    @Override
    public String toString() {
        return "MyBitmap [x=" + x + ", y=" + y + ", width=" + width + ", height=" + height
                + ", devide=" + divide + ", index=" + index + "]";
    }

}
