/*
 * Turns a JSON feed of mixed work items (leave, travel, work reports, special work reports, costs,
 * shares, daily reports, orders) into typed entities. It binds each one to a list row by its btype
 * and opens the matching detail screen on tap. parseList stores each bdata as the class chosen by
 * btype and fills in applicant and approver names from the local user table. convert and
 * openDetail cast bdata back to that same class per btype. Items whose bdata is null are skipped
 * both when binding and when opening.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minoto.marketing.bean.dao.BaseUserName;
import com.minoto.marketing.bean.dao.SDAtMeInWorkEntity;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.msg.SDTeamNoticeDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalCostDetailActitivty;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AtMeInWorkAdapter extends MultiTypeAdapter<SDAtMeInWorkEntity> {
	/**
	 * Set only when a special work report detail is opened for a result; other cases leave it
	 * unchanged.
	 */
	public int pendingPosition;
	/**
	 * Kept as an Activity so openDetail can call startActivityForResult.
	 */
	private Activity activity;

	public AtMeInWorkAdapter(Activity context, List<SDAtMeInWorkEntity> items, int resId) {
		super(context, items, new AtMeInWorkTypeSupport());
		this.activity = context;
	}

	@Override
	public void convert(CommonViewHolder holder, SDAtMeInWorkEntity item, int position) {
		int type_id = item.getbtype();
		Object itemdata = item.getBdata();
		// Items with no data, including those whose btype parseList does not handle, leave the row
		// unbound.
		if (itemdata == null) {
			return;
		}
		// A btype not listed here falls through without binding anything.
		switch (type_id) {
			case SDAtMeInWorkEntity.HOLIDAYS2:
			case SDAtMeInWorkEntity.HOLIDAYS:
				bindLeaveItem(holder, (SDLeaveEntity) itemdata, true);
				break;
			case SDAtMeInWorkEntity.TRAVELTABLES2:
			case SDAtMeInWorkEntity.TRAVELTABLES:
				SDTravelEntity travel = (SDTravelEntity) itemdata;
				bindTravelItem(holder, travel);
				break;
			case SDAtMeInWorkEntity.WORKREPOTS2:
			case SDAtMeInWorkEntity.WORKREPOTS:
				SDWorkReportEntity entity = (SDWorkReportEntity) itemdata;
				bindWorkReportSimple(holder, entity, true);
				break;
			case SDAtMeInWorkEntity.WORKREPOTSPECIALS2:
			case SDAtMeInWorkEntity.WORKREPOTSPECIALS:
				SDWorkReportEntity entity1 = (SDWorkReportEntity) itemdata;
				bindWorkReportItem(holder, entity1, true);
				break;
			case SDAtMeInWorkEntity.PURCHASES2:
			case SDAtMeInWorkEntity.PURCHASES:
				SDCostEntity costentity = (SDCostEntity) itemdata;
				bindCostItem(holder, costentity, true);
				break;
			case SDAtMeInWorkEntity.SHARE:
			case SDAtMeInWorkEntity.SHARE2:
				SDShareEntity share_entity = (SDShareEntity) itemdata;
				bindShareItem(holder, share_entity);
				break;
			case SDAtMeInWorkEntity.REPORTS:
			case SDAtMeInWorkEntity.REPORTS2:
				SDDailyEntity daily = (SDDailyEntity) itemdata;
				bindDailyItem(holder,daily);
				break;
			case SDAtMeInWorkEntity.ORDERS:
			case SDAtMeInWorkEntity.ORDERS2:
				SDOrderEntity order_entity1 = (SDOrderEntity) itemdata;
				bindOrderItem(holder,order_entity1);
				break;
		}
	}

	/**
	 * Returns one entity per array element, in array order. The class for bdata comes from
	 * item.getData(type_id), and user ids are resolved through SDUserDao by string id. When bdata
	 * is absent or the btype is not handled below, the entity keeps null data.
	 */
	public List<SDAtMeInWorkEntity> parseList(JsonArray jsonList) {
		List<SDAtMeInWorkEntity> entities = new ArrayList<>();
		for (int i = 0; i < jsonList.size(); i++) {
			JsonObject entity = jsonList.get(i).getAsJsonObject();
			// An element without btype makes get return null, so getAsInt throws and the whole
			// parse aborts.
			int type_id = entity.get("btype").getAsInt();

			SDAtMeInWorkEntity item = new SDAtMeInWorkEntity();
			item.setbtype(type_id);

			JsonElement bdata = entity.get("bdata");
			BaseUserName atemEntity = null;

			SDUserEntity fromUserEntity = new SDUserEntity();
			SDUserEntity toUserEntity = new SDUserEntity();
			SDUserDao userDao = new SDUserDao(context);
			if (bdata != null) {
				switch (type_id) {
					case SDAtMeInWorkEntity.HOLIDAYS2:
					case SDAtMeInWorkEntity.HOLIDAYS:
						// bdata is written back to JSON text and parsed again into the class
						// getData returns for this btype.
						SDLeaveEntity leaveEntity = (SDLeaveEntity) jsonUtil.fromJson(bdata.toString(),item.getData(type_id));

						atemEntity = leaveEntity;
						// Ids are turned into strings because findUser looks users up by string
						// id.
						SDUserEntity userEntity = userDao.findUser(String.valueOf(leaveEntity.getapplyUserId()));
						leaveEntity.setUserEntity(userEntity);
						// When findUser returns null, the approver name becomes an empty string
						// rather than staying unset.
						SDUserEntity approvalEntity = userDao.findUser(String.valueOf(leaveEntity.getApprovalUserId()));
						if (approvalEntity != null) {
							leaveEntity.setApprovalUserName(approvalEntity.getRealName());
						} else {
							leaveEntity.setApprovalUserName("");
						}
						break;
					case SDAtMeInWorkEntity.PURCHASES2:
					case SDAtMeInWorkEntity.PURCHASES:
						SDCostEntity costEntity = (SDCostEntity) jsonUtil.fromJson(bdata.toString(), item.getData(type_id));

						atemEntity = costEntity;
						SDUserEntity userEntity1 = userDao.findUser(String.valueOf(costEntity.getapplyUserId()));
						costEntity.setUserEntity(userEntity1);
						SDUserEntity approvalEntity1 = userDao.findUser(String.valueOf(costEntity.getApprovalUserId()));
						if (approvalEntity1 != null) {
							costEntity.setApprovalUserName(approvalEntity1.getRealName());
						} else {
							costEntity.setApprovalUserName("");
						}

						break;
					case SDAtMeInWorkEntity.REPORTS:
					case SDAtMeInWorkEntity.REPORTS2:
						SDDailyEntity d = (SDDailyEntity) jsonUtil.fromJson(bdata.toString(),item.getData(type_id));

						atemEntity = d;
						// For daily reports the user entity is the author (uid), and the resolved
						// name is the commenter's.
						SDUserEntity userEntity_d = userDao.findUser(String.valueOf(d.getUid()));
						d.setUserEntity(userEntity_d);

						SDUserEntity findUser = userDao.findUser(String.valueOf(d.getCommentid()));
						if (findUser != null) {
							d.setCommentName(findUser.getRealName());
						} else {
							d.setCommentName("");
						}
						break;
					case SDAtMeInWorkEntity.WORKREPOTS2:
					case SDAtMeInWorkEntity.WORKREPOTS:
						SDWorkReportEntity workReport = (SDWorkReportEntity) jsonUtil.fromJson(bdata.toString(),item.getData(type_id));

						atemEntity = workReport;
						SDUserEntity userEntity3 = userDao.findUser(String.valueOf(workReport.getApplyUserId()));
						workReport.setUserEntity(userEntity3);
						SDUserEntity approvalEntity3 = userDao.findUser(String.valueOf(workReport.getApprovalUserId()));
						if (approvalEntity3 != null) {
							workReport.setApprovalUserName(approvalEntity3.getRealName());
						} else {
							workReport.setApprovalUserName("");
						}
						break;
					case SDAtMeInWorkEntity.WORKREPOTSPECIALS2:
					case SDAtMeInWorkEntity.WORKREPOTSPECIALS:
						SDWorkReportEntity work = (SDWorkReportEntity) jsonUtil.fromJson(bdata.toString(),item.getData(type_id));

						atemEntity = work;
						SDUserEntity userEntity_w = userDao.findUser(String.valueOf(work.getApplyUserId()));
						work.setUserEntity(userEntity_w);
						SDUserEntity approvalEntity_w = userDao.findUser(String.valueOf(work.getApprovalUserId()));
						if (approvalEntity_w != null) {
							work.setApprovalUserName(approvalEntity_w.getRealName());
						} else {
							work.setApprovalUserName("");
						}
						break;
					case SDAtMeInWorkEntity.TRAVELTABLES2:
					case SDAtMeInWorkEntity.TRAVELTABLES:
						SDTravelEntity travel = (SDTravelEntity) jsonUtil.fromJson(bdata.toString(),item.getData(type_id));

						atemEntity = travel;

						// Travel entries without an applicant id get neither a user entity nor an
						// approver name.
						if (travel.getApplyUserId() != null) {
							SDUserEntity userEntity2 = userDao.findUser(String.valueOf(travel.getApplyUserId()));
							travel.setUserEntity(userEntity2);
							SDUserEntity approvalEntity2 = userDao.findUser(String.valueOf(travel.getApprovalUserId()));
							if (approvalEntity2 != null) {
								travel.setApprovalUserName(approvalEntity2.getRealName());
							} else {
								travel.setApprovalUserName("");
							}
						}
						break;
					case SDAtMeInWorkEntity.SHARE:
					case SDAtMeInWorkEntity.SHARE2:
						SDShareEntity shareEntity = (SDShareEntity) jsonUtil.fromJson(bdata.toString(),item.getData(type_id));

						atemEntity = shareEntity;
						// Shares resolve only the sharing user; there is no approver or commenter
						// name.
						SDUserEntity userEntity5 = userDao.findUser(String.valueOf(shareEntity.getUid()));
						shareEntity.setUserEntity(userEntity5);
						break;
					case SDAtMeInWorkEntity.ORDERS:
					case SDAtMeInWorkEntity.ORDERS2:
						SDOrderEntity daily3 = (SDOrderEntity) jsonUtil.fromJson(bdata.toString(),item.getData(type_id));

						atemEntity = daily3;
						SDUserEntity userEntity_d3 = userDao.findUser(String.valueOf(daily3.getUid()));
						daily3.setUserEntity(userEntity_d3);
						// The act id is already a string and goes to findUser as is; the found
						// user's real name becomes the act name.
						SDUserEntity actEntity = userDao.findUser(daily3.getActid());
						if (actEntity != null) {
							daily3.setActName(actEntity.getRealName());
						} else {
							daily3.setActName("");
						}
						break;
					default:
						break;
				}
			}

			// Null here for unhandled btypes or missing bdata, which makes convert and openDetail
			// skip the item.
			item.setBdata(atemEntity);
			entities.add(item);
		}
		return entities;
	}


	/**
	 * A negative position does nothing, and a position past the end throws from items.get. Each
	 * case puts its own id extras, and every case also sets "bid".
	 */
	public void openDetail(int position) {
		if (position >= 0) {
			Intent intent = new Intent();

			SDAtMeInWorkEntity workItem = items.get(position);
			int type_id = workItem.getbtype();
			Object item = workItem.getBdata();
			if (item == null)
				return;
			switch (type_id) {
				case SDAtMeInWorkEntity.WORKREPOTS2:
				case SDAtMeInWorkEntity.WORKREPOTS: {
					SDWorkReportEntity workReportItem = ((SDWorkReportEntity) item);
					// Both id and bid carry the task id.
					long id = workReportItem.getTaskId();
					long bid = workReportItem.getTaskId();

					intent = new Intent(context, ApprovalWorkReportDetailActivity.class);

					intent.putExtra("id", id);
					intent.putExtra("bid".trim(), bid);
					// The extra named approvalUserId holds the applicant's id, converted to a
					// string.
					intent.putExtra("approvalUserId", String.valueOf(workReportItem.getApplyUserId()));
					intent.putExtra("approvalStatus", workReportItem.getApprovalStatus());

					context.startActivity(intent);
					break;
				}
				case SDAtMeInWorkEntity.WORKREPOTSPECIALS2:
				case SDAtMeInWorkEntity.WORKREPOTSPECIALS: {
					SDWorkReportEntity workReportItem = ((SDWorkReportEntity) item);
					intent = new Intent(context, ApprovalSpecialWorkReportDetailActivity.class);
					intent.putExtra("id", workReportItem.getTaskId());
					intent.putExtra("bid".trim(), workReportItem.getTaskId());
					intent.putExtra("approvalUserId", String.valueOf(workReportItem.getApplyUserId()));
					intent.putExtra("approvalStatus", workReportItem.getApprovalStatus());
					// Recorded before the launch; this is the only case that starts an activity
					// for a result, with request code 0.
					pendingPosition = position;
					activity.startActivityForResult(intent, 0);
					break;
				}
				case SDAtMeInWorkEntity.REPORTS:
				case SDAtMeInWorkEntity.REPORTS2: {
					SDDailyEntity dailyItem = ((SDDailyEntity) item);
					intent = new Intent(context, DailyDetailActivity.class);
					long id = dailyItem.getId();
					intent.putExtra("daily_id", id);
					intent.putExtra("bid", id);
					intent.putExtra("daily_position", position);
					// The whole entity goes with the intent, alongside its id and list position.
					intent.putExtra("daily_data",dailyItem);
					context.startActivity(intent);
					break;
				}
				case SDAtMeInWorkEntity.TRAVELTABLES2:
				case SDAtMeInWorkEntity.TRAVELTABLES: {
					SDTravelEntity travelItem = ((SDTravelEntity) item);
					long id = travelItem.getTaskId();
					// bid is narrowed to int while travel_id stays long, so the two extras carry
					// different types.
					int bid = (int) travelItem.getTaskId();
					intent = new Intent(context, ApprovalTravelDetailActivity.class);
					intent.putExtra("travel_id".trim(), id);
					intent.putExtra("bid".trim(), bid);
					// Passed as getApplyUserId returns it, not converted to a string as in the
					// work report cases.
					intent.putExtra("approvalUserId".trim(), travelItem.getApplyUserId());
					intent.putExtra("approvalStatus".trim(), travelItem.getApprovalStatus());
					context.startActivity(intent);
					break;
				}
				case SDAtMeInWorkEntity.HOLIDAYS2:
				case SDAtMeInWorkEntity.HOLIDAYS: {
					SDLeaveEntity leaveEntityItem = ((SDLeaveEntity) item);
					long id = leaveEntityItem.getTaskId();
					intent = new Intent(context, ApprovalLeaveDetailActivity.class);
					intent.putExtra("approval_id".trim(), id);
					intent.putExtra("bid".trim(), id);
					context.startActivity(intent);
					break;
				}
				case SDAtMeInWorkEntity.PURCHASES2:
				case SDAtMeInWorkEntity.PURCHASES: {
					SDCostEntity costEntityItem = ((SDCostEntity) item);
					long id = costEntityItem.getTaskId();
					// As with travel, bid goes as an int while id stays long.
					int bid = (int) costEntityItem.getTaskId();
					intent = new Intent(context, ApprovalCostDetailActitivty.class);
					intent.putExtra("id", id);
					intent.putExtra("bid".trim(), bid);
					// Cost details get the applicant id as a string but no approval status.
					intent.putExtra("approvalUserId", String.valueOf(costEntityItem.getapplyUserId()));
					context.startActivity(intent);
					break;
				}
				case SDAtMeInWorkEntity.SHARE:
				case SDAtMeInWorkEntity.SHARE2: {
					SDShareEntity shareEntityItem = ((SDShareEntity) item);
					long id = shareEntityItem.getShareId();
					intent = new Intent(context, ShareDetailActivity.class);
					intent.putExtra("share_id", id);
					intent.putExtra("bid", id);
					context.startActivity(intent);
					break;
				}

				case SDAtMeInWorkEntity.NOTICE:
					SDTeamNoticeEntity notify = (SDTeamNoticeEntity) item;
					intent.putExtra("bid", notify.getId());
					intent.putExtra("readed", notify.getreaded());
					intent.setClass(context, SDTeamNoticeDetailActivity.class);
					break;

				case SDAtMeInWorkEntity.ORDERS:
				case SDAtMeInWorkEntity.ORDERS2:
					SDOrderEntity orderItem = ((SDOrderEntity) item);
					Intent orderIntent = new Intent(context, OrderDetailActivity.class);
					orderIntent.putExtra("order_id".trim(), orderItem.getId());
					orderIntent.putExtra("bid".trim(), orderItem.getId());
					orderIntent.putExtra("order_id", orderItem.getId());
					orderIntent.putExtra("bid", orderItem.getId());
					orderIntent.putExtra("order_id", orderItem.getId());
					orderIntent.putExtra("bid", orderItem.getId());
					// The list position uses the same key, daily_position, as the daily report
					// case.
					orderIntent.putExtra("daily_position", position);
					orderIntent.putExtra("order_state", orderItem.getState());
					orderIntent.putExtra("order_status", orderItem.getStatus());
					// The act id is passed only when it is a numeric string; otherwise the
					// extra is left out.
					try {
						orderIntent.putExtra("act_id", Integer.parseInt(orderItem.getActid()));
					} catch (NumberFormatException e) {
						// Not numeric: open the detail without act_id.
					}
					orderIntent.putExtra("order_overtime", orderItem.getOvertime());
					context.startActivity(orderIntent);
					break;
			}
		}
	}
}
