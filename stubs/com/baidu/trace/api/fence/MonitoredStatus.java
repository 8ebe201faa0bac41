// Stand-in for the Baidu trace service SDK (plain stand-in, no service): whether a monitored person is inside a fence.
package com.baidu.trace.api.fence;

public enum MonitoredStatus {
    unknown, in, out
}
