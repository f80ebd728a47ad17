package com.minoto.marketing.view;

import android.support.v4.view.eb;

class DoubleBtnPageListener implements eb {
    final DoubleBtnLinearView owner;
    DoubleBtnPageListener(DoubleBtnLinearView doubleBtnLinearView) {
        owner = doubleBtnLinearView;
    }
    @Override
    public void a(int position) {
    	owner.setBackgroundByIndex(owner.backgroundRes, position);
    }
    @Override
    public void b(int state) { }
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {	 }
}
