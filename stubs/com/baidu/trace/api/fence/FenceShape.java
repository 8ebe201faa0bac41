// Stand-in for the Baidu trace service SDK (plain stand-in, no service): the shape of a fence.
package com.baidu.trace.api.fence;

public enum FenceShape {
    circle, polygon, polyline, district
}
