package com.valmelia.housekeeping.merchant.bean;

/**
 * commons/getPushOnOff: remark is a JSON object without its outer braces, e.g.
 * "\"android\":0,\"ios\":0", read as VerifyStatus.
 */
public class VerifyStatusData {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
