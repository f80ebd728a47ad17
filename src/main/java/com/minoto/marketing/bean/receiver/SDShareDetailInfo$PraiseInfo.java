package com.minoto.marketing.bean.receiver;

import java.io.Serializable;

public class SDShareDetailInfo$PraiseInfo implements Serializable {
    private String uid;
    private String userName;

    /**
     * Leaves both uid and userName null.
     */
    public SDShareDetailInfo$PraiseInfo() {

    }

    public SDShareDetailInfo$PraiseInfo(String uid, String userName) {
        this.uid = uid;
        this.userName = userName;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Equal only to another PraiseInfo whose uid is non-null and equals this uid. userName is
     * ignored, and a null uid on either side gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof SDShareDetailInfo$PraiseInfo) {
            SDShareDetailInfo$PraiseInfo other = (SDShareDetailInfo$PraiseInfo) obj;
            if (other.getUid() != null && other.getUid().equals(uid))
                result = true;
        }

        return result;
    }
}
