// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a request to delete fences.
package com.baidu.trace.api.fence;

import java.util.ArrayList;
import java.util.List;

public class DeleteFenceRequest {
    private final int tag;
    private final long serviceId;
    private final List<Long> fenceIds;

    private DeleteFenceRequest(int tag, long serviceId, List<Long> fenceIds) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.fenceIds = new ArrayList<>(fenceIds);
    }

    /**
     * Deletes the given fences kept by the service.
     */
    public static DeleteFenceRequest buildServerRequest(int tag, long serviceId, String monitoredPerson,
                                                        List<Long> fenceIds) {
        return new DeleteFenceRequest(tag, serviceId, fenceIds);
    }

    public int getTag() {
        return tag;
    }

    public long getServiceId() {
        return serviceId;
    }

    public List<Long> getFenceIds() {
        return fenceIds;
    }
}
