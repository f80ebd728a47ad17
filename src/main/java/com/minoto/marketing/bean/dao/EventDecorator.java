/*
 * Marks chosen days of a material-calendarview with a colored dot: the library asks shouldDecorate
 * for each day and calls decorate for those that match.
 */
package com.minoto.marketing.bean.dao;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * 事件装饰器
 */
public class EventDecorator implements DayViewDecorator {
    private HashSet<CalendarDay> dates;
    private int color;

    public EventDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // A HashSet copy, so later changes to the caller's collection don't reach it; a null
        // collection throws here.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Each matching day gets a new DotSpan of radius 5 in the stored color.
        view.addSpan(new DotSpan(5.0F, color));
    }
}
