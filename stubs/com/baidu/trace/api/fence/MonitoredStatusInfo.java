// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a monitored person's state for one fence.
package com.baidu.trace.api.fence;

public class MonitoredStatusInfo {
    private final long fenceId;
    private final MonitoredStatus monitoredStatus;

    public MonitoredStatusInfo(long fenceId, MonitoredStatus monitoredStatus) {
        this.fenceId = fenceId;
        this.monitoredStatus = monitoredStatus;
    }

    public long getFenceId() {
        return fenceId;
    }

    public MonitoredStatus getMonitoredStatus() {
        return monitoredStatus;
    }

    @Override
    public String toString() {
        return "MonitoredStatusInfo [fenceId=" + fenceId + ", monitoredStatus=" + monitoredStatus + "]";
    }
}
