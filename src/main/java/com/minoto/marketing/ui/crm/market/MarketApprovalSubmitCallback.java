/*
 * Handles the reply to submitting a market activity for approval. Failure shows the server's
 * message as a toast. Success sends an IM notice to the copied users, and to the approver unless
 * the approver is already among them. It then starts location, shows a toast and finishes the
 * activity. The callback reads copyIds, approverId and userDao from the activity.
 */
package com.minoto.marketing.ui.crm.market;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

class MarketApprovalSubmitCallback extends BaseHttpCallback
{
  final MarketActivity activity;

  MarketApprovalSubmitCallback(MarketActivity paramMarketActivity)
  {
    super();
    this.activity = paramMarketActivity;
  }

  @Override
  public void onFailure(HttpException paramHttpException, String paramString)
  {
    ToastUtil.showShort(paramString);
  }

  @Override
  public void onSuccess(SDResponseInfo paramSDResponseInfo)
  {
    // Becomes true when the approver id appears in copyIds, which skips the separate notice to the
    // approver.
    boolean bool1 = false;
    String notice = ImConfigHelper.buildMessage("marketing");

    if (!this.activity.copyIds.equals(""))
    {
      // strip the surrounding brackets and notify every listed user at once
      String[] arrayOfString = this.activity.copyIds.substring(1, this.activity.copyIds.length() - 1).split(",");
      // For copyIds "[5,9]" the ids are "5" and "9", and their IM accounts are joined as "a5,a9,"
      // before the last comma is cut.
      StringBuffer localStringBuffer = new StringBuffer();

      for (String str2 : arrayOfString)
      {
        if (str2.equals(String.valueOf(this.activity.approverId)))
          bool1 = true;
        SDUserEntity localSDUserEntity = this.activity.userDao.findUser(str2);
        localStringBuffer.append(localSDUserEntity.getHxAccount());
        localStringBuffer.append(",");
      }
      ImManager.getInstance().sendMessage(localStringBuffer.toString().substring(0, localStringBuffer.toString().length() - 1), notice);
    }

    // Reached when copyIds was empty or did not contain the approver.
    if (!bool1)
    {
      SDUserEntity localSDUserEntity2 = this.activity.userDao.findUser(String.valueOf(this.activity.approverId));
      ImManager.getInstance().sendMessage(localSDUserEntity2.getHxAccount(), notice);
    }

    LocationHelper.startLocation(this.activity.getApplication());
    ToastUtil.showShort("提交成功！");
    this.activity.finish();
  }
}
