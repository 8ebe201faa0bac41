// Stand-in for the Baidu trace service SDK (plain stand-in, no service): the client. Fences and
// entities live in memory per service id, in one static store that every client shares; each
// request is answered at once through its listener, status 0 on success, STATUS_NOT_FOUND for an
// unknown fence or entity.
//
// Members beyond the SDK calls of the app (for the track and location screens and for tests):
//   addPoint(serviceId, entityName, lat, lng, locTime)  records a point of an entity (creating it);
//   queryHistoryTrack(serviceId, entityName)           the entity's points, oldest first (empty if unknown);
//   queryLatestPoint(serviceId, entityName)            the point with the newest time, or null;
//   hasEntity(serviceId, entityName), getFences(serviceId).
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.api.entity.DeleteEntityRequest;
import com.baidu.trace.api.entity.DeleteEntityResponse;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.CircleFence;
import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceRequest;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.FenceInfo;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {

    public static final int STATUS_OK = 0;
    public static final int STATUS_NOT_FOUND = 1;

    /** serviceId -> fenceId -> fence */
    private static final Map<Long, Map<Long, CircleFence>> FENCES = new HashMap<>();
    /** serviceId -> entityName -> points */
    private static final Map<Long, Map<String, List<TimedPoint>>> ENTITIES = new HashMap<>();
    private static long nextFenceId = 1;

    public LBSTraceClient(Context context) {
    }

    public void createFence(CreateFenceRequest request, OnFenceListener listener) {
        CircleFence fence;
        synchronized (FENCES) {
            fence = new CircleFence(nextFenceId++, request.getFenceName(), request.getMonitoredPerson(),
                    request.getCenter(), request.getRadius(), request.getDenoise());
            fences(request.getServiceId()).put(fence.getFenceId(), fence);
        }
        listener.onCreateFenceCallback(new CreateFenceResponse(request.getTag(), STATUS_OK, "成功",
                fence.getFenceId(), fence.getFenceName()));
    }

    /**
     * Deletes the listed fences; if any of them is unknown under the service id, nothing is deleted
     * and the answer has STATUS_NOT_FOUND.
     */
    public void deleteFence(DeleteFenceRequest request, OnFenceListener listener) {
        DeleteFenceResponse response;
        synchronized (FENCES) {
            Map<Long, CircleFence> fences = fences(request.getServiceId());
            if (!fences.keySet().containsAll(request.getFenceIds())) {
                response = new DeleteFenceResponse(request.getTag(), STATUS_NOT_FOUND, "围栏不存在",
                        new ArrayList<Long>());
            } else {
                fences.keySet().removeAll(request.getFenceIds());
                response = new DeleteFenceResponse(request.getTag(), STATUS_OK, "成功", request.getFenceIds());
            }
        }
        listener.onDeleteFenceCallback(response);
    }

    /**
     * Deletes the entity and its points.
     */
    public void deleteEntity(DeleteEntityRequest request, OnEntityListener listener) {
        boolean removed;
        synchronized (ENTITIES) {
            removed = entities(request.getServiceId()).remove(request.getEntityName()) != null;
        }
        listener.onDeleteEntityCallback(removed
                ? new DeleteEntityResponse(request.getTag(), STATUS_OK, "成功")
                : new DeleteEntityResponse(request.getTag(), STATUS_NOT_FOUND, "实体不存在"));
    }

    /**
     * Records a point of the entity at locTime (ms), creating the entity if it is new.
     */
    public void addPoint(long serviceId, String entityName, double latitude, double longitude, long locTime) {
        synchronized (ENTITIES) {
            Map<String, List<TimedPoint>> entities = entities(serviceId);
            List<TimedPoint> points = entities.get(entityName);
            if (points == null) {
                points = new ArrayList<>();
                entities.put(entityName, points);
            }
            points.add(new TimedPoint(new LatLng(latitude, longitude), locTime));
            Collections.sort(points, (a, b) -> Long.compare(a.time, b.time));
        }
    }

    /**
     * The entity's points, oldest first; empty for an unknown entity.
     */
    public List<LatLng> queryHistoryTrack(long serviceId, String entityName) {
        List<LatLng> result = new ArrayList<>();
        synchronized (ENTITIES) {
            List<TimedPoint> points = entities(serviceId).get(entityName);
            if (points != null) {
                for (TimedPoint point : points) {
                    result.add(point.location);
                }
            }
        }
        return result;
    }

    /**
     * The entity's newest point, or null when it has none.
     */
    public LatLng queryLatestPoint(long serviceId, String entityName) {
        List<LatLng> track = queryHistoryTrack(serviceId, entityName);
        return track.isEmpty() ? null : track.get(track.size() - 1);
    }

    public static boolean hasEntity(long serviceId, String entityName) {
        synchronized (ENTITIES) {
            return entities(serviceId).containsKey(entityName);
        }
    }

    public static List<FenceInfo> getFences(long serviceId) {
        List<FenceInfo> result = new ArrayList<>();
        synchronized (FENCES) {
            for (CircleFence fence : fences(serviceId).values()) {
                result.add(new FenceInfo(fence));
            }
        }
        return result;
    }

    private static Map<Long, CircleFence> fences(long serviceId) {
        Map<Long, CircleFence> fences = FENCES.get(serviceId);
        if (fences == null) {
            fences = new LinkedHashMap<>();
            FENCES.put(serviceId, fences);
        }
        return fences;
    }

    private static Map<String, List<TimedPoint>> entities(long serviceId) {
        Map<String, List<TimedPoint>> entities = ENTITIES.get(serviceId);
        if (entities == null) {
            entities = new HashMap<>();
            ENTITIES.put(serviceId, entities);
        }
        return entities;
    }

    private static class TimedPoint {
        final LatLng location;
        final long time;

        TimedPoint(LatLng location, long time) {
            this.location = location;
            this.time = time;
        }
    }
}
