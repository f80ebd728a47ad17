/*
 * Keeps one shared Observable that turns badge count updates into BadgeCount events and keeps
 * group totals in preferences. setCount writes the tag's count under its own key, reads the saved
 * counts of the other tags in its group, and posts the raw count and then each affected group
 * total through postCount. Group totals for remind, store, sales, market and purchase come from
 * those local values, and the CRM total is rebuilt afterwards from the saved group totals.
 * Preferences are the only state carried between calls, so each total reflects whatever sibling
 * counts were last saved.
 */
package com.minoto.im.counter;

import android.content.Context;

import com.minoto.im.entity.BadgeCount;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.Observable;

/**
 * Publishes badge counts to observers as BadgeCount(tag, count); every per-tag count and every group
 * total is also persisted so later calls can rebuild sums from storage.
 */
public class BadgeCountNotifier extends Observable {
    /**
     * Created on the first getInstance call and then kept, so every caller shares one observer
     * list.
     */
    private static BadgeCountNotifier instance = null;

    private BadgeCountNotifier() {
    }

    /**
     * Lazily creates the instance on first use; every later call returns that same object, so
     * observers added through it see every post.
     */
    public static BadgeCountNotifier getInstance() {
        if (null == instance) {
            instance = new BadgeCountNotifier();
        }
        return instance;
    }

    /**
     * java.util.Observable notifies observers only when its changed flag is set, so setChanged
     * must come before each notifyObservers call; BadgeCount takes the tag first and the count
     * second, the reverse of this method's parameters.
     */
    private void postCount(int count, int tag) {
        setChanged();
        notifyObservers(new BadgeCount(tag, count));
    }

