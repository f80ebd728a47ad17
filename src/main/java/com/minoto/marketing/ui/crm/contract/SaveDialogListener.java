/*
 * Handles the option dialog on the contract edit screen. Position 0 saves the form and any other
 * position marks the contract deleted. Both post to contract/saveOrEdit, and SaveResponseCallback
 * handles the reply. Saving first validates the input, copies the form into contractEntity, and
 * checks the end date is not before the start date. Cancel only dismisses the dialog.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SaveDialogListener implements OptionDialogListener {
    SaveDialogListener ( EditMenuClickListener menuListener ) {this.menuListener = menuListener;}

    final EditMenuClickListener menuListener;
    @Override
    public void onOptionClick ( View parent , View v , int position , long id ) {
        // Save and delete share one endpoint; the body parameters decide which one happens.
        String reqUrl = UrlBuilder.create().append( "contract" ).append( "saveOrEdit" ).toString();
        List<NameValuePair> params = new ArrayList<>();
        if (position == 0) {
            params.clear();
            // Invalid input returns here, before any entity update or request.
            if (!menuListener.editActivity.isInputValid()) {
                return;
            }
            // This must run before the date check and the parameter building, since both read
            // contractEntity.
            menuListener.editActivity.fillContractEntity();

            //结束时间不能早于开始时间
            try {
                // Dates are compared at day precision in yyyy-MM-dd. Equal dates pass, so a
                // contract may start and end on the same day. An end before the start shows an
                // error toast and sends nothing.
                SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd" );
                Date startDate = format.parse( menuListener.editActivity.contractEntity.getStartTime() );
                Date endDate = format.parse( menuListener.editActivity.contractEntity.getEndTime() );
                long startTime = startDate.getTime();
                long endTime = endDate.getTime();
                if (endTime < startTime) {
                    ToastUtil.showShort( menuListener.editActivity.getString( R.string.contract_new_time_error ) );
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Every contractEntity field is sent as text, with numeric getters passed through
            // String.valueOf.
            params.add( new BasicNameValuePair( "contractId" , String.valueOf( menuListener.editActivity.contractEntity.getContractId() ) ) );
            params.add( new BasicNameValuePair( "title" , menuListener.editActivity.contractEntity.getTitle() ) );
            params.add( new BasicNameValuePair( "chanceName" , menuListener.editActivity.contractEntity.getChanceName() ) );
            params.add( new BasicNameValuePair( "cusId" , String.valueOf( menuListener.editActivity.contractEntity.getCusId() ) ) );
            params.add( new BasicNameValuePair( "cusName" , menuListener.editActivity.contractEntity.getCusName() ) );
            // The amount is passed through ResourceUtil.formatMoney before it is sent.
            params.add( new BasicNameValuePair( "mondy" , ResourceUtil.formatMoney( String.valueOf( menuListener.editActivity.contractEntity
                    .getMondy() ) ) ) );
            params.add( new BasicNameValuePair( "sale" , String.valueOf( menuListener.editActivity.contractEntity.getSale() ) ) );
            params.add( new BasicNameValuePair( "signTime" , menuListener.editActivity.contractEntity.getSignTime() ) );
            params.add( new BasicNameValuePair( "startTime" , menuListener.editActivity.contractEntity.getStartTime() ) );
            params.add( new BasicNameValuePair( "endTime" , menuListener.editActivity.contractEntity.getEndTime() ) );
            params.add( new BasicNameValuePair( "headId" , String.valueOf( menuListener.editActivity.contractEntity.getHeadId() ) ) );
            params.add( new BasicNameValuePair( "owner" , menuListener.editActivity.contractEntity.getOwner() ) );
            params.add( new BasicNameValuePair( "cusContact" , menuListener.editActivity.contractEntity.getcusContact() ) );
            params.add( new BasicNameValuePair( "payWay" , String.valueOf( menuListener.editActivity.contractEntity.getPayWay() ) ) );
            params.add( new BasicNameValuePair( "contractType" , String.valueOf( menuListener.editActivity.contractEntity.getContractType
                    () ) ) );
            params.add( new BasicNameValuePair( "contractNum" , menuListener.editActivity.contractEntity.getContractNum() ) );
            params.add( new BasicNameValuePair( "content" , menuListener.editActivity.contractEntity.getContent() ) );
            params.add( new BasicNameValuePair( "description" , menuListener.editActivity.contractEntity.getDescription() ) );
            params.add( new BasicNameValuePair( "remark" , menuListener.editActivity.contractEntity.getRemark() ) );
            params.add( new BasicNameValuePair( "userId" , String.valueOf( menuListener.editActivity.contractEntity.getUserId() ) ) );
            params.add( new BasicNameValuePair( "companyId" , String.valueOf( menuListener.editActivity.contractEntity.getCompanyId() ) ) );
            params.add( new BasicNameValuePair( "status" , String.valueOf( menuListener.editActivity.contractEntity.getStatus() ) ) );
        }
        else {
            // Any position other than 0 deletes: only contractId and isdelete = 1 are sent.
            params.clear();
            // 传setIsdelete为1
            params.add( new BasicNameValuePair( "contractId" , String.valueOf( menuListener.editActivity.contractEntity.getContractId() ) ) );
            params.add( new BasicNameValuePair( "isdelete" , String.valueOf( 1 ) ) );
        }

        RequestParams rp = new RequestParams();
        rp.addBodyParameter( params );
        menuListener.editActivity.chatHelper.post( reqUrl , rp , true , new SaveResponseCallback( this ) );

    }

    @Override
    public void clickCancelListener ( View v ) {
        // Cancel only dismisses the dialog; the dialog object stays on the activity for reuse.
        menuListener.editActivity.contractDialog.dismiss();
    }
}
