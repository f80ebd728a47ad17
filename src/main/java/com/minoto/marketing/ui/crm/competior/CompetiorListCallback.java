/*
 * Turns a reply holding one page of competitors into adapter contents for the three kinds of load
 * that LoadMoreHttpCallback tells apart. Each hook casts the result to SDCompetior and stores its
 * data in fetchedCompetiors. It then fills in competitiveness names, adds the rows to the adapter,
 * asks for a redraw and returns the server's total count.
 */
package com.minoto.marketing.ui.crm.competior;

import com.minoto.marketing.bean.receiver.SDCompetior;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class CompetiorListCallback extends LoadMoreHttpCallback {
    final SDCrmCompetiorListActivity activity7;

    CompetiorListCallback(SDCrmCompetiorListActivity listActivity, Class resultClass){
        super(listActivity, resultClass);

        this.activity7 = listActivity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo info){
        // The first load empties competiors and builds a new adapter over it before adding the
        // page, so no earlier rows remain.
        this.activity7.competiors.clear();
        SDCompetior data = new SDCompetior();
        data = ((SDCompetior) info.result);
        this.activity7.initAdapter2();
        this.activity7.fetchedCompetiors = data.getdata();
        this.activity7.competiorAdapter.addAll(this.activity7.resolveCompetitivenessNames(this.activity7.fetchedCompetiors));
        this.activity7.competiorAdapter.notifyDataSetChanged();
        return data.gettotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo info){
        // A refresh appends the page to the current adapter without clearing anything first.
        SDCompetior data = new SDCompetior();
        data = ((SDCompetior) info.result);
        this.activity7.fetchedCompetiors = data.getdata();
        this.activity7.competiorAdapter.addAll(this.activity7.resolveCompetitivenessNames(this.activity7.fetchedCompetiors));
        this.activity7.competiorAdapter.notifyDataSetChanged();
        return data.gettotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo info){
        // This path clears the old adapter and the backing list, then builds a fresh adapter, so
        // the list shows only the page just received.
        this.activity7.competiorAdapter.clear();
        this.activity7.competiors.clear();
        SDCompetior data = new SDCompetior();
        data = ((SDCompetior) info.result);
        this.activity7.initAdapter2();
        this.activity7.fetchedCompetiors = data.getdata();
        this.activity7.competiorAdapter.addAll(this.activity7.resolveCompetitivenessNames(this.activity7.fetchedCompetiors));
        this.activity7.competiorAdapter.notifyDataSetChanged();
        return data.gettotal();
    }
}
