// Stand-in for the Baidu trace service SDK (plain stand-in, no service): where a fence lives (this stand-in makes server fences only).
package com.baidu.trace.api.fence;

public enum FenceType {
    local, server
}
