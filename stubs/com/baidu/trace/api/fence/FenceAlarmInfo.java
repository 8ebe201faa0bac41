// Stand-in for the Baidu trace service SDK (plain stand-in, no service): one fence alarm.
package com.baidu.trace.api.fence;

public class FenceAlarmInfo {
    private final long fenceId;
    private final String monitoredPerson;
    private final MonitoredStatus action;

    public FenceAlarmInfo(long fenceId, String monitoredPerson, MonitoredStatus action) {
        this.fenceId = fenceId;
        this.monitoredPerson = monitoredPerson;
        this.action = action;
    }

    @Override
    public String toString() {
        return "FenceAlarmInfo [fenceId=" + fenceId + ", monitoredPerson=" + monitoredPerson + ", action=" + action + "]";
    }
}
