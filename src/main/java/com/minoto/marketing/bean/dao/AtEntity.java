/*
 * Mutable holder tying a mentioned user to a position string and the ImageSpan used for that
 * mention.
 */
package com.minoto.marketing.bean.dao;

import android.text.style.ImageSpan;

public class AtEntity {
    private SDUserEntity entity;
    private String pos;
    /**
     * Transient, so serializers that honour the modifier drop it; an object rebuilt from their
     * output has a null span.
     */
    private transient ImageSpan span;

    public SDUserEntity getEntity() {
        return entity;
    }

    public String getPos() {
        return pos;
    }

    public ImageSpan getSpan() {
        return span;
    }

    public void setEntity(SDUserEntity entity) {
        this.entity = entity;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setSpan(ImageSpan span) {
        this.span = span;
    }

    @Override
    public String toString() {
        return "AtEntity{" +
                "entity=" + entity +
                ", pos='" + pos + '\'' +
                ", span=" + span +
                '}';
    }
}