    // Stores the count for the tag, then recomputes and publishes the group totals it belongs to.
    public void setCount(final Context context, int count, int tag) {
        // One slot per tracked count, all starting at 0; each case fills only its own group's
        // slots, and a slot is read only when its group's flag is set below.
        Integer m1 = 0, m2 = 0, m3 = 0, m4 = 0, m5 = 0, m6 = 0, m7 = 0, m8 = 0, m9 = 0, m10 = 0, m11 = 0, m12 = 0, m13 = 0, m14 = 0, m15 = 0, m16 = 0, m17 = 0, m18 = 0, m19 = 0;
        // Each flag marks a group total to recompute; crmFlag is set by every case of the sales,
        // purchase, market and store groups, but not by the remind group or by tags 5 and 6.
        int salesRemindFlag = 0, salesFlag = 0, marketFlag = 0, purchaseFlag = 0, crmFlag = 0, storeFlag = 0;
        // Each case saves the new count under its key and puts it straight into its own slot
        // instead of reading it back, then loads the group's other saved counts, passing the
        // slot's 0 as the get fallback.
        switch (tag) {
            // Tags 1, 2 and 3 form the remind group; their sum is saved as plush_remind_count and
            // posted as tag 4.
            case 1:
                PreferenceUtil.put(context, "plush_pending_work_count", count);
                m2 = (Integer) PreferenceUtil.get(context, "plush_at_reply_count", m2);
                m3 = (Integer) PreferenceUtil.get(context, "plush_at_work_count", m3);
                salesRemindFlag = 1;
                m1 = count;
                break;
            case 2:
                PreferenceUtil.put(context, "plush_at_reply_count", count);
                m1 = (Integer) PreferenceUtil.get(context, "plush_pending_work_count", m1);
                m3 = (Integer) PreferenceUtil.get(context, "plush_at_work_count", m3);
                m2 = count;
                salesRemindFlag = 1;
                break;
            case 3:
                PreferenceUtil.put(context, "plush_at_work_count", count);
                m1 = (Integer) PreferenceUtil.get(context, "plush_pending_work_count", m1);
                m2 = (Integer) PreferenceUtil.get(context, "plush_at_reply_count", m2);
                m3 = count;
                salesRemindFlag = 1;
                break;
            // Tags 5 and 6 are saved and posted as given and belong to no group, so no flag is
            // set.
            case 5:
                PreferenceUtil.put(context, "plush_notice_count", count);
                break;
            case 6:
                PreferenceUtil.put(context, "plush_sys_notice_count", count);
                break;
            // Tags 7, 10, 14, 15, 16, 17 and 18 form the sales group in slots m4 to m10, and each
            // of these cases loads the other six saved counts.
            case 7:
                PreferenceUtil.put(context, "plush_sale_apply_count", count);
                m5 = (Integer) PreferenceUtil.get(context, "plush_visit_apply_count", m5);
                m6 = (Integer) PreferenceUtil.get(context, "saleproduct_count", m6);
                m7 = (Integer) PreferenceUtil.get(context, "performance_count", m7);
                m8 = (Integer) PreferenceUtil.get(context, "saleclue_count", m8);
                m9 = (Integer) PreferenceUtil.get(context, "salechance_count", m9);
                m10 = (Integer) PreferenceUtil.get(context, "salecontrac_count", m10);
                m4 = count;
                salesFlag = 1;
                crmFlag = 1;
                break;
            // The purchase group has only tag 8, so nothing else is loaded and its total equals
            // the count.
            case 8:
                PreferenceUtil.put(context, "plush_procurement_count", count);
                m11 = count;
                purchaseFlag = 1;
                crmFlag = 1;
                break;
            // Tags 9, 12 and 13 form the market group, filling slots m12, m14 and m13
            // respectively.
            case 9:
                PreferenceUtil.put(context, "plush_market_apply_count", count);
                m12 = count;
                m13 = (Integer) PreferenceUtil.get(context, "marketing_count", m13);
                m14 = (Integer) PreferenceUtil.get(context, "marketsurvey_count", m14);
                marketFlag = 1;
                crmFlag = 1;
                break;
            case 10:
                PreferenceUtil.put(context, "plush_visit_apply_count", count);
                salesFlag = 1;
                crmFlag = 1;
                m5 = count;
                m4 = (Integer) PreferenceUtil.get(context, "plush_sale_apply_count", m4);
                m6 = (Integer) PreferenceUtil.get(context, "saleproduct_count", m6);
                m7 = (Integer) PreferenceUtil.get(context, "performance_count", m7);
                m8 = (Integer) PreferenceUtil.get(context, "saleclue_count", m8);
                m9 = (Integer) PreferenceUtil.get(context, "salechance_count", m9);
                m10 = (Integer) PreferenceUtil.get(context, "salecontrac_count", m10);
                break;
            // Tags 11 and 19 form the store group; tag 11 fills m19 and tag 19 fills m15.
            case 11:
                PreferenceUtil.put(context, "plush_store_report_count", count);
                storeFlag = 1;
                crmFlag = 1;
                m15 = (Integer) PreferenceUtil.get(context, "plush_store_query_count", m15);
                m19 = count;
                break;
            case 12: //市场调查申请
                PreferenceUtil.put(context, "marketsurvey_count", count);
                marketFlag = 1;
                crmFlag = 1;
                m13 = (Integer) PreferenceUtil.get(context, "marketing_count", m13);
                m12 = (Integer) PreferenceUtil.get(context, "plush_market_apply_count", m12);
                m14 = count;
                break;
            case 13:
                PreferenceUtil.put(context, "marketing_count", count);
                marketFlag = 1;
                crmFlag = 1;
                m13 = count;
                m12 = (Integer) PreferenceUtil.get(context, "plush_market_apply_count", m12);
                m14 = (Integer) PreferenceUtil.get(context, "marketsurvey_count", m14);
                break;
            case 14: //我的商品
                PreferenceUtil.put(context, "saleproduct_count", count);
                salesFlag = 1;
                crmFlag = 1;
                m5 = (Integer) PreferenceUtil.get(context, "plush_visit_apply_count", m5);
                m4 = (Integer) PreferenceUtil.get(context, "plush_sale_apply_count", m4);
                m6 = count;
                m7 = (Integer) PreferenceUtil.get(context, "performance_count", m7);
                m8 = (Integer) PreferenceUtil.get(context, "saleclue_count", m8);
                m9 = (Integer) PreferenceUtil.get(context, "salechance_count", m9);
                m10 = (Integer) PreferenceUtil.get(context, "salecontrac_count", m10);
                break;
            case 15: //我的合同
                PreferenceUtil.put(context, "salecontrac_count", count);
                salesFlag = 1;
                crmFlag = 1;
                m10 = count;
                m4 = (Integer) PreferenceUtil.get(context, "plush_sale_apply_count", m4);
                m5 = (Integer) PreferenceUtil.get(context, "plush_visit_apply_count", m5);
                m6 = (Integer) PreferenceUtil.get(context, "saleproduct_count", m6);
                m7 = (Integer) PreferenceUtil.get(context, "performance_count", m7);
                m8 = (Integer) PreferenceUtil.get(context, "saleclue_count", m8);
                m9 = (Integer) PreferenceUtil.get(context, "salechance_count", m9);
                break;
            case 16: //我的线索
                PreferenceUtil.put(context, "saleclue_count", count);
                m8 = count;
                salesFlag = 1;
                crmFlag = 1;
                m4 = (Integer) PreferenceUtil.get(context, "plush_sale_apply_count", m4);
                m5 = (Integer) PreferenceUtil.get(context, "plush_visit_apply_count", m5);
                m6 = (Integer) PreferenceUtil.get(context, "saleproduct_count", m6);
                m7 = (Integer) PreferenceUtil.get(context, "performance_count", m7);
                m9 = (Integer) PreferenceUtil.get(context, "salechance_count", m9);
                m10 = (Integer) PreferenceUtil.get(context, "salecontrac_count", m10);
                break;
            case 17: // 我的商机
                PreferenceUtil.put(context, "salechance_count", count);
                m9 = count;
                salesFlag = 1;
                crmFlag = 1;
                m4 = (Integer) PreferenceUtil.get(context, "plush_sale_apply_count", m4);
                m5 = (Integer) PreferenceUtil.get(context, "plush_visit_apply_count", m5);
                m6 = (Integer) PreferenceUtil.get(context, "saleproduct_count", m6);
                m7 = (Integer) PreferenceUtil.get(context, "performance_count", m7);
                m8 = (Integer) PreferenceUtil.get(context, "saleclue_count", m8);
                m10 = (Integer) PreferenceUtil.get(context, "salecontrac_count", m10);
                break;
            case 18:
                PreferenceUtil.put(context, "performance_count", count);
                m7 = count;
                salesFlag = 1;
                crmFlag = 1;
                m4 = (Integer) PreferenceUtil.get(context, "plush_sale_apply_count", m4);
                m5 = (Integer) PreferenceUtil.get(context, "plush_visit_apply_count", m5);
                m6 = (Integer) PreferenceUtil.get(context, "saleproduct_count", m6);
                m8 = (Integer) PreferenceUtil.get(context, "saleclue_count", m8);
                m9 = (Integer) PreferenceUtil.get(context, "salechance_count", m9);
                m10 = (Integer) PreferenceUtil.get(context, "salecontrac_count", m10);
                break;
            case 19:
                PreferenceUtil.put(context, "plush_store_query_count", count);
                storeFlag = 1;
                crmFlag = 1;
                m19 = (Integer) PreferenceUtil.get(context, "plush_store_report_count", m19);
                m15 = count;
                break;
            // Any other tag, including 4 and the total tags 20 to 24, is not saved and sets no
            // flag, but it is still posted below as given.
            default:
                break;
        }
        // The raw count is posted before any total, so observers see the per-tag value first.
        postCount(count, tag);

        // Example: setCount(ctx, 2, 1) with saved reply count 3 and work count 0 gives 2 + 3 + 0 =
        // 5, which is saved and posted as tag 4.
        if (salesRemindFlag == 1) {
            int count2 = 0;
            count2 += m1;
            count2 += m2;
            count2 += m3;
            PreferenceUtil.put(context, "plush_remind_count", count2);
            postCount(count2, 4);
        }
        // Sum of the store query (m15) and store report (m19) counts, posted as tag 20; it is
        // saved so the CRM total below can read it.
        if (storeFlag == 1) {//门店
            int count2 = 0;
            count2 += m15;
            count2 += m19;
            PreferenceUtil.put(context, "plush_store_count", count2);
            postCount(count2, 20);
        }

        // Example: setCount(ctx, 3, 16) with saved sale apply count 2 and the other five at 0
        // gives a sales total of 5, posted as tag 21.
        if (salesFlag == 1) {
            int count2 = 0;
            count2 += m10;
            count2 += m9;
            count2 += m8;
            count2 += m4;
            count2 += m5;
            count2 += m6;
            count2 += m7;
            PreferenceUtil.put(context, "plush_sales_count", count2);
            postCount(count2, 21);
        }

        // For tag 10 the visit count is also saved under a second key and posted again as tag 10,
        // so tag 10 observers receive it twice in one call, before and after the sales total.
        if (salesFlag == 1 && tag == 10) {
            PreferenceUtil.put(context, "plush_sale_visit_count", m5);
            postCount(m5, 10);
        }


        // Market total of m12, m13 and m14, posted as tag 22.
        if (marketFlag == 1) {
            int count2 = 0;
            count2 += m12;
            count2 += m13;
            count2 += m14;
            PreferenceUtil.put(context, "plush_market_count", count2);
            postCount(count2, 22);
        }

        // Purchase total is m11 alone, posted as tag 23.
        if (purchaseFlag == 1) {
            int count2 = 0;
            count2 += m11;
            PreferenceUtil.put(context, "plush_purchase_count", count2);
            postCount(count2, 23);
        }

        // Must run after the group totals above are saved, since it reads them back from
        // preferences; groups not touched by this call add their last saved totals, and the remind
        // total is never included.
        if (crmFlag == 1) {
            int count2 = 0;
            // Continuing the tag 16 example, with saved purchase 1, market 4 and store 0 the CRM
            // total is 5 + 1 + 4 + 0 = 10, posted as tag 24.
            int salesCount = (int) PreferenceUtil.get(context, "plush_sales_count", 0);
            int procureCount = (int) PreferenceUtil.get(context, "plush_purchase_count", 0);
            int marketCount = (int) PreferenceUtil.get(context, "plush_market_count", 0);
            int storeCount = (int) PreferenceUtil.get(context, "plush_store_count", 0);
            count2 += marketCount;
            count2 += procureCount;
            count2 += salesCount;
            count2 += storeCount;
            PreferenceUtil.put(context, "plush_crm_count", count2);
            postCount(count2, 24);
        }
    }
}
