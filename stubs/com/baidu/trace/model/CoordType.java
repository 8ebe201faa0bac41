// Stand-in for the Baidu trace service SDK (plain stand-in, no service): coordinate systems.
package com.baidu.trace.model;

public enum CoordType {
    /**
     * The trace SDK also offers wgs84 and gcj02.
     */
    bd09ll
}
