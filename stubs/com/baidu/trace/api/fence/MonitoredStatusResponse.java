// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a monitored-status answer (never sent by this stand-in).
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

import java.util.List;

public class MonitoredStatusResponse extends BaseResponse {
    private final List<MonitoredStatusInfo> monitoredStatusInfos;

    public MonitoredStatusResponse(int tag, int status, String message, List<MonitoredStatusInfo> infos) {
        super(tag, status, message);
        this.monitoredStatusInfos = infos;
    }

    public List<MonitoredStatusInfo> getMonitoredStatusInfos() {
        return monitoredStatusInfos;
    }

    @Override
    public String toString() {
        return super.toString() + " " + monitoredStatusInfos;
    }
}
