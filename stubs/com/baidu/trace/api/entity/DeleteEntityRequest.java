// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a request to delete an entity (a tracked person) and its points.
package com.baidu.trace.api.entity;

public class DeleteEntityRequest {
    private final int tag;
    private final long serviceId;
    private final String entityName;

    public DeleteEntityRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public int getTag() {
        return tag;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }
}
