/*
 * Bundles an int, a title, a hint and a Class reference into one value. The value can be built all
 * at once through the four-argument constructor or field by field through the setters.
 */
package com.minoto.marketing.bean.dao;

public class WorkRemindEntity {
    private int img;
    private String title;
    private String hint;
    /**
     * Raw Class type, so a reference to any class can be stored and no type check is made.
     */
    private Class clz;

    /**
     * Leaves img at 0 and title, hint and clz null until the setters are called.
     */
    public WorkRemindEntity() {
    }

    public WorkRemindEntity(int img, String title, String hint, Class clz) {
        this.img = img;
        this.title = title;
        this.hint = hint;
        this.clz = clz;
    }

    public Class getClz() {
        return clz;
    }

    public String getHint() {
        return hint;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setClz(Class clz) {
        this.clz = clz;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "WorkRemindEntity{" +
                "img=" + img +
                ", title='" + title + '\'' +
                ", hint='" + hint + '\'' +
                ", clz=" + clz +
                '}';
    }
}
