// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a fence alarm history answer (never sent by this stand-in).
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

import java.util.List;

public class HistoryAlarmResponse extends BaseResponse {
    private final List<FenceAlarmInfo> fenceAlarmInfos;

    public HistoryAlarmResponse(int tag, int status, String message, List<FenceAlarmInfo> fenceAlarmInfos) {
        super(tag, status, message);
        this.fenceAlarmInfos = fenceAlarmInfos;
    }

    public List<FenceAlarmInfo> getFenceAlarmInfos() {
        return fenceAlarmInfos;
    }
}
