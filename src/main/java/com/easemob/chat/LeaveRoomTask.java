/*
 * Holds a request to leave a chat room as a pending task; executing it asks the room service to
 * leave the stored room id.
 */
package com.easemob.chat;

import com.easemob.chat.core.PendingTask;
import com.easemob.exceptions.EaseMobException;

class LeaveRoomTask implements PendingTask {
	String roomId = "";
	ChatRoomService roomService = null;

	LeaveRoomTask(String roomId, ChatRoomService roomService) {
		this.roomId = roomId;
		this.roomService = roomService;
	}

	@Override
	public void execute() throws EaseMobException {
		roomService.leaveRoom(this.roomId);
	}


	/**
	 * Equality compares only room ids, so two tasks for the same room match even with different
	 * services.
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof LeaveRoomTask) {
			return ((LeaveRoomTask) object).roomId.equals(this.roomId);
		}
		return false;
	}

	@Override
	public String toString() {
		return "EMLeaveRoom :  roomId : " + roomId;
	}
}
