// Stand-in for the Baidu trace service SDK (plain stand-in, no service): receives the answers to entity requests; override the ones needed.
package com.baidu.trace.api.entity;

public abstract class OnEntityListener {

    /**
     * Only callback here; the trace SDK's listener has more, such as onEntityListCallback.
     */
    public void onDeleteEntityCallback(DeleteEntityResponse response) {
    }
}
